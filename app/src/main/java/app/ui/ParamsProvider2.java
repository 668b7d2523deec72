/*
 * Callback contract that supplies a map of named parameter values on request.
 */
package app.ui;

import java.util.Map;

public interface ParamsProvider2 {
    Map<String, Object> getParams();
}
