/*
 * Callback contract that receives an H5 event type with a map of extra data.
 */
package app.ui;

import java.util.Map;

public interface EventListener22 {
    void onEvent(H5EventType eventType, Map map);
}
