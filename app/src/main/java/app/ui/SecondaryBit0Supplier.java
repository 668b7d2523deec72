/*
 * Lazy supplier that reports whether the lowest bit of the secondary flag value is nonzero.
 */
package app.ui;


import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SecondaryBit0Supplier extends Lambda<Boolean> implements Function0<Boolean> {
    public SecondaryBit0Supplier() {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        Lazy lazy = SecondaryFlagHolder.flagsLazy;
        int flags = ((Number)lazy.getValue()).intValue();
        // Flags of 1 or 3 give true; 0 or 2 give false.
        return (flags & 1) != 0;
    }
}
