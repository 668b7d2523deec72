/*
 * StrategyCallback3 whose onApplied and onRejected do nothing, so items built with it react to
 * neither outcome.
 */
package app.ui;

public final class NoopStrategyCallback implements app.ui.StrategyCallback3 {
    public NoopStrategyCallback() {
        ServiceLocator26.get(com.bytedance.android.livesdkapi.host.IHostAppContext.class).isLocalTest();
    }

    @Override
    public final void onApplied() {
    }

    @Override
    public final void onRejected() {
    }
}
