/*
 * Callback contract for event tracking: set parameters and event names, bind, unbind or remove
 * named events, clear, and handle pause.
 */
package app.ui;

import java.util.List;
import java.util.Map;

public interface EventCallback7 {
    void clear();

    void setParams(Map<String, String> map);

    void setEventNames(List<String> list);

    void bindEvent(String str, ComponentSet componentSet);

    void unbindEvent(String str, MonitorError monitorError);

    void removeEvent(String str);

    void onPause();
}
