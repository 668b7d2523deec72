/*
 * Supplies a single live_type param, read from the banner struct's customized info, for both click
 * and show events; extra params stay the empty map from the base class.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.banner.BannerCommonStruct;

import java.util.Map;

import kotlin.Pair;

/**
 * 从 BannerCommonStruct 读取直播类型参数。
 */
public final class LiveTypeParamsProvider extends BaseParamsProvider {
    public LiveTypeParamsProvider(BannerViewModel context) {
        super(context);
    }

    @Override
    public final Map<String, String> getEventParams() {
        String customizedInfo;
        // A missing struct and a null customized info both yield an empty string, so live_type is
        // always present.
        BannerCommonStruct struct = this.context.bannerCommonStruct;
        if (struct != null) {
            String value = struct.getCustomizedInfo();
            if (value == null) {
                value = "";
            }
            customizedInfo = value;
        } else {
            customizedInfo = "";
        }
        // For example, a null customized info gives a one-entry map with live_type mapped to the
        // empty string.
        return MapFactory.mapOf(new Pair<>("live_type", customizedInfo));
    }

    @Override
    public final Map<String, String> getShowEventParams() {
        String customizedInfo;
        BannerCommonStruct struct = this.context.bannerCommonStruct;
        if (struct != null) {
            String value = struct.getCustomizedInfo();
            if (value == null) {
                value = "";
            }
            customizedInfo = value;
        } else {
            customizedInfo = "";
        }
        return MapFactory.mapOf(new Pair<>("live_type", customizedInfo));
    }
}
