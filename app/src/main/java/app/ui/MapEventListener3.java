/*
 * Callback contract that receives a named event with an untyped parameter map.
 */
package app.ui;

import java.util.Map;

public interface MapEventListener3 {
    void onEvent(String eventName, Map eventParams);
}
