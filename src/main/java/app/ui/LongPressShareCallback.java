/*
 * Load callback for the long-press share widget; it clears the panel controller's pending flag
 * once loading succeeds.
 */
package app.ui;

import com.ss.android.ugc.aweme.internalshare.impl.ui.LongPressShareWidget;

public final class LongPressShareCallback implements LoadCallback {
    public final LongPressShareWidget widget;

    public LongPressShareCallback(LongPressShareWidget longPressShareWidget) {
        this.widget = longPressShareWidget;
    }

    @Override
    public final void onFailure() {
    }

    @Override
    public final void onSuccess() {
        LongPressPanelController controller = this.widget.panelController;
        if (controller != null) {
            controller.setPending(false);
        }
    }
}
