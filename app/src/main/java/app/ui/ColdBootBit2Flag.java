/*
 * Tests bit 2 of the shared cold-boot value in ColdBootOptFlags.flagsLazy; raw 6 (binary 110)
 * gives true, raw 5 gives false.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ColdBootBit2Flag extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        return (((Number) ColdBootOptFlags.flagsLazy.getValue()).intValue() & 2) == 2;
    }

    public ColdBootBit2Flag() {
        super(0);
    }
}
