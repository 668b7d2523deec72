/*
 * When the popup is dismissed, preloads the feed for the stored context and then enqueues the
 * stored message task with a null argument, in that order.
 */
package app.ui;

import android.content.Context;

public final class PopupDismissAction implements StickerDismissListener {
    public final Context context;
    public final BaseMessageTask task;

    public PopupDismissAction(Context context, BaseMessageTask baseMessageTask) {
        this.context = context;
        this.task = baseMessageTask;
    }

    @Override
    public final void onPopupDismiss() {
        FeedPreloader.preload(this.context);
        this.task.enqueue(null);
    }
}
