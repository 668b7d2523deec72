/*
 * Function0 whose invoke returns the integer setting feed_touch_view_detector_settings, read
 * through the static SettingsManager.getInt; FeedTouchViewDetectorSettings wraps it in a lazy
 * value.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import com.bytedance.ies.abmock.SettingsManager;

import kotlin.jvm.functions.Function0;

public final class FeedTouchViewDetectorSettingsSupplier extends Lambda<Integer> implements Function0<Integer> {
    public FeedTouchViewDetectorSettingsSupplier() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Integer invoke() {
        // The instance is fetched only for this call's effect; the value itself comes from the
        // static getInt below.
        SettingsManager.getInstance().getClass();
        return Integer.valueOf(SettingsManager.getInt("feed_touch_view_detector_settings", 0));
    }
}
