/*
 * Static helpers that read fields out of a BannerViewModel's common struct and return null when
 * the nested data is missing. One takes the text of the first tail action; the other parses the
 * customized-info JSON into a TakoBannerCustomizedInfo, which BannerExitParamsBuilder uses for the
 * recommend type.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.banner.BannerCommonAction;
import com.ss.android.ugc.aweme.feed.model.banner.BannerCommonStruct;
import com.ss.android.ugc.aweme.feed.model.banner.BannerCommonTailAction;
import com.ss.android.ugc.aweme.feed.model.banner.BannerCommonUIStruct;
import com.ss.android.ugc.aweme.tako.otherpage.feed.banner.TakoBannerCustomizedInfo;

import java.util.List;

public final class BannerInfoUtils {
    public static final int DEFAULT_VALUE = 0;

    /**
     * 获取banner的tail action的文字
     */
    public static String getTailActionText(BannerViewModel bannerViewModel) {
        String text = null;
        BannerCommonStruct commonStruct = bannerViewModel.commonStruct;
        BannerCommonUIStruct bannerUIStruct = commonStruct != null ? commonStruct.getBannerUIStruct() : null;
        BannerCommonTailAction tailAction = bannerUIStruct != null ? bannerUIStruct.getTailAction() : null;
        List<BannerCommonAction> actions = tailAction != null ? tailAction.getActions() : null;
        BannerCommonAction firstAction;
        // Only the first action's text is taken; a null at any earlier step leaves the result
        // null.
        if (actions != null && (firstAction = ListUtils.firstOrNull(actions)) != null) {
            text = firstAction.getText();
        }
        return text;
    }

    /**
     * 获取tako的customized_info
     */
    public static TakoBannerCustomizedInfo getTakoCustomizedInfo(BannerViewModel bannerViewModel) {
        try {
            String customizedInfo = null;

            BannerCommonStruct commonStruct = bannerViewModel.commonStruct;
            if (commonStruct != null) {
                customizedInfo = commonStruct.getCustomizedInfo();
            }

            // A struct without customized info yields null without touching the parser.
            if (customizedInfo != null) {
                JsonConverter gson = JsonConverter.getInstance();
                return (TakoBannerCustomizedInfo) gson.fromJson(customizedInfo, TakoBannerCustomizedInfo.class);
            }
            return null;
        } catch (Exception e) {
            ErrorReporter.report("TakoBottomBanner");
            return null;
        }
    }
}
