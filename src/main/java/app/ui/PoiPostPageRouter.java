/*
 * Opens the post page route, packing everything it needs into one PoiPostPageDataParams under the
 * data_params key. Values from PoiDetailParams are copied out field by field. When those params
 * are null, the id is empty, the timestamp is zero and the other fields are null. Common mob
 * params come from the fragment's entry.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.bytedance.router.SmartRoute;
import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.poi.anchor.model.PoiAnchorExtra;
import com.ss.android.ugc.aweme.poi.detail.container.PoiListApi;
import com.ss.android.ugc.aweme.poi.detail.container.model.PoiCommonMobParams;

public final class PoiPostPageRouter {
    public static void openPostPage(Fragment fragment, Integer num, PoiListApi.PoiDetailResponse poiDetailResponse, PoiDetailParams poiDetailParams, PoiSource poiSource, String str, String str2, String str3) {
        String str4;
        PoiDetailParams2 poiDetailParams2;
        PoiAnchorBasicData poiAnchorBasicData;
        PoiAnchorMobData poiAnchorMobData;
        PoiAnchorExtra poiAnchorExtra;
        PoiListApi.PoiDetailResponse poiDetailResponse2;
        // A null fragment passes a null context to buildRoute.
        SmartRoute buildRoute = SmartRouter.buildRoute(fragment != null ? fragment.getContext() : null, "//poi/post");
        if (poiDetailParams == null || (str4 = poiDetailParams.poiId) == null) {
            str4 = "";
        }
        long timestamp = NullableNumbers.orZero(poiDetailParams == null ? null : Long.valueOf(poiDetailParams.timestamp));
        if (poiDetailParams != null) {
            poiDetailParams2 = poiDetailParams.enterInfo;
            poiAnchorBasicData = poiDetailParams.poiInfo;
            poiAnchorMobData = poiDetailParams.anchor;
            poiAnchorExtra = poiDetailParams.anchorExtra;
            poiDetailResponse2 = poiDetailParams.response;
        } else {
            poiAnchorExtra = null;
            poiDetailParams2 = null;
            poiAnchorBasicData = null;
            poiAnchorMobData = null;
            poiDetailResponse2 = null;
        }
        // The common params are looked up with a null entry when there is no fragment.
        PoiCommonMobParams commonParams = PoiMobParamsUtils.getCommonParams(fragment == null ? null : FragmentAbilityHost.findEntry(fragment, null));
        // Argument order matters here: the caller's response comes before the poi info, while the
        // params' own response comes after the source, followed by num.
        buildRoute.withParam("data_params", new PoiPostPageDataParams(str4, timestamp, poiDetailParams2, poiDetailResponse, poiAnchorBasicData, poiAnchorMobData, poiAnchorExtra, poiSource, poiDetailResponse2, num, commonParams, str, str2, str3));
        // The route opens only after the parameter is attached.
        buildRoute.open();
    }
}
