/*
 * Shares one value built by LazyFactory2.lazy from PublishAnalyticsCreationTrackerExtension.
 */
package app.ui;

import kotlin.Lazy;

public final class PublishAnalyticsCreationTrackerExtensionHolder {
    public static final Lazy publishAnalyticsCreationTrackerExtension = LazyFactory2.lazy(new PublishAnalyticsCreationTrackerExtension());
}
