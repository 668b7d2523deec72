/*
 * Runnable that lets the RecyclerView's item animator dispatch its pending animations, then clears
 * the view's posted-runner flag; throwables that ExceptionFilter marks as handled are swallowed.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemAnimatorRunner implements Runnable {
    public final RecyclerView view;

    public ItemAnimatorRunner(RecyclerView recyclerView) {
        this.view = recyclerView;
    }

    @Override
    public final void run() {
        try {
            RecyclerView recyclerView = this.view;
            BaseItemAnimator2 baseItemAnimator2 = recyclerView.mItemAnimator;
            if (baseItemAnimator2 != null) {
                baseItemAnimator2.dispatchPending();
            }
            // Reset even when no animator is set, so the RecyclerView can post a runner again.
            recyclerView.mPostedAnimatorRunner = false;
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
    }
}
