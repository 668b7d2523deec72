/*
 * A Function0 whose invoke returns the fypContinuousBadScrollCount field of
 * BsrSettings.getBsrConfig() as an Object.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class FypContinuousBadScrollCountGetter extends LambdaBase implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return BsrSettings.getBsrConfig().fypContinuousBadScrollCount;
    }

    public FypContinuousBadScrollCountGetter() {
        super(0);
    }
}
