/*
 * Contract for supplying a map of string parameters keyed by name.
 */
package app.ui;

import java.util.Map;

public interface ParamsProvider4 {
    Map<String, String> getParams();
}
