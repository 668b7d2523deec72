/*
 * Supplies a string-to-string parameter map whenever it is asked.
 */
package app.ui;

import java.util.Map;

public interface ParamsProvider7 {

    public Map<String, String> getParams();
}
