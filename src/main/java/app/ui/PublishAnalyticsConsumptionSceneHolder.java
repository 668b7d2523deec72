package app.ui;

public final class PublishAnalyticsConsumptionSceneHolder {
    /**
     * getValue may return null; the provider passes a null default.
     */
    public static final DeferredValue2 publishAnalyticsConsumptionScene = LazyFactory2.lazy(new PublishAnalyticsConsumptionScene());
}
