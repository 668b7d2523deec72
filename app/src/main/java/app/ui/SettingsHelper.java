/*
 * Decides per scene whether two widget-loading options apply: a scene must pass
 * isWidgetSceneAllowed, then the lazily read integer "feed_live_card_widget_load_opt_v2" is tested
 * as a bit mask, bit 1 for isFlagOneEnabled and bit 2 for isFlagTwoEnabled.
 */
package app.ui;
import kotlin.LazyKt;
import kotlin.Lazy;

import android.text.TextUtils;

public final class SettingsHelper {
    public static final SettingsHelper INSTANCE = new SettingsHelper();
    public static final int FLAG_ONE = 1;
    public static final int FLAG_TWO = 2;
    public static final Lazy widgetLoadOpt = LazyKt.lazy(new FeedLiveCardLoadOptFactory());

    public static boolean isWidgetSceneAllowed(String scene) {
        // The two homepage scenes always pass; any other scene, null included, passes only when
        // "feed_live_card_widget_load_release" is on.
        if (TextUtils.equals(scene, "homepage_hot") || TextUtils.equals(scene, "homepage_follow") || SettingsManager2.getPrimaryProvider().getBoolean(31744, "feed_live_card_widget_load_release", true, false)) {
            return true;
        }
        return false;
    }

    public static boolean isFlagOneEnabled(String scene) {
        if (!isWidgetSceneAllowed(scene)) {
            return false;
        }
        int value = ((Number) widgetLoadOpt.getValue()).intValue();
        int flag = FLAG_ONE;
        // Example: a setting of 3 enables both flags, 2 only flag two, and 0 neither.
        if ((value & flag) == flag) {
            return true;
        }
        return false;
    }

    public static boolean isFlagTwoEnabled(String scene) {
        if (!isWidgetSceneAllowed(scene)) {
            return false;
        }
        int value = ((Number) widgetLoadOpt.getValue()).intValue();
        int flag = FLAG_TWO;
        if ((value & flag) == flag) {
            return true;
        }
        return false;
    }
}
