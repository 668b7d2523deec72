/*
 * Reports whether bit 4 is set in the shared cold-boot flags; for example, 6 gives true and 3
 * gives false.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ColdBootBit4Check extends Lambda implements Function0 {
    public ColdBootBit4Check() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return (((Number) ColdBootFlags2.flags.getValue()).intValue() & 4) == 4;
    }
}
