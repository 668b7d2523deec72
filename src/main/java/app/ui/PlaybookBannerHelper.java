/*
 * Sends playbook banner show events and performs a banner refresh that can happen only once.
 * sendBannerShowEvent prepares the banner source, tags the caller's params with the playbook
 * banner type, dispatches the event and logs it. refreshBannerIfNeeded reads a shuffle bound from
 * settings, picks a random index within it and passes that index to the banner service's
 * onBannerClosed, guarded by hasRefreshed.
 */
package app.ui;

import com.bytedance.android.live.banner.IBannerService;
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestLiveShowConfigSetting;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import kotlin.ranges.IntRange;

import org.json.JSONObject;

public final class PlaybookBannerHelper {
    public final DataChannel channel;
    public final BannerSource bannerSource;
    public boolean hasRefreshed;
    public boolean needCompensateEventAfterReady;
    public boolean compensateEventPending;
    public final JsEventBridge jsEventBridge;

    public PlaybookBannerHelper(DataChannel channel, DefaultBannerSource bannerSource) {
        this.channel = channel;
        this.bannerSource = bannerSource;
        // Starts as true; the code shown here never changes it and only writes it into the
        // show-event log.
        this.needCompensateEventAfterReady = true;
        this.jsEventBridge = new JsEventBridge(this, 4);
    }

    public final void sendBannerShowEvent(String reason, JSONObject params) {
        try {
            // The source is prepared before the event is built, so if preparation throws, no event
            // is dispatched.
            this.bannerSource.prepareBanner();
            // put writes into the caller's JSONObject, so the caller's params object also gains
            // bannerType.
            params.put("bannerType", "playbook");
            // The event is stamped with the current wall-clock time at dispatch.
            EventSender2.dispatchEvent("playbook_banner_show", params, System.currentTimeMillis(), true);
            LinkMicALogger.iWithDefaults(
                    12,
                    PlayKeyUtils.buildPlayKey(0, "PlaybookBannerHelper"),
                    StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                            .append("sendPLAYBOOK_BANNER_JS_EVENT_SHOW, params: ")
                            .append(params)
                            .append(", source=")
                            .append(reason)
                            .append(" needCompensateEventAfterReady:")
                            .append(this.needCompensateEventAfterReady)),
                    null,
                    null
            );
        } catch (Throwable thrown) {
            // sneakyThrow rethrows the original throwable unwrapped, checked ones included; the
            // throw keyword here only satisfies the compiler, because sneakyThrow never returns.
            throw sneakyThrow(thrown);
        }
    }

    public final void refreshBannerIfNeeded(String reason) {
        if (!this.hasRefreshed) {
            int bannerShuffleTime = MultiGuestLiveShowConfigSetting.INSTANCE.getSettingValue().bannerRefreshShuffleTime;
            // A negative setting skips the refresh and leaves hasRefreshed false, so a later call
            // reads the setting again and may refresh.
            if (bannerShuffleTime >= 0) {
                // IntRange includes both ends: a setting of 3 picks an index from 0 to 3, which is
                // four possible values.
                IntRange range = new IntRange(0, bannerShuffleTime);
                int index = MathUtils4.randomInt(RandomSource2.Default, range);
                ServiceLocator26.get(IBannerService.class).onBannerClosed(index);
                // The flag is set only after the service call, so once set, later calls do nothing
                // while it stays true.
                this.hasRefreshed = true;
                LinkMicALogger.iWithDefaults(
                        12,
                        PlayKeyUtils.buildPlayKey(0, "PlaybookBannerHelper"),
                        StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                                .append("refreshBannerIfNeed, source: ")
                                .append(reason)),
                        null,
                        null
                );
            }
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
