/*
 * Lazy supplier that reports whether the lowest bit of the shared feature bit value is set.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BitOneSupplier extends Lambda<Boolean> implements Function0<Boolean> {
    public BitOneSupplier() {
        super(0);
    }

    @Override
    public Boolean invoke() {
        // Masks with 1, so a value of 3 (binary 11) gives true and 2 (binary 10) gives false.
        return (((Number)FeatureBitmaskFlags.featureBits.getValue()).intValue() & 1) == 1;
    }
}
