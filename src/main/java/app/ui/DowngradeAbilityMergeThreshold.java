/*
 * Floors the raw threshold at zero, so -10 becomes 0 and 500 stays 500; the result is a Long.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class DowngradeAbilityMergeThreshold extends Lambda implements Function0 {

    public DowngradeAbilityMergeThreshold() {
        super(0);
    }

    @Override
    public final Object invoke() {

        return Math.max(
                0L, ((Number) DowngradeAbilityMergeFlags.rawThreshold.getValue()).longValue());
    }
}
