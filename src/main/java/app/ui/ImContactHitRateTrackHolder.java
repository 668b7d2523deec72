package app.ui;

public final class ImContactHitRateTrackHolder {

    /**
     * Default-mode deferred Boolean for im_contact_hit_rate_track_enabled.
     */
    public static final DeferredValue2 lazyValue = LazyFactory2.createDefault(new ImContactHitRateTrackFlag());
}
