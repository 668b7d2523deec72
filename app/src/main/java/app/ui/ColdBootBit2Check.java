/*
 * Reports bit 2 of the shared cold-boot flags only when the bit-1 check is also true, so flags 2
 * gives false and flags 3 gives true.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ColdBootBit2Check extends Lambda implements Function0 {
    public ColdBootBit2Check() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return (Boolean) ColdBootFlags2.bit1Enabled.getValue()
            && (((Number) ColdBootFlags2.flags.getValue()).intValue() & 2) == 2;
    }
}
