/*
 * Shares one value built by LazyFactory2.lazy from PublishAnalyticsConsumptionScene.
 */
package app.ui;

import kotlin.Lazy;

public final class PublishAnalyticsConsumptionSceneHolder {
    public static final Lazy publishAnalyticsConsumptionScene = LazyFactory2.lazy(new PublishAnalyticsConsumptionScene());
}
