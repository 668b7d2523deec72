/*
 * Single-method interface for objects that supply string parameters.
 */
package app.ui;

import java.util.Map;

public interface ParamsProvider {
    Map<String, String> getParams();
}
