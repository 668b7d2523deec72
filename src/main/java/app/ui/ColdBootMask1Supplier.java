/*
 * Tests bit value 1 of ColdBootFlagRepo.flags: a stored 5 gives 5 & 1 = 1, so true, while 4 gives
 * false.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ColdBootMask1Supplier extends LambdaBase implements Function0 {

    public ColdBootMask1Supplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return (((Number) ColdBootFlagRepo.flags.getValue()).intValue() & 1) == 1;
    }
}
