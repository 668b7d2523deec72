/*
 * Holds a lazily read feature bit value and two lazy flags, each testing one bit of it. Each value
 * is computed once on first access and cached by the Lazy.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class FeatureBitmaskFlags {
    /**
     * Raw integer read by both bit suppliers, so a value of 1 enables only bitOne and 3 enables
     * both.
     */
    public static final Lazy featureBits = LazyKt.lazy(new LazyFlagSource());
    public static final Lazy bitOne = LazyKt.lazy(new BitOneSupplier());
    public static final Lazy bitTwo = LazyKt.lazy(new BitTwoSupplier());

    /**
     * Unboxes the cached bitOne result; the first call forces featureBits as well.
     */
    public static final boolean isBitOneEnabled() {
        return (boolean)bitOne.getValue();
    }
}
