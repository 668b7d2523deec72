package app.ui;

import kotlin.Lazy;

public final class ImContactHitRateTrackHolder {

    /**
     * Default-mode deferred Boolean for im_contact_hit_rate_track_enabled.
     */
    public static final Lazy lazyValue = LazyFactory2.createDefault(new ImContactHitRateTrackFlag());
}
