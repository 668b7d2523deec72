/*
 * Lifecycle whose init and release both do nothing, so they may be called in any order.
 */
package app.ui;

public final class NoOpLiveLifecycle implements LiveLifecycle {
    @Override
    public final void init() {
    }

    @Override
    public final void release() {
    }
}
