/*
 * No-argument function object whose invoke reads one experiment value from the primary settings
 * provider under the feed_adaption_refactor_exp_v2 key and returns it as is.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Initializer for feed adaption settings.
 */
public final class FeedAdaptionInit extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        SettingsManager2 instance = SettingsManager2.getPrimaryProvider();
        return instance.getExperimentValue(31744, 15, "feed_adaption_refactor_exp_v2", true);
    }

    public FeedAdaptionInit() {
        super(0);
    }
}
