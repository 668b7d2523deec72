/*
 * Lambda that reads the power collection ratio as a float, passing 0.1F last.
 * PowerCollectionHolder.ratioLazy wraps it, and PowerCollectionSampler compares a random draw
 * against the result.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PowerCollectionRatioProvider extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        return SettingsManager2.getPrimaryProvider().getFloat(
                31744,
                "power_collection_ratio",
                true,
                0.1F
        );
    }

    public PowerCollectionRatioProvider() {
        super(0);
    }
}
