/*
 * Completion hook that hides the captured InteractCutShortWidget when run; the widget is fixed at
 * construction and must not be null.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.linkroom.widget.InteractCutShortWidget;

public final class CutShortCloseCallback implements CompletionCallback {
    public final InteractCutShortWidget cutShortWidget;

    public CutShortCloseCallback(InteractCutShortWidget interactCutShortWidget) {
        this.cutShortWidget = interactCutShortWidget;
    }

    @Override // app.ui.CompletionCallback
    public final void run() {
        this.cutShortWidget.hide();
    }
}
