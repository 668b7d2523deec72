/*
 * Callback contract that receives reported exceptions and named events carrying a parameter map.
 */
package app.ui;

import java.util.Map;

public interface DataListener3 {
    void onError(Exception exception);
    void onEvent(String str, Map<String, ? extends Object> params);
}
