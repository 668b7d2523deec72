/*
 * A no-argument Kotlin function for a lazy value that reports whether bit 1 is set in the shared
 * cold-boot flags; for example, flags 5 gives true.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ColdBootBit1Check extends Lambda implements Function0 {
    public ColdBootBit1Check() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return (((Number) ColdBootFlags2.flags.getValue()).intValue() & 1) == 1;
    }
}
