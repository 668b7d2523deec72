/*
 * Reads live-event settings through the live outer service. It supplies the URL of the personal
 * live event list and whether live info is shown, and falls back to defaults when a service is
 * missing.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.live.ILiveOuterService;
import com.ss.android.ugc.aweme.liveevent.ILiveEventOuterService;

public final class LiveEventUtils {
    public static final LiveEventUtils INSTANCE = new LiveEventUtils();

    public static final String getLiveEventListUrl() {
        ILiveOuterService iLiveOuterService = ServiceManager.get().getService(ILiveOuterService.class);
        ILiveEventOuterService liveEventService;
        // Any missing service along the chain counts as the simplified-create flag being off.
        boolean liveEventSimplifyCreateEnable = iLiveOuterService != null && (liveEventService = iLiveOuterService.getLiveEventService()) != null ? liveEventService.getLiveEventSimplifyCreateEnable() : false;
        SettingsManager.getInstance().getClass();
        // Read before the branch, so this settings value is the fallback on both paths.
        String str = SettingsManager.getStringValue("personal_live_event_list", "");
        if (liveEventSimplifyCreateEnable) {
            ILiveOuterService iLiveOuterService2 = ServiceManager.get().getService(ILiveOuterService.class);
            if (iLiveOuterService2 != null) {
                ILiveEventOuterService liveEventService2 = iLiveOuterService2.getLiveEventService();
                if (liveEventService2 != null) {
                    String liveEventListSchema = liveEventService2.getLiveEventListSchema();
                    // With simplified create on, a non-null schema from the event service wins; a
                    // null schema or a missing service falls back to the settings value.
                    if (liveEventListSchema != null) {
                        return liveEventListSchema;
                    }
                }
            }
            return str;
        }
        return str;
    }

    public static final boolean isShowLiveInfo() {
        Boolean bool;
        ILiveOuterService iLiveOuterService;
        ServiceManager serviceManager = ServiceManager.get();
        // Asks for "show_live_info" with FALSE as the default; a missing manager or service, or a
        // null result, also gives false.
        if (serviceManager != null && (iLiveOuterService = serviceManager.getService(ILiveOuterService.class)) != null && (bool = (Boolean) iLiveOuterService.getLiveSetting(Boolean.FALSE, "show_live_info")) != null) {
            return bool.booleanValue();
        }
        return false;
    }
}
