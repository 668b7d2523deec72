package app.ui

import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector
import com.zenlafen.tasm.TemplateData
import com.ss.android.ugc.aweme.discover.mixfeed.DynamicPatch
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeedList
import com.ss.android.ugc.aweme.search.source.neo.ISearchContextAbility
import kotlin.jvm.internal.AFwS183S0000000_9
import org.json.JSONObject
import runnables.PatchPrebuildRunnable
import java.util.concurrent.ConcurrentHashMap

/**
 * Builds TemplateData for mix feed cards from their DynamicPatch.
 *
 * Two building paths:
 *
 * 1. **Patch-based** ([buildTemplateDataFromPatch]): used when
 *    [UrlSchemaChecker.isSearchSchema] returns false. Fills the TemplateData directly
 *    from patch.rawData, nearByAuth and the given params.
 *
 * 2. **Request-data based** ([buildTemplateDataCached] / [buildTemplateDataBySchema]):
 *    used otherwise. Builds a SearchRequestData from the raw data (or from template data
 *    cached in [patchCache]), adds the params, then builds the TemplateData.
 */
object PatchDataBuilder2 : SearchBridgeKeys() {

    // ── Cache management ────────────────────────────────────────────────────
    // Lazily created map from patch cache key to prebuilt TemplateData.
    @JvmField
    val patchCache = LazyFactory2.create(AFwS183S0000000_9.`get$arr$`(751))

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun templateCache(): ConcurrentHashMap<Int, TemplateData> =
        patchCache.value as ConcurrentHashMap<Int, TemplateData>

    /**
     * Build the TemplateData update for a patch bound to [binder].
     *
     * Returns null when the diff judgement is enabled and the schema is a search schema.
     * When the binder already holds params, only changed keys are set and keys that are
     * gone are cleared.
     */
    @JvmStatic
    fun buildTemplateData(
        binder: EntityPatchBinder,
        patch: DynamicPatch,
        params: EventParams11
    ): TemplateData? {
        if (PatchFeatureConfig.getConfig().predictUpdateDiffJudgeBIZ &&
            UrlSchemaChecker.isSearchSchema(patch.schema.orEmpty())
        ) {
            return null
        }
        val prev = binder.lastPatch
        val template: TemplateData = if (prev?.rawData == patch.rawData) {
            // same raw data — nothing to parse again
            TemplateData.LJII("")
        } else {
            TemplateData.LJII(patch.rawData.orEmpty())
        }
        val key = binder.lastParams
        if (key == null) {
            // First time — inject all params
            for ((k, v) in params) {
                template.LJIILIIL(k, v)
            }
        } else {
            for ((k, v) in params) {
                if (key[k] != v) template.LJIILIIL(k, v)
            }
            for ((k, _) in key) {
                if (!params.containsKey(k)) template.LJIILIIL(k, null)
            }
        }
        return template
    }

    // ── Factory helpers ──────────────────────────────────────────────────────

    /**
     * Select the correct build path based on the item's schema.
     * [UrlSchemaChecker.isSearchSchema] returns true
     * -> request-data based path (buildTemplateDataCached)
     * else -> Patch-based path (buildTemplateDataFromPatch)
     */
    @JvmStatic
    fun selectTemplateData(
        patch: DynamicPatch,
        params: Map<String, Any?>?,
        keys: ServiceContainer?
    ): TemplateData? {
        val useCachePath = UrlSchemaChecker.isSearchSchema(patch.schema.orEmpty())
        return if (useCachePath) {
            buildTemplateDataCached(patch, params, keys)
        } else {
            buildTemplateDataFromPatch(patch, params)
        }
    }

    /**
     * Build TemplateData from an explicit schema + template string.
     *
     * @return TemplateData
     */
    @JvmStatic
    fun buildTemplateDataFromString(
        schema: String?,
        templateString: String?,
        params: Map<String, Any?>,
        keys: ServiceContainer?
    ): TemplateData {
        return if (UrlSchemaChecker.isSearchSchema(schema)) {
            buildTemplateDataBySchema(schema, templateString, params, keys)
        } else {
            TemplateData.LJII(templateString).also { data ->
                val jsonObj = JSONObject().apply {
                    for ((k, v) in params) put(k, v)
                }
                jsonObj.keys().forEach { key ->
                    data.LJIILIIL(key, jsonObj[key])
                }
            }
        }
    }

    // ── Request-data path ────────────────────────────────────────────────────

    /**
     * Request-data based build for search schemas.
     * Reuses template data from [patchCache] when the schema is enabled for it, then adds
     * the search context params and the patch extras.
     */
    @JvmStatic
    fun buildTemplateDataCached(
        patch: DynamicPatch,
        params: Map<String, Any?>?,
        keys: ServiceContainer?
    ): TemplateData? {
        // Step 1: take prebuilt template data out of the cache when the schema allows it
        val cachedPatchData: TemplateData? = if (ExperimentGate20.isEnabled(patch.schema.orEmpty())) {
            templateCache().remove(patchCacheKey(patch))
        } else null

        // Step 2: merge request params with the search context and the patched aweme lists
        val mergedParams = params?.toMutableMap()?.also { map ->
            addSearchContextParams(keys, map)
            if (LynxAwemeToFEByNeededOptHolder.isWhiteListed(patch.schema)) {
                replaceAwemeListsInMap(keys, map)
            }
        }

        // Step 3: build request data, from the cached template data if there is one
        val requestData = if (cachedPatchData != null) {
            SearchRequestData(cachedPatchData)
        } else {
            SearchRequestData(patch.rawData.orEmpty())
        }
        requestData.applyParams(cachedPatchData != null, mergedParams, false)
        requestData.bindContext(keys)

        // Step 4: Patch-specific enrichments
        if (PatchExperimentSwitch.isEnabled()) {
            applyPatchExtras(patch, requestData, keys)
        } else {
            if (patch.nearByAuth != null) {
                NearByAuthConverter.fillLocation(patch, requestData)
            }
            if (patch.encodedSequence != null) {
                PatchSequenceDecoder.decode(patch, requestData)
            }
            PatchIdsFiller.fill(patch, requestData)
            SearchRequestInfoHelper.fill(keys, requestData)
        }
        return requestData.build(patch.schema ?: keys?.currentSchema())
    }

    /**
     * Request-data based build for an explicit schema and template string.
     */
    @JvmStatic
    fun buildTemplateDataBySchema(
        schema: String?,
        templateString: String?,
        params: Map<String, Any?>?,
        keys: ServiceContainer?
    ): TemplateData {
        if (params != null) {
            val mergedParams = LinkedHashMap(params)
            addSearchContextParams(keys, mergedParams)
            if (LynxAwemeToFEByNeededOptHolder.isWhiteListed(schema)) {
                replaceAwemeListsInMap(keys, mergedParams)
            }
            val requestData = SearchRequestData(templateString)
            requestData.applyParams(false, mergedParams, false)
            requestData.bindContext(keys)
            return requestData.build(schema)
        }
        return SearchRequestData(templateString).build(schema)
    }

    // ── Enrichment helpers ──────────────────────────────────────────────────

    @JvmStatic
    fun applyPatchExtras(
        patch: DynamicPatch,
        requestData: SearchRequestData,
        keys: ServiceContainer?
    ) {
        if (patch.nearByAuth != null) {
            NearByAuthConverter.fillLocation(patch, requestData)
        }
        if (patch.encodedSequence != null) {
            PatchSequenceDecoder.decode(patch, requestData)
        }
        PatchIdsFiller.fill(patch, requestData)
        SearchRequestInfoHelper.fill(keys, requestData)
    }

    /**
     * Compute the cache key of a DynamicPatch from its raw data and raw aweme list.
     */
    @JvmStatic
    fun patchCacheKey(patch: DynamicPatch): Int {
        val rawDataHash = patch.rawData?.hashCode() ?: 0
        val listRawHash = patch.awemeListRaw?.hashCode() ?: 0
        return rawDataHash * 31 + listRawHash
    }

    /**
     * Dependent data stored for the container's schema, or else the keys held by the container.
     */
    @JvmStatic
    fun resolveCachedValue(keys: ServiceContainer?): Any? {
        val schemaKey = MixFeedMapper.schemaKey(keys?.currentSchema())
        val cached = (DependentKeysStore.keysBySchema.value as Map<*, *>)[schemaKey]
        if (cached == null) {
            return keys?.getAbility(FEAwemeDependentKeys::class.java)?.keys
        }
        return cached
    }

    // ── Aweme list replacement ─────────────────────────────────────────────

    /**
     * Patch every item of an aweme list with the dependent data.
     * Returns the original list when there is no dependent data or patching fails.
     */
    @JvmStatic
    fun replaceAwemeList(keys: ServiceContainer?, items: List<Any?>): List<Any?> {
        return try {
            val dependentData: Any? = if (LynxPreRenderConfig.isAwemeBySettingsEnabled()) {
                resolveCachedValue(keys)
            } else {
                keys?.getAbility(FEAwemeDependentKeys::class.java)?.keys
            }
            if (dependentData == null) {
                return items
            }
            val startTime = System.currentTimeMillis()
            val result = items.map { originalItem ->
                MixFeedMapper.applyPatch(originalItem, dependentData)
            }
            PerfStats.replaceCostMs = System.currentTimeMillis() - startTime
            result
        } catch (e: Exception) {
            // any failure keeps the original list
            PerfStats.replaceCostMs = -1
            items
        }
    }

    /**
     * Replace aweme list inside multi_tab_list structure.
     *
     * For multi-tab feeds, each tab contains a "tab_aweme_list" array.
     * Each item in the array is processed through the field patch engine.
     */
    @JvmStatic
    fun replaceMultiTabAwemeList(keys: ServiceContainer?, items: List<Any?>): List<Any?> {
        return try {
            val dependentData: Any? = if (LynxPreRenderConfig.isAwemeBySettingsEnabled()) {
                resolveCachedValue(keys)
            } else {
                keys?.getAbility(FEAwemeDependentKeys::class.java)?.keys
            }
            if (dependentData == null) {
                return items
            }
            val startTime = System.currentTimeMillis()
            val result = items.map { tabEntry ->
                val patchedTab = ArrayList<Any?>()
                @Suppress("UNCHECKED_CAST")
                val awemeList = (tabEntry as? Map<String, Any?>)
                    ?.get("tab_aweme_list")
                if (awemeList is List<*>) {
                    for (item in awemeList) {
                        patchedTab.add(MixFeedMapper.applyPatch(item, dependentData))
                    }
                }
                // Copy the tab with the patched list; an entry that is no map fails the whole replacement
                @Suppress("UNCHECKED_CAST")
                val original = tabEntry as Map<Any?, Any?>
                val updatedTab = LinkedHashMap(original)
                    .apply {
                        put("tab_aweme_list", patchedTab)
                    }
                updatedTab
            }
            PerfStats.replaceCostMs = System.currentTimeMillis() - startTime
            result
        } catch (e: Exception) {
            PerfStats.replaceCostMs = -1
            items
        }
    }

    // ── Cache helpers ────────────────────────────────────────

    /**
     * Whether the schema's "enable_clipped_data" query parameter is 1.
     */
    @JvmStatic
    fun isClippedDataEnabled(schema: String?): Boolean {
        val parsedUri = UriProtector.parse(schema)
        val enableValue = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(parsedUri, "enable_clipped_data")
        return enableValue != null && CastIntegerProtector.parseInt(enableValue) == 1
    }

    /**
     * Drop cached template data whose patch is no longer in the feed list, and hand the
     * feeds that have no cached entry yet to a background task.
     */
    @JvmStatic
    fun cleanupPatchCache(feedList: SearchMixFeedList) {
        if (!ListCleanupSwitch.isEnabled()) return
        val activeIds = LinkedHashSet<Int>()
        val leftoverData = ArrayList<SearchMixFeed>()
        feedList.mItems?.forEach { entity ->
            entity?.dynamicPatch?.let { patch ->
                if (patch.schema != null && ExperimentGate20.isEnabled(patch.schema)) {
                    val key = patchCacheKey(patch)
                    activeIds.add(key)
                    if (!templateCache().containsKey(key)) {
                        leftoverData.add(entity)
                    }
                }
            }
        }
        if (templateCache().isNotEmpty()) {
            for (cachedId in templateCache().keys) {
                if (cachedId !in activeIds) {
                    templateCache().remove(cachedId)
                }
            }
        }
        if (leftoverData.isNotEmpty()) {
            // feeds missing from the cache go to a background task
            SearchExecutors.background().execute(PatchPrebuildRunnable(leftoverData, 199))
        }
    }

    /**
     * Replace the "aweme_list" and "aweme_multi_tab_list" entries of the params with
     * their patched versions.
     */
    @JvmStatic
    fun replaceAwemeListsInMap(keys: ServiceContainer?, params: MutableMap<String, Any?>) {
        (params["aweme_list"] as? List<Any?>)?.let { list ->
            params["aweme_list"] = replaceAwemeList(keys, list)
        }
        (params["aweme_multi_tab_list"] as? List<Any?>)?.let { list ->
            params["aweme_multi_tab_list"] = replaceMultiTabAwemeList(keys, list)
        }
    }

    /**
     * Add the search context's key params whose normalized key is listed in the
     * container's dependent keys to the merged map.
     */
    @JvmStatic
    fun addSearchContextParams(keys: ServiceContainer?, map: MutableMap<String, Any?>) {
        val dslKeys = keys?.getAbility(FEDependentKeys::class.java) ?: return
        val filteredKeys = dslKeys.keys ?: return

        val searchAbility = keys.getAbility(ISearchContextAbility::class.java)
        // Collect the key params of every search source
        val engineResults = ListUtils9.filterNotNull(
                arrayOf(
                    searchAbility?.firstSearchSource(),
                    searchAbility?.secondSearchSource(),
                    searchAbility?.thirdSearchSource(),
                    searchAbility?.fourthSearchSource(),
                    searchAbility?.fifthSearchSource(),
                    searchAbility?.sixthSearchSource(),
                )
            )
        // Filter and collect matching key-value pairs
        val filteredPairs = engineResults.mapNotNull { currentResult ->
                val paramMap = currentResult?.paramsProvider()?.keyParams()
                paramMap?.mapNotNull { (rawKey, value) ->
                        val normalizedKey = KeyNormalizer2.normalize(rawKey)
                        if (normalizedKey in filteredKeys && value != null) {
                            normalizedKey to value
                        } else null
                    }
            }
            .flatten()
        // Merge extracted params into the map
        map.putAll(MapUtils5.toMap(filteredPairs))
    }

    /**
     * Build TemplateData from DynamicPatch for non-search schemas.
     *
     * Fills the TemplateData from patch.rawData and the params, maps nearByAuth to the
     * "location" field and adds docId and alaSrc when present.
     */
    @JvmStatic
    fun buildTemplateDataFromPatch(
        patch: DynamicPatch,
        params: Map<String, Any?>?
    ): TemplateData {
        val template = TemplateData.LJII(patch.rawData.orEmpty())

        // Inject nearByAuth as "location" field
        val nearByAuth = patch.nearByAuth
        val nearByData = if (nearByAuth != null) NearByAuthConverter.toJson(nearByAuth) else null
        // Merge params into JSONObject
        val merged = JSONObject().apply {
            params?.forEach { (k, v) -> put(k, v) }
        }
        merged.keys().forEach { k ->
            template.LJIILIIL(k, merged.get(k))
        }
        if (nearByData != null) template.LJIILIIL("location", nearByData)
        // Inject patch-level fields
        patch.docId?.let { template.LJIILIIL("docId", it) }
        patch.alaSrc?.let { template.LJIILIIL("alaSrc", it) }
        return template
    }
}
