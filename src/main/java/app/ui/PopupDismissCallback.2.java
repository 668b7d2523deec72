/*
 * Event callback that resets PerfLogger, then dismisses the event bridge's popup if its
 * PopupWindow is showing and clears the bridge's reference to it.
 */
package app.ui;

import android.widget.PopupWindow;

import java.util.Map;

public final class PopupDismissCallback implements ActionCallback22 {
    public final MixMallEventBridge popupHost;

    public PopupDismissCallback(MixMallEventBridge eventBridge) {
        this.popupHost = eventBridge;
    }

    @Override
    public final void onEvent(Map<String, ? extends Object> params, Map<String, ? extends Object> extras) {
        // Calling a method on the instance throws if PerfLogger.instance is unset, before the
        // static reset runs.
        PerfLogger.instance.getClass();
        PerfLogger.reset();
        MixMallEventBridge bridge = this.popupHost;
        ToastBuilder5 popup = bridge.popup;
        if (popup != null) {
            PopupWindow window = popup.popupWindow;
            boolean showing = false;
            if (window != null && window.isShowing()) {
                showing = true;
            }
            // A popup that exists but is not showing is left alone and keeps its reference.
            if (showing) {
                ToastBuilder5 currentPopup = bridge.popup;
                if (currentPopup != null) {
                    currentPopup.dismiss();
                }
                // With the field cleared, a later event finds no popup and does nothing.
                bridge.popup = null;
            }
        }
    }
}
