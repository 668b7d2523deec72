/*
 * Callback that receives one event as a raw Map.
 */
package app.ui;

import java.util.Map;

public interface MapEventListener {
    void onEvent(Map map);
}
