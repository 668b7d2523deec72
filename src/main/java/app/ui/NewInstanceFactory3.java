/*
 * Factory lambda producing a fresh OnSurfaceAvailableEventPropertyHolderStub on every invoke,
 * never a shared one.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class NewInstanceFactory3 extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        return new OnSurfaceAvailableEventPropertyHolderStub();
    }

    public NewInstanceFactory3() {
        super(0);
    }
}
