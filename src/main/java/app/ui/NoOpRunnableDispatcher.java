/*
 * Dispatcher that discards every Runnable it is given; neither method ever runs it.
 */
package app.ui;

public final class NoOpRunnableDispatcher implements RunnableDispatcher2 {
    @Override
    public final void dispatch(Runnable runnable, boolean z) {
    }

    @Override
    public final void dispatchDelayed(Runnable runnable, boolean z) {
    }
}
