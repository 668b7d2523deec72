/*
 * Reads the lite_mode_downgrade_caption int setting with default argument 0 and wraps the lookup
 * so that thrown failures do not escape.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class LiteModeDowngradeCaptionValue extends LambdaBase implements Function0 {
    public LiteModeDowngradeCaptionValue() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Object value;
        try {
            value = SettingsManager.getPrimaryProvider().getIntSetting(31744, 0, 2, "lite_mode_downgrade_caption", true);
            Result.constructor_impl(value);
        } catch (Throwable th) {
            value = new ResultFailure(th);
            Result.constructor_impl(value);
        }
        // A caught exception maps to Integer 0, the same as the default passed in; a successful
        // read is returned as the provider gave it.
        return Result.exceptionOrNull_impl(value) != null ? Integer.valueOf(0) : value;
    }
}
