/*
 * Watches a boolean stream for an AdLabelView: a true value sets its visibilityFlag, and a later
 * false reschedules the view's pending runnable 100 ms out before clearing the flag.
 */
package app.ui;

import java.util.concurrent.TimeUnit;

public final class ExecutorFlagObserver extends BaseClaimObserver {
    public final AdLabelView owner;

    public ExecutorFlagObserver(AdLabelView labelView) {
        owner = labelView;
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError(Throwable e) {
    }

    @Override
    public final void onNext(Object o) {
        if (((Boolean) o)) {
            owner.visibilityFlag = true;
            return;
        }
        AdLabelView view = owner;
        // Reschedules only on a true-to-false change, so repeated false values do nothing.
        if (view.executor != null && view.pendingRunnable != null && view.visibilityFlag) {
            view.executor.remove(view.pendingRunnable);
            AdLabelView target = owner;
            target.executor.schedule(target.pendingRunnable, 100, TimeUnit.MILLISECONDS);
        }
        owner.visibilityFlag = false;
    }
}
