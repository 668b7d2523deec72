/*
 * Zero-argument supplier that returns the receiver's viewState.state, read at each invoke so
 * callers see the current value.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class CaptionStateSupplier extends LambdaBase implements Function0 {

    public final CaptionStateContainer receiver;

    public CaptionStateSupplier(final CaptionStateContainer receiver) {
        super(0);
        this.receiver = receiver;
    }

    @Override
    public final java.lang.Object invoke() {
        return this.receiver.viewState.state;
    }
}
