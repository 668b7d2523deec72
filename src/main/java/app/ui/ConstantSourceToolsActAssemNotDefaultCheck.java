/*
 * Zero-argument function that is true when ToolsActAssem3770Config.value differs from -1.
 * FeatureFlags17 exposes it through isToolsActAssemSet.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ConstantSourceToolsActAssemNotDefaultCheck extends LambdaBase implements Function0 {
    public ConstantSourceToolsActAssemNotDefaultCheck() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Boolean.valueOf(ToolsActAssem3770Config.value != -1);
    }
}
