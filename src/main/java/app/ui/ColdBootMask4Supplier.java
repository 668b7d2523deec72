/*
 * Tests bit value 4 of ColdBootFlagRepo.flags: a stored 5 gives 5 & 4 = 4, so true, while 3 gives
 * false.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ColdBootMask4Supplier extends LambdaBase implements Function0 {

    public ColdBootMask4Supplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return (((Number) ColdBootFlagRepo.flags.getValue()).intValue() & 4) == 4;
    }
}
