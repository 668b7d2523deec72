/*
 * Callback that receives one event as a map of string keys to string values.
 */
package app.ui;

import java.util.Map;

public interface EventListener2 {
    void onEvent(Map<String, String> data);
}
