/*
 * Event handler that takes expose_from and expose_page from an AwemeRawAd's reusable extra params
 * and adds them together to the AdEventBuilder2 in the context.
 */
package app.ui;

import com.bytedance.ies.ugc.aweme.rich.model.CommonAdData;
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;

import kotlin.Pair;

public final class ExposeParamsExtractor implements EventHandler2<DataContext4<String, String, CommonAdData, AdEventBuilder2>> {
    @Override
    public final void handle(DataContext4<String, String, CommonAdData, AdEventBuilder2> dataContext4) {
        CommonAdData commonAdData = (CommonAdData) dataContext4.third;
        AdEventBuilder2 adEventBuilder2 = (AdEventBuilder2) dataContext4.fourth;
        if (commonAdData instanceof AwemeRawAd) {
            AwemeRawAd awemeRawAd = (AwemeRawAd) commonAdData;
            if (awemeRawAd != null) {
                // expose_page is requested only once expose_from is non-null, and addParams runs
                // only when both are non-null; any other ad data type is ignored.
                Object removeReusableExtraParam = awemeRawAd.removeReusableExtraParam("expose_from");
                if (removeReusableExtraParam != null) {
                    Object removeReusableExtraParam2 = awemeRawAd.removeReusableExtraParam("expose_page");
                    if (removeReusableExtraParam2 != null) {
                        adEventBuilder2.addParams(MapUtilsKt.mapOfPairs(new Pair("expose_from", removeReusableExtraParam), new Pair("expose_page", removeReusableExtraParam2)));
                    }
                }
            }
        }
    }
}
