/*
 * Flattens a PoiCommonMobParams, found on a search tree entry under the default source key, into a
 * map of analytics parameters for one of three scopes. Session scope uses only the general params.
 * Module scope adds the module params. Page scope adds the page params and puts a page_ prefix on
 * poi_id, collect_info and every collect info map key. Each collect method starts from a new
 * LinkedHashMap and catches any Throwable, so the caller gets a map that may be empty or partly
 * filled. Router params go in first and the named keys after them, so a later non-null value for
 * the same key replaces an earlier one.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.detail.container.model.PoiCommonMobParams;
import com.ss.android.ugc.aweme.poi.detail.container.model.PoiGeneralCommonParams;
import com.ss.android.ugc.aweme.poi.detail.container.model.PoiModuleMobCommonParams;
import com.ss.android.ugc.aweme.poi.detail.container.model.PoiPageMobCommonParams;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PoiMobParamsUtils {
    public static final int DEFAULT_SOURCE = 0;

    /**
     * Returns null when the entry is null, when no binding is registered under source_default_key
     * for PoiCommonMobParams, or when the binding holds no source.
     */
    public static final PoiCommonMobParams getCommonParams(SearchTreeEntry entry) {
        SourceBinding binding;
        PoiCommonMobParams poiCommonMobParams;
        if (entry == null || (binding = SourceRegistry.getSource(entry, "source_default_key", PoiCommonMobParams.class, null)) == null || (poiCommonMobParams = (PoiCommonMobParams) binding.getSource()) == null) {
            return null;
        }
        return poiCommonMobParams;
    }

    /**
     * Module scope writes the general keys without a prefix, then the module keys and the module's
     * BTM report params. A null entry or missing params gives an empty map.
     */
    public static final Map collectModuleParams(SearchTreeEntry treeEntry) {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        try {
            SourceBinding binding;
            PoiCommonMobParams poiCommonMobParams;
            if (!(treeEntry == null || (binding = SourceRegistry.getSource(treeEntry, "source_default_key", PoiCommonMobParams.class, null)) == null || (poiCommonMobParams = (PoiCommonMobParams) binding.getSource()) == null)) {
                putModuleParams(poiCommonMobParams, linkedHashMap);
            }
        } catch (Throwable th) {
            // whatever was collected before the failure is still returned
        }
        return linkedHashMap;
    }

    /**
     * Page scope writes the general keys with a page_ prefix on poi id, collect info and the
     * collect info map keys, then the page params and the page's BTM values.
     */
    public static final Map collectPageParams(SearchTreeEntry treeEntry) {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        try {
            SourceBinding binding;
            PoiCommonMobParams poiCommonMobParams;
            if (!(treeEntry == null || (binding = SourceRegistry.getSource(treeEntry, "source_default_key", PoiCommonMobParams.class, null)) == null || (poiCommonMobParams = (PoiCommonMobParams) binding.getSource()) == null)) {
                putPageParams(poiCommonMobParams, linkedHashMap);
            }
        } catch (Throwable th) {
            // whatever was collected before the failure is still returned
        }
        return linkedHashMap;
    }

    /**
     * Session scope holds only the general keys, without a prefix, and has no module or page
     * layer.
     */
    public static final Map collectSessionParams(SearchTreeEntry treeEntry) {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        try {
            SourceBinding binding;
            PoiCommonMobParams poiCommonMobParams;
            if (!(treeEntry == null || (binding = SourceRegistry.getSource(treeEntry, "source_default_key", PoiCommonMobParams.class, null)) == null || (poiCommonMobParams = (PoiCommonMobParams) binding.getSource()) == null)) {
                putGeneralParams(poiCommonMobParams, linkedHashMap, false);
            }
        } catch (Throwable th) {
            // whatever was collected before the failure is still returned
        }
        return linkedHashMap;
    }

    /**
     * Dispatches on scope. A null scope makes the switch throw NullPointerException, and any scope
     * other than these three reaches NoWhenBranchException.
     */
    public static final Map collectParams(SearchTreeEntry treeEntry, ParamScope scope) {
        switch (scope) {
            case MODULE:
                return collectModuleParams(treeEntry);
            case PAGE:
                return collectPageParams(treeEntry);
            case SESSION:
                return collectSessionParams(treeEntry);
            default:
                throw new NoWhenBranchException();
        }
    }

    /**
     * Writes the general params into map, and does nothing when either the params or their general
     * part is null. isPage chooses the page_ prefix for poi id, collect info and every collect
     * info map key; all other keys are written without a prefix.
     */
    public static final void putGeneralParams(PoiCommonMobParams poiCommonMobParams, Map map, boolean isPage) {
        if (poiCommonMobParams != null) {
            PoiGeneralCommonParams poiGeneralCommonParams = poiCommonMobParams.getPoiGeneralCommonParams();
            if (poiGeneralCommonParams != null) {
                Map<String, String> poiRouterParams = poiGeneralCommonParams.getPoiRouterParams();
                // A null router map is replaced with an empty one, so putAll still runs but adds
                // nothing.
                if (poiRouterParams == null) {
                    poiRouterParams = EmptyCollections.emptyMap();
                }
                map.putAll(poiRouterParams);
                Map<String, String> collectInfoMap = poiGeneralCommonParams.getCollectInfoMap();
                if (collectInfoMap != null) {
                    for (Map.Entry entry : collectInfoMap.entrySet()) {
                        String key = (String) entry.getKey();
                        String value = (String) entry.getValue();
                        // Only keys that StringParser reports as non-empty are copied, and
                        // putIfNotNull leaves out null values. For example, the key has_product
                        // with isPage true is stored as page_has_product.
                        if (StringParser.isNotEmpty(key)) {
                            if (isPage) {
                                ParamMapUtils.putIfNotNull(StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("page_").append(key)), (Object) value, map);
                            } else {
                                ParamMapUtils.putIfNotNull((Object) key, (Object) value, map);
                            }
                        }
                    }
                }
                if (isPage) {
                    ParamMapUtils.putIfNotNull("page_poi_id", poiGeneralCommonParams.getPoiId(), map);
                    ParamMapUtils.putIfNotNull("page_collect_info", poiGeneralCommonParams.getCollectInfo(), map);
                } else {
                    ParamMapUtils.putIfNotNull("poi_id", poiGeneralCommonParams.getPoiId(), map);
                    ParamMapUtils.putIfNotNull("collect_info", poiGeneralCommonParams.getCollectInfo(), map);
                }
                // These keys are shared by every scope and never take a prefix.
                ParamMapUtils.putIfNotNull("initial_poi_enter_from", poiGeneralCommonParams.getInitialPoiEnterFrom(), map);
                ParamMapUtils.putIfNotNull("initial_poi_enter_method", poiGeneralCommonParams.getInitialPoiEnterMethod(), map);
                ParamMapUtils.putIfNotNull("initial_poi_from_group_id", poiGeneralCommonParams.getInitialPoiFromGroupId(), map);
                ParamMapUtils.putIfNotNull("poi_session_id", poiGeneralCommonParams.getPoiSessionId(), map);
                ParamMapUtils.putIfNotNull("local_service_key_category", poiGeneralCommonParams.getLocalServiceKeyCateGory(), map);
                ParamMapUtils.putIfNotNull("initial_poi_id", poiGeneralCommonParams.getInitialPoiId(), map);
                ParamMapUtils.putIfNotNull("group_id", poiGeneralCommonParams.getGroupId(), map);
                ParamMapUtils.putIfNotNull("from_group_id", poiGeneralCommonParams.getFromGroupId(), map);
                ParamMapUtils.putIfNotNull("poi_detail_enter_from", poiGeneralCommonParams.getPoiDetailEnterFrom(), map);
                ParamMapUtils.putIfNotNull("poi_detail_enter_method", poiGeneralCommonParams.getPoiDetailEnterMethod(), map);
                ParamMapUtils.putIfNotNull("enable_location", poiGeneralCommonParams.getEnableLocation(), map);
                ParamMapUtils.putIfNotNull("utm_source", poiGeneralCommonParams.getUtmSource(), map);
            }
        }
    }

    /**
     * Requires non-null params: the general keys are written first, then poiCommonMobParams is
     * read directly without a null check.
     */
    public static final void putModuleParams(PoiCommonMobParams poiCommonMobParams, Map map) {
        putGeneralParams(poiCommonMobParams, map, false);
        PoiModuleMobCommonParams poiModuleMobCommonParams = poiCommonMobParams.getPoiModuleMobCommonParams();
        if (poiModuleMobCommonParams != null) {
            ParamMapUtils.putIfNotNull("current_page", poiModuleMobCommonParams.getCurrentPage(), map);
            ParamMapUtils.putIfNotNull("enter_from", poiModuleMobCommonParams.getEnterFrom(), map);
            ParamMapUtils.putIfNotNull("ttls_rd_poi_data_source", poiModuleMobCommonParams.getTtlsRdDataSource(), map);
            // Each BTM entry with a non-empty key and a non-null value is copied as is, after the
            // fixed module keys, so it can replace one of them.
            Map<String, String> btmReportParams = poiModuleMobCommonParams.getBtmReportParams();
            if (btmReportParams != null) {
                for (Map.Entry entry : btmReportParams.entrySet()) {
                    String key = (String) entry.getKey();
                    String value = (String) entry.getValue();
                    if (StringParser.isNotEmpty(key)) {
                        ParamMapUtils.putIfNotNull((Object) key, (Object) value, map);
                    }
                }
            }
        }
    }

    /**
     * Unlike putModuleParams, this accepts null params and leaves the map untouched. The page keys
     * current_page, enter_from and ttls_rd_poi_data_source use the same names as in module scope,
     * so only the general part differs, by its prefix.
     */
    public static final void putPageParams(PoiCommonMobParams poiCommonMobParams, Map map) {
        putGeneralParams(poiCommonMobParams, map, true);
        if (poiCommonMobParams != null) {
            PoiPageMobCommonParams poiPageMobCommonParams = poiCommonMobParams.getPoiPageMobCommonParams();
            if (poiPageMobCommonParams != null) {
                ParamMapUtils.putIfNotNull("current_page", poiPageMobCommonParams.getCurrentPage(), map);
                ParamMapUtils.putIfNotNull("enter_from", poiPageMobCommonParams.getEnterFrom(), map);
                ParamMapUtils.putIfNotNull("ttls_rd_poi_data_source", poiPageMobCommonParams.getTtlsRdDataSource(), map);
                // Page BTM values are added last, so a BTM key that matches an earlier key
                // replaces its value.
                Map<String, String> btmReportParams = poiPageMobCommonParams.getBtmReportParams();
                if (btmReportParams != null) {
                    for (Map.Entry entry : btmReportParams.entrySet()) {
                        String key = (String) entry.getKey();
                        String value = (String) entry.getValue();
                        if (StringParser.isNotEmpty(key)) {
                            ParamMapUtils.putIfNotNull((Object) key, (Object) value, map);
                        }
                    }
                }
            }
        }
    }
}
