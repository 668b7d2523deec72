/*
 * Handles a click on the guide button by logging a mall entrance click and a trending words click.
 * It then posts CLICK_BUTTON to the guide assem, saves a frequency record through its view model
 * and opens the mall. Guide text and data come from the VideoEntranceBinding passed in; the other
 * strings and the map are fixed at construction.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.ss.android.ugc.aweme.ecommerce.search.videoguide.bean.EcSearchFeedVideoGuideFrequencyParams;
import com.ss.android.ugc.aweme.ecommerce.search.videoguide.ui.EcSearchNoCartFeedVideoGuideAssem;

import java.util.Map;

public final class GuideButtonClickListener implements View.OnClickListener {
    public final VideoEntranceBinding guideState;
    public final EcSearchNoCartFeedVideoGuideAssem guideAssem;
    public final String openParam;
    public final String diversionParams;
    public final String mallExtraInfo;
    public final Map<String, Object> trackParams;

    public GuideButtonClickListener(VideoEntranceBinding guideState, String mallExtraInfo, String diversionParams, Map<String, ? extends Object> trackParams, EcSearchNoCartFeedVideoGuideAssem guideAssem, String openParam) {
        this.guideState = guideState;
        this.mallExtraInfo = mallExtraInfo;
        this.diversionParams = diversionParams;
        // The track map is cast unchecked to Map<String, Object> and passed straight to the
        // logger, which merges it over its defaults.
        this.trackParams = (Map<String, Object>) trackParams;
        this.guideAssem = guideAssem;
        this.openParam = openParam;
    }

    @Override
    public final void onClick(View clickView) {
        String guideText = guideState.guideInfo.guideText;
        EcSearchEventLogger.logMallEntranceClick(
                guideText != null ? guideText : "",
                mallExtraInfo,
                diversionParams,
                "homepage_hot",
                trackParams
        );

        // A null daParams is replaced with an empty map, so only the logger's defaults are sent;
        // position and the full-word flag are passed as null, which leaves those keys out.
        Map<String, Object> daParams = guideState.guideInfo.daParams;
        if (daParams == null) {
            daParams = MapUtilsKt.emptyMap();
        }

        EcSearchEventLogger.logTrendingWordsClick(
                daParams,
                null,
                null,
                "normal",
                "homepage_hot"
        );

        guideAssem.postSubPageEvent(GuideAction.CLICK_BUTTON);
        guideAssem.getGuideViewModel().saveFrequency(new EcSearchFeedVideoGuideFrequencyParams(Integer.valueOf(1), Integer.valueOf(2)));

        Context context = guideAssem.getContext();
        EcSearchMallLauncher.openMall(
                context,
                guideState,
                mallExtraInfo,
                diversionParams,
                openParam,
                MapUtilsKt.emptyMap()
        );
    }
}
