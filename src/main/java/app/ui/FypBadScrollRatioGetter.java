/*
 * Returns the config's fypBadScrollRatio on invoke; BsrSettings.getFypBadScrollRatio unwraps it
 * through Number.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class FypBadScrollRatioGetter extends LambdaBase implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return BsrSettings.getBsrConfig().fypBadScrollRatio;
    }

    public FypBadScrollRatioGetter() {
        super(0);
    }
}
