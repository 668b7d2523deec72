/*
 * Supplies modeThreeLazy: true exactly when AdSwitches.getMode() returns 3, boxed as invoke's
 * Object result.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ModeThreeCheck extends LambdaBase implements Function0 {
    public ModeThreeCheck() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return AdSwitches.getMode() == 3;
    }
}
