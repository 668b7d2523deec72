/*
 * Zero-argument function that returns SysOptBgTaskFlag.enabled boxed as a Boolean. FeatureFlags17
 * wraps it as lazySysOptBgTask.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ConstantSourceSysOptBgTaskProvider extends LambdaBase implements Function0 {
    public ConstantSourceSysOptBgTaskProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Boolean.valueOf(SysOptBgTaskFlag.enabled);
    }
}
