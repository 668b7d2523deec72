/*
 * Zero-argument supplier that creates a fresh SystemPromoteDialogMaker on every invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class LocationSupplierE extends LambdaBase implements Function0 {
    public LocationSupplierE() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new SystemPromoteDialogMaker();
    }
}
