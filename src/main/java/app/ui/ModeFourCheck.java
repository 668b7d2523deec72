/*
 * Supplies the modeFourLazy value: true only when AdSwitches.getMode() returns 4.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ModeFourCheck extends LambdaBase implements Function0 {
    
	public ModeFourCheck() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return AdSwitches.getMode() == 4;
    }
}
