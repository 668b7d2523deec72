/*
 * Acts only on MAIN_FRAME_READY: it sends a true "H5Event" result to the preload callback, if one
 * was given, and clears SparkPlugin's pending preload. Every other event type is ignored.
 */
package app.ui;

import java.util.Map;

public final class H5EventListener implements EventListener22 {
    public final PreloadResultListener2 eventSender;

    public H5EventListener(PreloadCallback16 preloadCallback) {
        this.eventSender = preloadCallback;
    }

    @Override
    public final void onEvent(H5EventType eventType, Map map) {
        if (eventType == H5EventType.MAIN_FRAME_READY) {
            PreloadResultListener2 preloadResultListener = this.eventSender;
            if (preloadResultListener != null) {
                preloadResultListener.onResult("H5Event", true);
            }
            // Cleared even when no sender was supplied.
            SparkPlugin.pendingPreload = null;
        }
    }
}
