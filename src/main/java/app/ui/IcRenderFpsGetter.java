/*
 * A Function0 whose invoke returns the icRenderFps field of BsrSettings.getBsrConfig().
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class IcRenderFpsGetter extends LambdaBase implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return BsrSettings.getBsrConfig().icRenderFps;
    }

    public IcRenderFpsGetter() {
        super(0);
    }
}
