/*
 * Zero-argument function that is true when ToolsAssemOptConfig.value differs from -1. For example,
 * -1 gives false.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ConstantSourceToolsAssemOptNotDefaultCheck extends LambdaBase implements Function0 {
    public ConstantSourceToolsAssemOptNotDefaultCheck() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Boolean.valueOf(ToolsAssemOptConfig.value != -1);
    }
}
