/*
 * Supplier whose invoke always returns Boolean.FALSE, usable wherever a Function0<Boolean> gate
 * must stay off.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class FalseSupplier extends Lambda<Boolean> implements Function0<Boolean> {
    public FalseSupplier() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Boolean invoke() {
        return Boolean.FALSE;
    }
}
