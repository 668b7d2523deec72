/*
 * Applies a detail response to a PoiCommonMobParams object that arrives as the argument of a
 * one-argument Kotlin function, then hands the result to the fragment. The response's data source
 * is copied onto both the page and module params. The response's collect info JSON is parsed into
 * a map for the general params. Collect info fields can also be forwarded to the local-service
 * pass-through, and non-null BTM page values are attached as strings. The same params object is
 * changed in place and returned. With a null response, the data source and collect info are set to
 * null.
 */
package app.ui;

import com.bytedance.android.btm.api.model.PageFinder;
import com.ss.android.ugc.aweme.poi.detail.container.PoiListApi;
import com.ss.android.ugc.aweme.poi.detail.container.model.PoiCommonMobParams;
import com.ss.android.ugc.aweme.poi.detail.container.model.PoiGeneralCommonParams;
import com.ss.android.ugc.aweme.poi.detail.container.model.PoiModuleMobCommonParams;
import com.ss.android.ugc.aweme.poi.detail.container.model.PoiPageMobCommonParams;
import com.ss.android.ugc.aweme.poi.detail.container.slash.PoiDetailSlashFragment;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class PoiMobParamsInjector extends BaseLambda implements Function1 {
    public final PoiListApi.PoiDetailResponse response;
    public final PoiDetailSlashFragment fragment;

    public PoiMobParamsInjector(PoiListApi.PoiDetailResponse poiDetailResponse, PoiDetailSlashFragment poiDetailSlashFragment) {
        // An arity of 1 matches the single PoiCommonMobParams argument that invoke expects.
        super(1);
        this.response = poiDetailResponse;
        this.fragment = poiDetailSlashFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast without a check, so any other type throws ClassCastException.
        PoiCommonMobParams mobParams = (PoiCommonMobParams) obj;
        PoiPageMobCommonParams pageParams = mobParams.getPoiPageMobCommonParams();
        if (pageParams != null) {
            PoiListApi.PoiDetailResponse poiDetailResponse = this.response;
            pageParams.setTtlsRdDataSource(poiDetailResponse != null ? poiDetailResponse.getRdTtlsDataSource() : null);
        }
        PoiModuleMobCommonParams moduleParams = mobParams.getPoiModuleMobCommonParams();
        if (moduleParams != null) {
            PoiListApi.PoiDetailResponse poiDetailResponse2 = this.response;
            moduleParams.setTtlsRdDataSource(poiDetailResponse2 != null ? poiDetailResponse2.getRdTtlsDataSource() : null);
        }
        PoiListApi.PoiDetailResponse poiDetailResponse3 = this.response;
        String collectInfo = poiDetailResponse3 != null ? poiDetailResponse3.getCollectInfo() : null;
        Map map;
        // Any Throwable from the parse leaves map null, and every later use of map checks for
        // null.
        try {
            Type type = new CollectInfoTypeToken().getType();
            map = (Map) JsonConverter.fromJson(collectInfo, type);
        } catch (Throwable th) {
            // collect info that cannot be parsed is treated as absent
            map = null;
        }
        LocalServicePassThroughDelegate localServicePassThroughDelegate = LocalServicePassThroughDelegate.INSTANCE;
        // Only when common params are enabled are collect_info, has_product and
        // local_service_key_category sent to the pass-through delegate for the fragment's page.
        // The raw collect info string is sent as is, while the other two values come from the
        // parsed map and are null when parsing failed.
        if (localServicePassThroughDelegate.isCommonParamsEnabled()) {
            PageFinder pageFinder = this.fragment.getPageFinder();
            JSONObject jSONObject = new JSONObject();
            PoiListApi.PoiDetailResponse poiDetailResponse4 = this.response;
            JsonObjectUtils.putSafe(jSONObject, "collect_info", poiDetailResponse4 != null ? poiDetailResponse4.getCollectInfo() : null);
            JsonObjectUtils.putSafe(jSONObject, "has_product", map != null ? map.get("has_product") : null);
            JsonObjectUtils.putSafe(jSONObject, "local_service_key_category", map != null ? map.get("local_service_key_category") : null);
            localServicePassThroughDelegate.handlePageJson(pageFinder, jSONObject, true);
        }
        PoiGeneralCommonParams poiGeneralCommonParams = mobParams.getPoiGeneralCommonParams();
        if (poiGeneralCommonParams != null) {
            poiGeneralCommonParams.setCollectInfo(collectInfo);
        }
        PoiGeneralCommonParams poiGeneralCommonParams2 = mobParams.getPoiGeneralCommonParams();
        if (poiGeneralCommonParams2 != null) {
            poiGeneralCommonParams2.setCollectInfoMap(map);
        }
        // The category is copied only when it is present and non-empty; otherwise the general
        // params keep whatever value they held before.
        if (map != null) {
            String str = (String) map.get("local_service_key_category");
            if (str != null && StringParser.isNotEmpty(str)) {
                PoiGeneralCommonParams poiGeneralCommonParams3 = mobParams.getPoiGeneralCommonParams();
                if (poiGeneralCommonParams3 != null) {
                    poiGeneralCommonParams3.setLocalServiceKeyCateGory(str);
                }
            }
        }
        // BTM values for the fixed page token are looked up through the fragment.
        Map pageMap = BtmTokenHelper.getPageMap("a4257.b26943.c0.d0", PageFinder.via(this.fragment));
        // keep only non-null BTM values, reported as strings
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (Map.Entry entry : (Set<Map.Entry>) pageMap.entrySet()) {
            if (entry.getValue() != null) {
                linkedHashMap.put(entry.getKey(), entry.getValue());
            }
        }
        // The map is sized for the filtered count, and String.valueOf turns a value such as the
        // Integer 5 into "5".
        LinkedHashMap linkedHashMap2 = new LinkedHashMap(MapSizing.capacityFor(linkedHashMap.size()));
        for (Map.Entry entry2 : (Set<Map.Entry>) linkedHashMap.entrySet()) {
            linkedHashMap2.put(entry2.getKey(), String.valueOf(entry2.getValue()));
        }
        // Page and module params both receive the same converted map, so both scopes report the
        // same BTM keys.
        PoiPageMobCommonParams pageParams2 = mobParams.getPoiPageMobCommonParams();
        if (pageParams2 != null) {
            pageParams2.setBtmReportParams(linkedHashMap2);
        }
        PoiModuleMobCommonParams moduleParams2 = mobParams.getPoiModuleMobCommonParams();
        if (moduleParams2 != null) {
            moduleParams2.setBtmReportParams(linkedHashMap2);
        }
        // The fragment is given the params after every field above is set, and before they are
        // returned to the caller.
        this.fragment.setMobParams(mobParams);
        return mobParams;
    }
}
