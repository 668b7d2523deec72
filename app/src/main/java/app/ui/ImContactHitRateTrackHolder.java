/*
 * Caches the im_contact_hit_rate_track_enabled setting after its first read.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ImContactHitRateTrackHolder {

    public static final Lazy lazyValue = LazyKt.lazy(new ImContactHitRateTrackFlag());
}
