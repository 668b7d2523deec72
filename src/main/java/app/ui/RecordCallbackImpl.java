/*
 * A Startable callback that ignores start and, on stop, posts a PresenterRunnable with code 25 for
 * its presenter.
 */
package app.ui;

import app.runnable.PresenterRunnable;

public final class RecordCallbackImpl implements Startable {
    public final VideoEditPresenter presenter;

    @Override
    public final void start() {
    }

    @Override
    public final void onStop() {
        // The work goes through the main handler instead of running on the calling thread.
        MainHandlerHolder.post(new PresenterRunnable(presenter, 25));
    }

    public RecordCallbackImpl(VideoEditPresenter videoEditPresenter) {
        this.presenter = videoEditPresenter;
    }
}
