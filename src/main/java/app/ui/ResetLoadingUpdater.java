/*
 * State update that sets the load status to a LoadingState27 with progress 0; mask 126 keeps every
 * other field.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ResetLoadingUpdater extends AbstractLambda implements Function1 {
    public ResetLoadingUpdater() {
        super(1);
    }

    @Override
    public final Object invoke(Object state) {
        return PcsOnboardingVmState.copy$default((PcsOnboardingVmState) state, new LoadingState27(0.0f), null, null, false, null, null, null, 126);
    }
}
