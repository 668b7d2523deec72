/*
 * Coordinates banner refresh and show events for multi-guest play. refreshBannerIfNeed asks the
 * banner service to refresh after a random delay, at most once per instance, and sendShowEvent
 * lets an optional BannerInfoReporter send its own event before the shared params are filled and
 * logged.
 */
package app.ui;

import com.bytedance.android.live.banner.IBannerService;
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestLiveShowConfigSetting;

import kotlin.ranges.IntRange;

import org.json.JSONObject;

public final class PlayBannerHelper {
    public static final int DEFAULT_SHUFFLE_DELAY = 0;

    public BannerInfoReporter bannerEventSender;
    /**
     * Latch set after the first refresh request; later calls return at once.
     */
    public boolean bannerRefreshed;
    public boolean eventReady;
    public boolean needCompensateEventAfterReady = true;

    public final JsEventBridge refreshTask = new JsEventBridge(this, 5);

    public final void refreshBannerIfNeed(String source) {
        if (bannerRefreshed) {
            return;
        }
        int bannerRefreshShuffleTime = MultiGuestLiveShowConfigSetting.INSTANCE.getSettingValue().bannerRefreshShuffleTime;
        // A negative setting disables refreshing and leaves the latch unset, so a later call can
        // still refresh.
        if (bannerRefreshShuffleTime < 0) {
            return;
        }
        IntRange range = new IntRange(0, bannerRefreshShuffleTime);
        // Kotlin IntRange is inclusive, so a setting of 10 gives a delay anywhere from 0 to 10.
        int shuffleDelay = RandomUtils.nextInt(RandomSource.Default, range);
        ServiceManager.getService(IBannerService.class).onBannerClosed(shuffleDelay);
        bannerRefreshed = true;
        LiveLogger.info("PlayBannerHelper", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("refreshBannerIfNeed, source: ").append(source)));
    }

    public final void sendShowEvent(String source, JSONObject params) {
        BannerInfoReporter bannerEventSender = this.bannerEventSender;
        if (bannerEventSender != null) {
            bannerEventSender.sendShowEvent();
        }
        PlayBannerShowHelper.fillParams(params);
        LiveLogger.info("PlayBannerHelper",
                StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("sendMultiGuestShowEvent, params: ").append(params).append(", source=")
                .append(source).append(" needCompensateEventAfterReady:").append(needCompensateEventAfterReady)));
    }
}
