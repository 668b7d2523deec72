/*
 * Reads the tracker's current send state on each call and returns the result of
 * DynamicPanelBuilder.isTrue applied to the state's selectionEnabled flag.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class IsAnonymousFunction extends LambdaBase implements Function0 {
    public final PackageEventReporter tracker;

    public IsAnonymousFunction(PackageEventReporter packageEventReporter) {
        super(0);
        this.tracker = packageEventReporter;
    }

    @Override
    public final Object invoke() {
        GiftSendState state = this.tracker.state;
        // When there is no state, null is passed to isTrue instead of a Boolean.
        return DynamicPanelBuilder.isTrue(state != null ? Boolean.valueOf(state.selectionEnabled) : null);
    }
}
