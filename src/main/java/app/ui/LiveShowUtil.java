/*
 * Static checks on live show state. isCacheOptEnabled decides whether the cache optimisation
 * applies and logs the result. It uses the AB label for anchors and a stored flag for guests, and
 * both paths are gated by the same tech switch. The two transition checks read the show API's
 * current content and return false whenever the API, the content or the needed field is absent.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.api.IInteractService;
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.LinkMicPlayOptConfigSetting;
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.LiveAbLabelSetting;

import webcast.data.multi_guest_play.ShowConfig;
import webcast.data.multi_guest_play.ShowContent;
import webcast.data.multi_guest_play.TransitionInfo;

public final class LiveShowUtil {

    public static final boolean isCacheOptEnabled() {
        boolean value;
        IInteractService interactService = ServiceLocator.getService(IInteractService.class);
        boolean enabled = true;
        // On the anchor path, the AB label and the tech switch must both be on; if either is off,
        // the result is false.
        if (interactService.isAnchor()) {
            if (!LiveAbLabelSetting.INSTANCE.getBooleanValue("live_show_cache_opt") || !LinkMicPlayOptConfigSetting.INSTANCE.isLiveShowCodeTechSwitch()) {
                enabled = false;
            }
            StringBuilder anchorSb = StringBuilderUtils.newBuilder();
            anchorSb.append("isLiveShowCacheOptEnable, anchor result=");
            anchorSb.append(enabled);
            LiveLogger.logInfo("LiveShowUtil", StringBuilderUtils.buildString(anchorSb));
            return enabled;
        }
        // On the guest path, a stored flag that is null or false gives false, and so does a tech
        // switch that is off. Each case is logged as the guest result.
        Boolean cachedFlag = GuestHintStore.getFlag("live_show_cache_opt");
        if (cachedFlag != null) {
            enabled = true;
            if (cachedFlag.booleanValue() && LinkMicPlayOptConfigSetting.INSTANCE.isLiveShowCodeTechSwitch()) {
                value = enabled;
                StringBuilder guestSb = StringBuilderUtils.newBuilder();
                guestSb.append("isLiveShowCacheOptEnable, guest result=");
                guestSb.append(value);
                LiveLogger.logInfo("LiveShowUtil", StringBuilderUtils.buildString(guestSb));
                return value;
            }
        }
        value = false;
        StringBuilder guestSb = StringBuilderUtils.newBuilder();
        guestSb.append("isLiveShowCacheOptEnable, guest result=");
        guestSb.append(value);
        LiveLogger.logInfo("LiveShowUtil", StringBuilderUtils.buildString(guestSb));
        return value;
    }

    public static final boolean isTransitionInProgress() {
        ShowApi showApi = AccountProvider.getShowApi();
        if (showApi != null) {
            ShowContent showContent = showApi.getContent();
            if (showContent != null) {
                TransitionInfo transitionInfo = showContent.transitionInfo;
                if (transitionInfo != null && transitionInfo.transitionStartTime > 0L && transitionInfo.transitionDurationOfCurrent > 0L) {
                    // For example, a start of 10000, a now of 12500 and a duration of 3 give a
                    // distance of 2500 against 3000, so the result is true. At a now of 13000 the
                    // distance equals the limit and the result is false.
                    long distance = TimeUtils.now() - transitionInfo.transitionStartTime;
                    // The duration is multiplied by 1000 to match the units of the timestamp
                    // difference.
                    long duration = transitionInfo.transitionDurationOfCurrent * 1000;
                    return distance < duration;
                }
            }
        }
        return false;
    }

    public static final boolean hasConfigTransition() {
        ShowConfig showConfig;
        ShowApi showApi = AccountProvider.getShowApi();
        if (showApi != null) {
            ShowContent showContent = showApi.getContent();
            if (showContent != null && (showConfig = showContent.showConfig) != null) {
                // A config duration of zero or less counts as no transition.
                if (showConfig.transitionDurationOfConfig > 0L)
                    return true;
            }
        }
        return false;
    }
}
