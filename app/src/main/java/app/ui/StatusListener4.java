/*
 * Listener for engine status delivered as a raw map, a type/subtype/value change, or an info
 * event.
 */
package app.ui;

import java.util.Map;

/**
 * 引擎状态监听器
 */
public interface StatusListener4 {
    void onStatusMap(Map map);
    void onStatusChanged(int type, int subType, int value);
    void onInfo(int code, int event, String message);
}
