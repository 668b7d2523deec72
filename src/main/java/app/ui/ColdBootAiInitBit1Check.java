/*
 * Tests bit 1 of the raw setting: odd values such as 3 give true, and even values such as 2 give
 * false.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ColdBootAiInitBit1Check extends Lambda implements Function0 {

    public ColdBootAiInitBit1Check() {
        super(0);
    }

    @Override
    public final Object invoke() {

        return (((Number) ColdBootAiInitFlags.value.getValue()).intValue() & 1) == 1;
    }
}
