/*
 * Zero-argument function that returns ToolsEntryAssemConfig.value as a Long. FeatureFlags17 wraps
 * it as lazyConstantSource.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ConstantSourceProvider extends LambdaBase implements Function0 {
    public ConstantSourceProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Long.valueOf(ToolsEntryAssemConfig.value);
    }
}
