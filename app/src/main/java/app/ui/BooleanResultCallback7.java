/*
 * Adapts ShareSettingsListener results to a single Boolean callback: success passes true, and an
 * error passes false without the message.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanResultCallback7 implements ShareSettingsListener {
    public final Function1<Boolean, Unit> callback;

    public BooleanResultCallback7(Function1<? super Boolean, Unit> function1) {
        // The cast narrows the wildcard type so that invoke takes a Boolean; the function is
        // stored as given.
        this.callback = (Function1<Boolean, Unit>) function1;
    }

    @Override
    public final void onError(String message) {
        this.callback.invoke(Boolean.FALSE);
    }

    @Override
    public final void onSuccess() {
        this.callback.invoke(Boolean.TRUE);
    }
}
