/*
 * Lazy supplier that reports whether the second-lowest bit of the secondary flag value is nonzero.
 */
package app.ui;


import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SecondaryBit1Supplier extends Lambda<Boolean> implements Function0<Boolean> {
    public SecondaryBit1Supplier() {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        Lazy lazy = SecondaryFlagHolder.flagsLazy;
        int flags = ((Number)lazy.getValue()).intValue();
        // Flags of 2 or 3 give true; 0 or 1 give false.
        return (flags & 2) != 0;
    }
}
