/*
 * Declares the contract for returning the list of ShareViewFilter objects kept for an integer
 * type.
 */
package app.ui;

import java.util.List;

public interface InterceptorProvider {
    List<ShareViewFilter> getInterceptorList(int type);
}
