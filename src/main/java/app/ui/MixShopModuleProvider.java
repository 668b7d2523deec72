/*
 * Gives a mixed shop search page its module classes, request headers and extra parameters, all
 * built from the bound container assembly and the global sort configs. getHeaders turns the
 * configured schema params into strings and adds a debug flag. getExtras gathers the container's
 * search params, the page type and the vertical params. It also fills the business VM's AB param
 * cache when that cache is empty.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.search.page.mix.MixShopContainerVerticalAssem;
import com.ss.android.ugc.aweme.ecommerce.search.page.mix.MixShopSearchBizVM;
import com.ss.android.ugc.aweme.ecommerce.search.result.vertical.ISearchVerticalContext;
import com.ss.android.ugc.aweme.ecommerce.search.result.vertical.assem.VerticalParamsBuildAbility;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class MixShopModuleProvider implements ModuleProvider {
    public final PageBinding binding;

    public MixShopModuleProvider(PageBinding pageBinding) {
        this.binding = pageBinding;
    }

    @Override
    public final List<Class<? extends AdSparkPlugin>> getModuleClasses() {
        return ModuleRegistry.getModules();
    }

    @Override
    public final Map<String, String> getHeaders() {
        // Dereferences the container first, so a missing one fails with NullPointerException
        // before any header is built.
        binding.container.getClass();
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        Map<String, Object> map = SearchMixSortConfigs.getConfig().schemaParams;
        if (map != null) {
            // Capacity is sized from the config map's entry count.
            Map linkedHashMap2 = new LinkedHashMap(MapUtils.mapCapacity(map.size()));
            for (Map.Entry entry : map.entrySet()) {
                // Each value becomes its toString form; for example, the integer 3 becomes "3".
                linkedHashMap2.put(entry.getKey(), ((Object) entry.getValue()).toString());
            }
            // Config entries go in first, so the fixed debug label below overrides any config key
            // of the same name.
            linkedHashMap.putAll(linkedHashMap2);
        }
        linkedHashMap.put("hide_debug_label", "1");
        return linkedHashMap;
    }

    @Override
    public final Map<String, Object> getExtras() {
        MixShopContainerVerticalAssem mixShopContainerVerticalAssem = binding.container;
        JSONObject jSONObjectBuildSearchParams = mixShopContainerVerticalAssem.buildSearchParams();
        // Insertion order is searchInitParams, then page_type, then the vertical params, which can
        // overwrite either earlier key.
        HashMap<String, Object> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("searchInitParams", jSONObjectBuildSearchParams);
        // page_type is added only when the context ability, its track params and the type itself
        // are all non-null.
        ISearchVerticalContext iSearchVerticalContext = (ISearchVerticalContext) AbilityRegistry.getAbility(AbilityRegistry.getScope(mixShopContainerVerticalAssem), ISearchVerticalContext.class, null);
        if (iSearchVerticalContext != null) {
            EcSearchResultData trackParams = iSearchVerticalContext.getTrackParams();
            if (trackParams != null) {
                String pageType = trackParams.pageType;
                if (pageType != null) {
                    linkedHashMap.put("page_type", pageType);
                }
            }
        }

        // Load the common AB params once when none are cached yet.
        Object obj = mixShopContainerVerticalAssem.getBizVM().cachedAbParams;
        Map map;
        // The cache is refilled when it is absent, not a Map, or empty, so an empty result leads
        // to another lookup on the next call.
        if (!(obj instanceof Map) || (map = (Map) obj) == null || map.isEmpty()) {
            String str = SearchMixSortConfigs.getConfig().commonABParams;
            if (str != null) {
                MixShopSearchBizVM bizVM = mixShopContainerVerticalAssem.getBizVM();
                LazyValue<ComponentManager> lazyManager = ComponentManager.LAZY_MANAGER;
                AbParamsService abParamsService = ComponentManagerProvider.getInstance().abParamsService;
                // Without an AB params service the cache is set to null, so the next call looks it
                // up again.
                bizVM.cachedAbParams = abParamsService != null ? abParamsService.getABParamsValue(str) : null;
            }
        }

        VerticalParamsBuildAbility verticalParamsBuildAbility = (VerticalParamsBuildAbility) AbilityRegistry.getAbility(AbilityRegistry.getScope(mixShopContainerVerticalAssem), VerticalParamsBuildAbility.class, null);
        Map<String, Object> mapBuildVerticalParams;
        // A missing ability or a null result falls back to an empty map, so putAll adds nothing.
        if (verticalParamsBuildAbility == null || (mapBuildVerticalParams = verticalParamsBuildAbility.buildVerticalParams(mixShopContainerVerticalAssem.getSearchParam())) == null) {
            mapBuildVerticalParams = new LinkedHashMap<>();
        }
        linkedHashMap.putAll(mapBuildVerticalParams);
        return linkedHashMap;
    }
}
