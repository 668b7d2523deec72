/*
 * Callback for business events and plain log maps; LogManagerHolder and AppLogEventManager forward
 * events to it.
 */
package app.ui;

import java.util.Map;

public interface LogListener {
    void onBizEvent(BizParams bizParams);

    void onLog(Map data);
}
