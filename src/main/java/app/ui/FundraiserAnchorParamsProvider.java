/*
 * Sends fundraiser anchor click and show tracking events as a side effect of building banner
 * params, while contributing no params of its own.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.banner.BannerCommonStruct;

import java.util.Map;

/**
 * 公益锚点埋点。
 */
public final class FundraiserAnchorParamsProvider extends BaseParamsProvider {
    public FundraiserAnchorParamsProvider(BannerViewModel context) {
        super(context);
    }

    @Override
    public final Map<String, String> getEventParams() {
        // Reports the click event whenever click params are requested, then returns an empty map.
        sendCustomizeFundraiserEvent("click_customize_fundraiser_anchor");
        return MapUtilsKt.emptyMap();
    }

    @Override
    public final Map<String, String> getShowEventParams() {
        sendCustomizeFundraiserEvent("show_customize_fundraiser_anchor");
        return MapUtilsKt.emptyMap();
    }

    /**
     * Sends nothing if the aweme, its aid, the banner struct or its customized info is null;
     * otherwise it logs anchor_type from the customized info and item_id from the aid.
     */
    public final void sendCustomizeFundraiserEvent(String eventName) {
        Aweme aweme = this.context.aweme;
        if (aweme == null) {
            return;
        }
        String groupId = aweme.getAid();
        if (groupId == null) {
            return;
        }
        BannerCommonStruct struct = this.context.bannerCommonStruct;
        if (struct == null) {
            return;
        }
        String customizedInfo = struct.getCustomizedInfo();
        if (customizedInfo == null) {
            return;
        }
        LogParamsBuilder params = new LogParamsBuilder();
        params.putString("anchor_type", customizedInfo);
        params.putString("item_id", groupId);
        EventTracker.trackEventAll(eventName, params.params);
    }
}
