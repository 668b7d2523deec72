/*
 * Lazy supplier that reports whether the second-lowest bit of the shared feature bit value is set.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BitTwoSupplier extends Lambda<Boolean> implements Function0<Boolean> {
    public BitTwoSupplier() {
        super(0);
    }

    @Override
    public Boolean invoke() {
        // Masks with 2, so 3 gives true and 1 gives false; higher bits are ignored.
        return (((Number)FeatureBitmaskFlags.featureBits.getValue()).intValue() & 2) == 2;
    }
}
