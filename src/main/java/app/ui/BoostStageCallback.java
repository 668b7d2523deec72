/*
 * Stage listener that passes each non-null stage event name on to
 * ThreadBoostProxy.dispatchStageEvent.
 */
package app.ui;

/**
 * 线程调整监听
 */
public final class BoostStageCallback implements ThreadMonitorConfig {
    @Override
    public final void onStageEvent(String stageName) {
        ThreadBoostProxy proxy = ThreadBoostProxy.INSTANCE;
        // A null name returns early, so dispatchStageEvent is never handed null.
        if (stageName == null) {
            return;
        }
        proxy.dispatchStageEvent(stageName);
    }

    @Override
    public final void onStageEnd(String stageName) {
        ThreadBoostProxy proxy = ThreadBoostProxy.INSTANCE;
    }
}
