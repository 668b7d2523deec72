/*
 * Returns a map of string-keyed parameter values for a given string.
 */
package app.ui;

import java.util.Map;

public interface ParamProvider {
    Map<String, Object> getParams(String str);
}
