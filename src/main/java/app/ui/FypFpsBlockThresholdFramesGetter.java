/*
 * A Function0 whose invoke returns the fypFpsBlockThresholdFrames field of
 * BsrSettings.getBsrConfig() as an Object.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class FypFpsBlockThresholdFramesGetter extends LambdaBase implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return BsrSettings.getBsrConfig().fypFpsBlockThresholdFrames;
    }

    public FypFpsBlockThresholdFramesGetter() {
        super(0);
    }
}
