/*
 * Zero-argument supplier that returns the ConsentClient singleton on each call and builds nothing
 * itself.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class PopupConfigSupplier extends LambdaBase implements Function0<Object> {

    public PopupConfigSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return ConsentClient.INSTANCE;
    }
}
