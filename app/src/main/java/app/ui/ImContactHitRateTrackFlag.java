/*
 * Reads the im_contact_hit_rate_track_enabled setting from SettingsManager2 whenever invoke runs;
 * ImContactHitRateTrackHolder caches the result in a lazy.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ImContactHitRateTrackFlag extends Lambda implements Function0 {
    public ImContactHitRateTrackFlag() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return SettingsManager2.getInstance().getBooleanSetting(31744, 2, "im_contact_hit_rate_track_enabled", true, false);
    }
}
