/*
 * Function0 that creates a new LinkPlayerListener for its controller on each invoke, so each call
 * gets a separate listener instance.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class LinkPlayerListenerFactory extends LambdaBase implements Function0 {
    public final ExpandModeController owner;

    public LinkPlayerListenerFactory(ExpandModeController expandModeController) {
        super(0);
        owner = expandModeController;
    }

    @Override
    public final Object invoke() {
        return new LinkPlayerListener(owner);
    }
}
