/*
 * Reports whether bit 1 is set in the cold-boot value held by ColdBootOptFlags.flagsLazy; for
 * example, raw 5 (binary 101) gives true.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ColdBootBit1Flag extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        return (((Number) ColdBootOptFlags.flagsLazy.getValue()).intValue() & 1) == 1;
    }

    public ColdBootBit1Flag() {
        super(0);
    }
}
