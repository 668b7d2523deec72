/*
 * Lazy supplier that is true only when the shared experiment variant equals 2.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ExperimentVariantTwoSupplier extends Lambda<Boolean> implements Function0<Boolean> {
    public ExperimentVariantTwoSupplier() {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        // Variants 1 and 2 are exclusive, so at most one of the two variant flags is true.
        return ((Number)ExperimentVariantHolder.variantLazy.getValue()).intValue() == 2;
    }
}
