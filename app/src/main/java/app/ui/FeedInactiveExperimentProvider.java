/*
 * Reads the feed_inactive_experiment integer from SettingsManager2's primary provider;
 * FeedInactiveFlag compares the cached result with 1 to decide whether the experiment is enabled.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FeedInactiveExperimentProvider extends Lambda<Integer> implements Function0<Integer> {
    public FeedInactiveExperimentProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Integer invoke() {
        return SettingsManager2.getPrimaryProvider().safeIntValue(31744, 0, "feed_inactive_experiment", true);
    }
}
