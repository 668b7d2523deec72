/*
 * Holds the on-demand value supplied by FeedTouchViewDetectorSettingsSupplier.
 */
package app.ui;

public final class FeedTouchViewDetectorSettings {
    public static final DeferredValue value = LazyFactory.create(new FeedTouchViewDetectorSettingsSupplier());
}
