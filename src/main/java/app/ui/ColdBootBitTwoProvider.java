/*
 * Tests bit 2 of the cold-boot opt value read through coldBootOptLazy: 6 gives true and 5 gives
 * false.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ColdBootBitTwoProvider extends LambdaBase implements Function0 {

    public ColdBootBitTwoProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        int opt = ((Number) ColdBootFlagsHolder.coldBootOptLazy.getValue()).intValue();
        return (opt & 2) != 0;
    }
}
