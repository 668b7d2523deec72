/*
 * Builds a state update that copies the onboarding state with the failure status, the given error
 * and the given callback.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ErrorUpdater extends AbstractLambda implements Function1 {
    public final Throwable error;
    public final Function0<Unit> callback;

    public ErrorUpdater(Throwable error, Function0<Unit> callback) {
        super(1);
        this.error = error;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object state) {
        // Mask 30 sets bits 1 to 4, so those four arguments keep the current state's values and
        // only the first, sixth and seventh are replaced.
        return PcsOnboardingVmState.copy$default((PcsOnboardingVmState) state, FailureEvent.INSTANCE, null, null, false, null, this.error, this.callback, 30);
    }
}
