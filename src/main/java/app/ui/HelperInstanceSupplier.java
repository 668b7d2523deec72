/*
 * Zero-argument supplier that returns the UniversalPopupManager singleton on each call, never a
 * new object.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class HelperInstanceSupplier extends LambdaBase implements Function0<Object> {

    public HelperInstanceSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return UniversalPopupManager.INSTANCE;
    }
}
