/*
 * Supplies a module provider's headers, module list and extras for the photo search page, reading
 * the shared base view model from the host controller. Headers are always an empty map, and
 * modules come straight from the registry. getExtras builds nested ec tracking, API and feature
 * parameter maps from the view model's enter params. It adds the view model's search init JSON
 * after tagging it with the photo search page type. If there is no view model, the extras map is
 * empty. Any throwable, including checked JSON errors, is rethrown unchanged.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.search.vision.PhotoSearchBaseVM;
import com.ss.android.ugc.aweme.vision.model.PhotoSearchBusinessEnterParams;
import com.ss.android.ugc.aweme.vision.model.PhotoSearchEnterParams;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

import org.json.JSONObject;

public final class PhotoSearchInitParamsProvider implements ModuleProvider {
    /**
     * Read on every getExtras call; its baseVm may be null at that point.
     */
    public final PhotoSearchController host;

    public PhotoSearchInitParamsProvider(PhotoSearchController host) {
        this.host = host;
    }

    @Override
    public Map<String, String> getHeaders() {
        // A new empty map is returned on each call, so callers can fill it without affecting later
        // calls.
        return new LinkedHashMap<>();
    }

    @Override
    public List<Class<? extends AdSparkPlugin>> getModules() {
        return ModuleRegistry.getModules();
    }

    @Override
    public Map<String, Object> getExtras() {
        try {
            // A null view model skips all parameter building and yields an empty extras map.
            PhotoSearchBaseVM vm = host.baseVm;
            HashMap map;
            if (vm != null) {
                map = new LinkedHashMap<>();
                PhotoSearchEnterParams params = vm.enterParams;
                HashMap ecParams = new LinkedHashMap<>();
                HashMap trackParams = new LinkedHashMap<>();
                // The lynx pass-through params are copied into a new LinkedHashMap, with an empty
                // map when absent, so the tracking map never holds null there.
                Map lynxParams = EcSearchParamUtils.getPassThroughParams(params, "photo_search_lynx_params");
                Map lynxParamsOrEmpty = lynxParams == null ? new LinkedHashMap<>() : lynxParams;
                LinkedHashMap passThroughParams = new LinkedHashMap(lynxParamsOrEmpty);
                Object featureParams = null;
                PhotoSearchBusinessEnterParams businessParams;
                Integer rootEnterFromType;
                // The root enter-from type is null when either the enter params or their business
                // params are missing, and it is still stored as a null value under
                // root_enter_from_type.
                if (params != null && (businessParams = params.getBusinessParams()) != null) {
                    rootEnterFromType = businessParams.getRootEnterFromType();
                } else {
                    rootEnterFromType = null;
                }
                trackParams.put("root_enter_from_type", rootEnterFromType);
                trackParams.put("passThroughParams", passThroughParams);
                ecParams.put("ecTrackParams", trackParams);
                HashMap apiParams = new LinkedHashMap<>();
                // The API pass-through entry is only added when present; even when it is absent,
                // the empty apiParams map is still registered under the endpoint path.
                Map apiPassThroughParams = EcSearchParamUtils.getPassThroughParams(params, "photo_search_api_params");
                if (apiPassThroughParams != null) {
                    apiParams.put("passThroughParams", apiPassThroughParams);
                }
                ecParams.put("ecApiParams", MapUtils.mapOf(new Pair<>("/aweme/v1/search/photo/ecom/", apiParams)));
                // entrance config converted to a map; left out when conversion fails
                Object featureParamsResult;
                // The entrance config resolved from the root enter-from type is serialized to JSON
                // and parsed back by Gson into a map; any throwable is captured as a ResultFailure
                // instead of escaping.
                try {
                    PhotoSearchBusinessEnterParams businessParams1;
                    Integer rootEnterFromType1;
                    if (params != null && (businessParams1 = params.getBusinessParams()) != null) {
                        rootEnterFromType1 = businessParams1.getRootEnterFromType();
                    } else {
                        rootEnterFromType1 = null;
                    }
                    String configJson = EntranceConfigSerializer.toJson(EntranceConfigResolver.resolve(rootEnterFromType1));
                    featureParamsResult = (Map) GsonManager.getInstance().getGson().fromJson(configJson, new FeatureParamsTypeToken().getType());
                    ResultCompat.constructor_impl(featureParamsResult);
                } catch (Throwable e) {
                    featureParamsResult = new ResultFailure(e);
                    ResultCompat.constructor_impl(featureParamsResult);
                }
                // On failure the ResultFailure is discarded, so featureParams stays null and
                // ecFeatureParams is not written.
                if (!ResultCompat.isFailure_impl(featureParamsResult)) {
                    featureParams = featureParamsResult;
                }
                if (featureParams != null) {
                    ecParams.put("ecFeatureParams", featureParams);
                }
                map.putAll(ecParams);
                // page_type is written into the view model's own JSONObject, so the tag stays on
                // that shared object; when it is null, the map returned at the end holds only the
                // ec keys.
                JSONObject searchInitParams = vm.searchInitParams;
                if (searchInitParams != null) {
                    searchInitParams.put("page_type", PageType.PHOTO_SEARCH.getValue());
                    map.put("searchInitParams", searchInitParams);
                    return map;
                }
            } else {
                map = new LinkedHashMap<>();
            }
            return map;
        } catch (Throwable e) {
            // Rethrows checked exceptions such as JSONException from the page_type put without
            // wrapping them.
            throw sneakyThrow(e);
        }
    }

    // rethrows checked exceptions (e.g. JSONException) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
