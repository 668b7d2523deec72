/*
 * Reads the opt_progress_animation float setting, passing -1.0F as the last argument, and returns
 * it boxed; ProgressAnimationGate treats non-positive values as off.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ProgressAnimationSupplier extends LambdaBase implements Function0 {

    public ProgressAnimationSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        float executionDuration = SettingsProvider.getPrimaryProvider().getFloat(31744, "opt_progress_animation", true, -1.0F);
        return Float.valueOf(executionDuration);
    }
}
