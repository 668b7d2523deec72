/*
 * Runnable that reports the live take page show event. The constructor captures the data channel,
 * page source values, hashtag count, live type, screen share permission, opt-in value and
 * first-open flag. run wraps reportPageShow in trace begin and end markers and lets
 * ExceptionFilter absorb errors. reportPageShow builds the event from the captured values, A/B
 * flags, parameter maps and push or tab context read from the data channel, then reports it.
 */
package app.ui;

import android.os.BaseBundle;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.Map;

public final class PreviewPageShowLogTask implements Runnable {
    public final DataChannel channel;
    public final String pageSource;
    public final String pageSourceType;
    public final int hashtagCount;
    public final String liveType;
    public final boolean screenSharePermission;
    public final int optIn;
    public final boolean isFirstOpen;

    public PreviewPageShowLogTask(DataChannel dataChannel, String str, String str2, int i, String str3,
                                  boolean z, int i2, boolean z2) {
        this.channel = dataChannel;
        this.pageSource = str;
        this.pageSourceType = str2;
        this.hashtagCount = i;
        this.liveType = str3;
        this.screenSharePermission = z;
        this.optIn = i2;
        this.isFirstOpen = z2;
    }

    @Override
    public final void run() {
        // The end marker runs only when reportPageShow succeeds or its error is absorbed; a
        // rethrown error skips it.
        TraceLogger.begin("PreviewLogHelperKt@d15e.reportLiveBroadcastPreviewPageShow$1");
        try {
            reportPageShow();
        } catch (Throwable th) {
            // Errors that ExceptionFilter does not handle are rethrown to the caller of run.
            if (!ExceptionFilter.tryHandle(th)) {
                throw th;
            }
        }
        TraceLogger.end("PreviewLogHelperKt@d15e.reportLiveBroadcastPreviewPageShow$1");
    }

    public final void reportPageShow() {
        DataChannel dataChannel = this.channel;
        String str = this.pageSource;
        String str2 = this.pageSourceType;
        int i = this.hashtagCount;
        String str3 = this.liveType;
        // The permission boolean is logged as 1 or 0.
        int i2 = this.screenSharePermission ? 1 : 0;
        int i3 = this.optIn;
        boolean z = this.isFirstOpen;
        EventLogBuilder event = LiveEventFactory.createEvent("livesdk_pm_live_takepage_show");
        event.setDataChannelLogs(dataChannel);
        event.setEventBelong("live_take");
        event.setEventType("show");
        event.setEventPage("live_take_page");
        EventLogger8 eventLogger = event.eventLogger;
        if (eventLogger != null) {
            eventLogger.addChannelData(dataChannel);
        }
        // map stays null unless a OneStopShopLauncher found through the channel supplies log
        // params.
        Map map = null;
        // putValue takes the value first and the key second. enter_from is resolved from the
        // channel, both page source values and the ClickPlusKey entry, which is null without a
        // channel.
        event.putValue(CacheKeyBuilder4.resolveEnterFrom(dataChannel, str, str2, dataChannel != null ? (String)
                dataChannel.get(ClickPlusKey.class) : null), "enter_from");
        event.putValue(LiveUtilsKt.isTrue(z) ? 1 : 0, "is_first_open");
        event.putValue(i, "has_ever_set_hashtag");
        event.setLiveType(str3);
        event.putValue(i2, "screen_share_permission");
        event.putValue("new", "version_type");
        boolean isNewAnchor = AbTestChecker.isNewAnchor();
        // This "1" is reused below for the subscriber-only flag.
        String enabled = "1";
        event.putValue(isNewAnchor ? "1" : "0", "is_new_anchor");
        // has_enter_trymode is logged from the stored try-mode flag only for new anchors;
        // otherwise a null value is passed.
        event.putValue(AbTestChecker.isNewAnchor() ? (GuidancePrefs.hasEnterTryMode.getValue().booleanValue() ? "1" :
                "0") : null, "has_enter_trymode");
        CameraServiceHelper.addParams(event);
        // Parameter maps are added in a fixed order: entrance, push, guidance, launcher, then
        // InterceptorConfig.DEFAULT; each channel-based map is null when there is no channel.
        event.putAllParams(dataChannel != null ? (Map) dataChannel.get(EntranceParamsKey.class) :
                null);
        event.putAllParams(dataChannel != null ? (Map) dataChannel.get(PushParamsKey.class) : null);
        event.putAllParams(dataChannel != null ? (Map) dataChannel.get(GuidanceParamsKey.class) : null);
        if (dataChannel != null) {
            ComponentHolder componentHolder = (ComponentHolder) dataChannel.get(SettingsPayloadState.class);
            OneStopShopLauncher oneStopShopLauncher = (OneStopShopLauncher) (componentHolder != null ? componentHolder.getComponent(OneStopShopLauncher.class) : null);
            if (oneStopShopLauncher != null) {
                map = oneStopShopLauncher.getLogParams();
            }
        }
        event.putAllParams(map);
        event.putAllParams(InterceptorConfig.DEFAULT);
        // With sub permission, an opt-in value of -2 skips both opt-in fields; any other value
        // logs it along with is_subscriber_only_live as "1" or "0". Without sub permission,
        // is_opt_in is always -1.
        if (User.sSubPermission) {
            if (i3 != -2) {
                event.putValue(i3, "is_opt_in");
                event.putValue(!LiveSubUtils.isSubscriberOnlyLive() ? "0" : enabled, "is_subscriber_only_live");
            }
        } else {
            event.putValue(-1, "is_opt_in");
        }
        if (dataChannel != null) {
            LivePreviewPushGoLiveParams livePreviewPushGoLiveParams = (LivePreviewPushGoLiveParams)
                    dataChannel.get(ModelPref.class);
            if (livePreviewPushGoLiveParams != null) {
                // rule_id and push_from from the go-live params are added only when non-empty.
                if (livePreviewPushGoLiveParams.ruleId.length() > 0) {
                    event.putValue(livePreviewPushGoLiveParams.ruleId, "rule_id");
                }
                if (livePreviewPushGoLiveParams.pushFrom.length() > 0) {
                    event.putValue(livePreviewPushGoLiveParams.pushFrom, "push_from");
                }
            }
            // push_from can be written up to three times: from the go-live params, as outapp_push
            // when this flag is true, and from the bundle, whose string may be null and is written
            // last.
            Boolean bool = (Boolean) dataChannel.get(BooleanPref.class);
            if (bool != null && bool.booleanValue()) {
                event.putValue("outapp_push", "push_from");
            }
            Object liveTabShowType = dataChannel.get(LiveTabShowTypeKey.class);
            if (liveTabShowType != null) {
                event.putValue(liveTabShowType, "live_tab_show_type");
            }
            // Both bundle entries are written even when getString returns null for a missing key.
            BaseBundle bundle = (BaseBundle) dataChannel.get(BundleDataKey.class);
            if (bundle != null) {
                event.putValue(bundle.getString("push_from"), "push_from");
                event.putValue(bundle.getString("rank_enter_type"), "rank_enter_type");
            }
            // text_type is added only when the channel holds a value for that key.
            Object textType = dataChannel.get(EmptyStringKeyF.class);
            if (textType != null) {
                event.putValue(textType, "text_type");
            }
        }
        // Reports the event once every field above has been added.
        event.reportEvent();
    }
}
