/*
 * Adapts an InteractCutShortWidget to CompletionCallback, so running the hook calls hide on that
 * widget, which must be non-null.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.linkroom.widget.InteractCutShortWidget;

public final class CutShortDismissCallback implements CompletionCallback {
    public final InteractCutShortWidget cutShortWidget;

    public CutShortDismissCallback(InteractCutShortWidget interactCutShortWidget) {
        this.cutShortWidget = interactCutShortWidget;
    }

    @Override // app.ui.CompletionCallback
    public final void run() {
        this.cutShortWidget.hide();
    }
}
