/*
 * Wraps one bridge callback for a named method. sendResult turns the success flag into status 1 or
 * 0, hands status, message and data to the listener, and then builds a BridgeEventRecord from the
 * same values.
 */
package app.ui;

import java.util.Map;

public final class BridgeEventSender {
    public final String methodName;
    public final BridgeEventListener listener;

    public BridgeEventSender(String str, BridgeCallback bridgeCallback) {
        this.methodName = str;
        this.listener = bridgeCallback;
    }

    public final void sendResult(String message, Map map, boolean success) {
        int status;
        if (success) {
            status = 1;
        } else {
            status = 0;
        }
        this.listener.onEvent(status, message, map);
        new BridgeEventRecord(this, status, message, map);
    }
}
