/*
 * State update that sets the load status to LoadingEvent; mask 126 keeps every other field
 * unchanged.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ResetStatusUpdater extends AbstractLambda implements Function1 {
    public ResetStatusUpdater() {
        super(1);
    }

    @Override
    public final Object invoke(Object state) {
        return PcsOnboardingVmState.copy$default((PcsOnboardingVmState) state, LoadingEvent.INSTANCE, null, null, false, null, null, null, 126);
    }
}
