/*
 * Zero-argument supplier that creates a fresh InAppPromoteDialogMaker on every invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class LocationSupplierD extends LambdaBase implements Function0 {
    public LocationSupplierD() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new InAppPromoteDialogMaker();
    }
}
