/*
 * Supplies modeOneOrTwoLazy: true when AdSwitches.getMode() returns 1 or 2, calling getMode up to
 * twice.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ModeOneOrTwoCheck2 extends LambdaBase implements Function0 {
    
	public ModeOneOrTwoCheck2() {
		super(0);
    }

    @Override
    public final Object invoke() {
        return AdSwitches.getMode() == 1 || AdSwitches.getMode() == 2;
    }
}
