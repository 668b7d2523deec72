/*
 * Zero-argument Kotlin function that reads the multi_guest_feed_show_unique_card_client_control
 * integer setting each time it is invoked.
 */
package app.ui;

import com.bytedance.android.live_settings.SettingsManager;
import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicFeedShowUniqueCardSetting;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FeedUniqueCardControlProvider extends Lambda implements Function0 {
    public FeedUniqueCardControlProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // LinkMicFeedShowUniqueCardSetting.DEFAULT is passed as the default value; the int is
        // boxed because invoke returns Object.
        return SettingsManager.INSTANCE.getIntValue("multi_guest_feed_show_unique_card_client_control", LinkMicFeedShowUniqueCardSetting.DEFAULT);
    }
}
