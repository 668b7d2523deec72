package app.ui;

public final class PublishAnalyticsCreationTrackerExtensionHolder {
    /**
     * getValue may return null; the provider passes a null default.
     */
    public static final DeferredValue2 publishAnalyticsCreationTrackerExtension = LazyFactory2.lazy(new PublishAnalyticsCreationTrackerExtension());
}
