/*
 * Observer that, on a false value, runs the owner's pending load task and then its hide task,
 * clearing each field after it runs; true values are ignored.
 */
package app.ui;

import Y.ARunnableS115S0100000_30;
import Y.ARunnableS33S1100000_30;

public final class ReleaseCallback2 implements LiveObserverEntry {
    public final LegacyCoverUiPresenter owner;

    public ReleaseCallback2(LegacyCoverUiPresenter coverUiPresenter) {
        this.owner = coverUiPresenter;
    }

    @Override
    public final void onChanged(boolean bool) {
        if (!bool) {
            ARunnableS115S0100000_30 loadTask = this.owner.pendingLoadTask;
            if (loadTask != null) {
                loadTask.run();
            }
            LegacyCoverUiPresenter presenter = this.owner;
            presenter.pendingLoadTask = null;
            ARunnableS33S1100000_30 hideTask = presenter.hideTask;
            if (hideTask != null) {
                hideTask.run();
            }
            this.owner.hideTask = null;
        }
    }
}
