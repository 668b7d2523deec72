/*
 * Zero-argument function that is true when ToolsEntryAssemConfig.value differs from 5000. A value
 * of 5000 gives false.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ConstantSourceNotDefaultCheck extends LambdaBase implements Function0 {
    public ConstantSourceNotDefaultCheck() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Boolean.valueOf(ToolsEntryAssemConfig.value != 5000);
    }
}
