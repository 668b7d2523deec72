/*
 * Zero-argument factory callback that creates a new PlayToolStateListener bound to the given panel
 * view on each invocation, so each call yields a separate listener instance.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class PlayToolListenerFactory extends LambdaBase implements Function0 {
    public final PlayToolPanelView presenter;

    public PlayToolListenerFactory(PlayToolPanelView presenter) {
        super(0);
        this.presenter = presenter;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new PlayToolStateListener(this.presenter);
    }
}
