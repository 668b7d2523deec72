/*
 * Zero-argument supplier that returns the UniversalPopupManager singleton, with the same behaviour
 * as HelperInstanceSupplier.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class PopupHelperSupplier extends LambdaBase implements Function0<Object> {

    public PopupHelperSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return UniversalPopupManager.INSTANCE;
    }
}
