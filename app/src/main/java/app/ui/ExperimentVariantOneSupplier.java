/*
 * Lazy supplier that is true only when the shared experiment variant equals 1.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ExperimentVariantOneSupplier extends Lambda<Boolean> implements Function0<Boolean> {
    public ExperimentVariantOneSupplier() {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        // A variant of 0, 2 or any other value gives false.
        return ((Number)ExperimentVariantHolder.variantLazy.getValue()).intValue() == 1;
    }
}
