/*
 * Builds the parameters sent when leaving a banner. It uses the exit code when the selected card
 * yields a non-empty one; otherwise it uses the tail action text and the recommend type, each
 * added only if non-empty. It returns null instead of an empty map.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.banner.BannerCommonStruct;
import com.ss.android.ugc.aweme.tako.otherpage.feed.banner.TakoBannerCustomizedInfo;

import java.util.LinkedHashMap;
import java.util.Map;

public final class BannerExitParamsBuilder {
    public static final int DEFAULT_TYPE = 0;

    public static Map buildExitParams(BannerViewModel bannerViewModel) {
        // 获取所需的数据
        TakoBannerCustomizedInfo customizedInfo = BannerInfoUtils.getTakoCustomizedInfo(bannerViewModel);
        String recommendType = customizedInfo != null ? customizedInfo.recommendType : null;
        String text = BannerInfoUtils.getTailActionText(bannerViewModel);
        BannerCommonStruct commonStruct = bannerViewModel.commonStruct;
        String cardId = bannerViewModel.cardId;
        // Without a card id, no card lookup happens and the recommend branch below is used.
        String exitCode = cardId == null ? null : BannerCardSelector.selectCard(commonStruct).resolveExitCode(cardId);

        Map<String, String> params = new LinkedHashMap<>();

        // build exit params begin
        if (exitCode == null || exitCode.length() == 0) {
            // With no exit code, text "More" and a blank recommend type, the result is just
            // {query_recommend=More}.
            if (StringParser.isNotEmpty(text)) {
                params.put("query_recommend", text);
            }
            if (StringParser.isNotEmpty(recommendType)) {
                params.put("query_recommend_type", recommendType);
            }
        } else {
            params.put("exit_code", exitCode);
        }
        // build exit params end


        //return exitParams to where it is called
        if (!params.isEmpty()) {
            return params;
        }
        return null;
    }
}
