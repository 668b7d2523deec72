/*
 * Supplies the raw "downgrade_ability_merge_threshold" long setting as
 * DowngradeAbilityMergeFlags.rawThreshold, which the threshold lazy floors at zero.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class DowngradeAbilityMergeThresholdFlag extends Lambda implements Function0 {

    public DowngradeAbilityMergeThresholdFlag() {
        super(0);
    }

    // Reads the setting and falls back to 0 when reading fails.
    @Override
    public final Object invoke() {

        Object result;

        // Catching Throwable turns any failure of the settings call, an Error included, into the
        // fallback instead of letting it propagate.
        try {
            result = SettingsProvider.getInstance().getLongValue("downgrade_ability_merge_threshold", 31744, 2, 0L, true);
            ResultBox.constructor_impl(result);
        } catch (Throwable th) {
            result = new ResultFailure(th);
            ResultBox.constructor_impl(result);
        }

        // The fallback is 0L, so both paths return a Long.
        return ResultBox.exceptionOrNull_impl(result) != null ? 0L : result;
    }
}
