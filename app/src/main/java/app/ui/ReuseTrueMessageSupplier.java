/*
 * A zero-argument Kotlin function that returns the fixed text "reuse=true" each time it is
 * invoked.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class ReuseTrueMessageSupplier extends Lambda<Object> implements Function0<Object> {
    public ReuseTrueMessageSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "reuse=true";
    }
}
