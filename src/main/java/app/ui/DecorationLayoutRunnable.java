/*
 * Runs on UI update for a BoardItemView2, wrapped in begin and end trace markers. It skips a null
 * view, updates the layout directly when the view already has a positive width and height, and
 * otherwise registers a global-layout listener. Throwables that ExceptionFilter reports as not
 * recoverable are rethrown; all others are swallowed.
 */
package app.ui;

import android.view.View;

public final class DecorationLayoutRunnable implements Runnable {
    public final BoardItemView2 item;
    public DecorationLayoutRunnable(BoardItemView2 decorationBoardItem) {
        this.item = decorationBoardItem;
    }

    @Override
    public final void run() {
        TraceLogger.begin("AbsDecorationBoardItem@901b.callbackOnUiUpdated$1");
        try {
            View view = this.item.getView();
            if (view != null) {
                // Lay out right away once the view has a size, else wait for the next layout pass.
                if (view.getWidth() > 0 && view.getHeight() > 0) {
                    this.item.updateLayout(view);
                } else {
                    LayoutListenerHooks.addOnGlobalLayoutListener(view.getViewTreeObserver(), new DecorationLayoutListener(view, this.item));
                }
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.isRecoverable(th)) {
                throw th;
            }
        }
        TraceLogger.end("AbsDecorationBoardItem@901b.callbackOnUiUpdated$1");
    }
}
