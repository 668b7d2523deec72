/*
 * Binds a dynamic card's patch to its component state manager each time bind runs. It first builds
 * one parameter map from the route params, fields taken from the patch and values read from the
 * search context. It then takes one of three paths. Reload runs when the patch is unbound, the
 * global adaptive mode has changed and a reload event exists. Update runs when the patch hash has
 * changed. Otherwise it diffs the bind-key maps and chooses between load, update and a reuse
 * dispatch. The last* fields carry the previous bind's state into the next choice; activate,
 * release and pause do nothing.
 */
package app.ui

import android.text.TextUtils

import com.bytedance.ropa.encrypt.RopaEncrypt
import com.ss.android.ugc.aweme.search.lynx.core.ui.viewholder.DynamicViewHolder
import com.ss.android.ugc.aweme.search.source.neo.ISearchContextAbility
import com.ss.android.ugc.effectmanager.common.utils.toMap

import org.json.JSONObject

class DynamicPatchBinder(
    val params: DynamicViewState
) : DynamicViewLifecycle {

    /**
     * Resolved once, when the binder is built; construction throws if the scope has no current
     * value.
     */
    val componentStateManager = requireNotNull(params.scope.current())

    // Cache for previous state
    var lastPatchHash: Int? = null
    /**
     * Seeded from the global search param, so the first bind compares against the mode seen at
     * construction.
     */
    var lastMode: String = (SearchContexts.global().searchParam().get() as SearchParam).adaptiveMode
    /**
     * Seeded the same way; the reload, update and reuse checks read it as the previous bind's
     * buffer percent.
     */
    var lastBufferPercent: Int = (SearchContexts.global().searchParam().get() as SearchParam).bufferPercent
    /**
     * Duration of the previous bind, compared with the next one's at the end of bind.
     */
    var lastDurationMs: Long = 0

    /**
     * Lazy, so the holder lookup and its null check happen on first use inside bind.
     */
    val viewHolder by lazy {
        requireNotNull(DynamicStateHelper.getHolder(params))
    }

    override fun bind() {
        // Start time for the bind duration computed at the end.
        val currentTimeMillis = System.currentTimeMillis()
        val dynamicPatch = requireNotNull(DynamicStateHelper.getPatch(params))
        val paramMap = requireNotNull(params.params.current())
        // May be null or the same object as paramMap; the diff scene relies on both cases.
        val currentBindKeyMaps = params.params.previous

        AwemeCache.putAwemes(dynamicPatch.awemeList)
        AwemeCache.putTabAwemes(dynamicPatch.awemeMultiTabList)

        // Only set when SSR info is present; otherwise any earlier LynxSSRConfig param is left as
        // it was.
        params.ssrInfo.current()?.let { ssrInfo ->
            componentStateManager.setParam(
                LynxSSRConfig::class.java,
                SsrResultParser.decodeSsrSource(ssrInfo)
            )
        }

        val fragment = params.extra.current()?.fragment()
        val holder = DynamicStateHelper.getHolder(params)
        // Null when there is no holder, in which case the entrance is resolved from the fragment
        // alone.
        val activity = holder?.itemView?.let { ViewContainers.findContainer(it) }
        val pageHelper = PageHelper.resolveEntrance(fragment, activity)

        // Starts from the current params, so sessionid and lynxBindTime overwrite same-named keys
        // from paramMap; the two entrance keys are added only when an entrance helper resolves.
        val dynamicParams = ParamMap<String, Any?>().apply {
            putAll(paramMap)
            put("sessionid", -1)
            put("lynxBindTime", System.currentTimeMillis().toString())
            pageHelper?.let {
                put("root_enter_from_type", it.ecSearchEntranceValue.toString())
                put("keep_tab_position", it.keepTabPosition.toString())
            }
        }

        dynamicPatch.docId?.let { dynamicParams.put("docId", it) }
        dynamicPatch.alaSrc?.let { dynamicParams.put("alaSrc", it) }
        // Each entry with a non-empty key and value is decrypted. An exception stops the loop and
        // keeps the entries decoded so far, and the map is put even when empty.
        if (dynamicPatch.encodedSequence != null) {
            val decodedSequence = LinkedHashMap<String, Any?>()
            val encodedSequence = dynamicPatch.encodedSequence
            try {
                for ((key, value) in JSONObject(encodedSequence).toMap()) {
                    if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value.toString())) {
                        decodedSequence[key] = RopaEncrypt.getDecryptSeq(value.toString()).data
                    }
                }
            } catch (e: Exception) {
                // Entries that cannot be decoded are left out
            }
            dynamicParams.put("decodedSequence", decodedSequence)
        }
        if (dynamicPatch.nearByAuth != null) {
            val nearByAuth = dynamicPatch.nearByAuth
            if (nearByAuth != null) {
                // Location is added only when the conversion returns a non-null value.
                LocationParams.toJson(nearByAuth)?.let { dynamicParams.put("location", it) }
            }
        }

        val commonParams = ParamMap<String, Any?>()
        val ability: ISearchContextAbility = SearchContexts.from(viewHolder.itemView)
        val entranceParam = ability.entranceParam().get() as EntranceParam
        val searchParam = ability.searchParam().get() as SearchParam
        val rankParam = ability.rankParam().get() as RankParam
        val sessionParam = ability.sessionParam().get() as SessionParam
        val groupParam = ability.groupParam().get() as GroupParam
        val keywordParam = ability.keywordParam().get() as KeywordParam
        val inspireParam = ability.inspireParam().get() as SessionParam
        val keyword = searchParam.keyword
        // Falls back to the keyword param when the search keyword is empty.
        val searchKeyword = if (keyword.length <= 0) keywordParam.keyword else keyword
        val requestDuration = RequestTimings.durationOf(searchParam.searchTypePosition)
        commonParams.put("requestInfo", MapFactory.singleEntry(Pair("duration", requestDuration)))
        commonParams.put("searchKeyword", searchKeyword)
        commonParams.put("enterFrom", searchParam.enterFrom())
        commonParams.put("searchId", searchParam.searchId)
        commonParams.put("searchType", searchParam.searchType)
        PreSearchState.preSearchId?.let { commonParams.put("preSearchId", it) }
        commonParams.put("enterMethod", searchParam.enterMethod)
        commonParams.put("searchSessionId", sessionParam.searchSessionId)
        commonParams.put("endToEndSearchSessionId", sessionParam.endToEndSessionId.toString())
        commonParams.put(
            "switchTabType",
            SwitchTabTypes.resolve(searchParam.enterMethod, searchParam.tabSwitchSource)
        )
        commonParams.put("searchEntrance", entranceParam.searchEntrance)
        commonParams.put("enterFromSub", entranceParam.enterFromSub)
        commonParams.put("dynamicTabImprId", (ability.tabImprParam().get() as TabImprParam).imprId)
        commonParams.put("searchTypePosition", searchParam.searchTypePosition)
        // Subtab position and name are added only for the switch_tab enter method.
        if (searchParam.enterMethod == "switch_tab") {
            val subtabPosition = (ability.subtabParam().get() as SubtabParam).position
            commonParams.put("fromSearchSubtabPosition", subtabPosition)
            SubtabNames.nameAt(subtabPosition)?.let {
                commonParams.put(ParamKeys.format("from_search_subtab"), it)
            }
        }
        commonParams.put("lastFromGroupId", groupParam.lastFromGroupId)
        commonParams.put("rank", rankParam.rank)
        // A null universal rank is sent as -1.
        commonParams.put("universalRank", rankParam.universalRank ?: -1)
        val logPb = rankParam.logPb
        // An empty logPb is replaced by the current adaptive mode.
        commonParams.put("logPb", if (logPb.length == 0) searchParam.adaptiveMode else logPb)
        commonParams.put("isPreload", rankParam.isPreload)
        // Adds the rank param's bind time only if no earlier put in this map used that key.
        if (!commonParams.containsKey("lynxBindTime")) {
            commonParams.put("lynxBindTime", rankParam.lynxBindTime)
        }
        inspireParam.inspireId?.let { commonParams.put("inspire_id", it) }
        commonParams.put("isSparkLite", 1)

        val finalParams = ParamMerger.merge(dynamicParams, commonParams)

        val rawData = dynamicPatch.rawData
        val currentMode = (SearchContexts.global().searchParam().get() as SearchParam).adaptiveMode
        // A reload event must already be present in the spark context for the reload path to be
        // taken.
        val hasReloadEvent = componentStateManager.sparkContext?.find(DynamicReloadEvent::class.java) != null
        // True only for a patch not yet bound whose global adaptive mode differs from the mode
        // recorded at the last bind.
        val isShallowDiff = !dynamicPatch.bindStatus() && 
            lastMode != currentMode 
        
        // Branch order matters: when the reload conditions hold, a changed hash still takes the
        // reload path, not the update path.
        when {
            // Reload scene
            isShallowDiff && hasReloadEvent -> {
                // 1. Reset lifecycle states
                val scheduler = componentStateManager.scheduler()
                // Intentionally empty passes over the stage states
                for (entry in scheduler.states.entries) { }
                // Every observer registered for ON_RELOAD gets a new StageRecord in place of its
                // old state before the reload event is dispatched.
                val reloadObservers = scheduler.observers.entries.filter {
                    it.value.lifecycleStages.contains(LifecycleStage.ON_RELOAD)
                }
                for (entry in reloadObservers) {
                    val key = entry.key
                    scheduler.states.remove(key)
                    scheduler.states[key] = StageRecord()
                }
                for (entry in scheduler.states.entries) { }
                // 2. Set reload event parameters
                componentStateManager.setParam(
                    DynamicReloadEvent::class.java,
                    DynamicReloadEvent(componentStateManager.schemaUrl, rawData, finalParams)
                )
                // 3. Dispatch reload event
                componentStateManager.dispatch(LifecycleStage.ON_RELOAD, null)

                LogBuilders.flush(
                    LogBuilders.obtain().append("reload\uff1a").append(lastBufferPercent).append(' ')
                        .append(lastPatchHash)
                )
            }

            // Update scene
            lastPatchHash != null && lastPatchHash != dynamicPatch.hashCode() -> {
                // Content changed since the last bind, so data is updated in place instead of
                // reloading.
                componentStateManager.updateData(rawData, finalParams)
                val bufferPercent = (SearchContexts.global().searchParam().get() as SearchParam).bufferPercent
                // Example: previous buffer percent not in preload mode and new value 3 records the
                // card key and sets HitPredict(true); a new value of 5 does neither here.
                if (!PreloadSettings.isPreloadMode(lastBufferPercent) &&
                    (bufferPercent == 1 || bufferPercent == 3 || bufferPercent == 4)
                ) {
                    DynamicPatchRecorder.reloadedKeys.value.add(DynamicStateHelper.getKey(params))
                    componentStateManager.setParam(
                        HitPredict::class.java,
                        HitPredict(true)
                    )
                }
                LogBuilders.flush(
                    LogBuilders.obtain().append("update when content change: ").append(lastBufferPercent)
                        .append(' ').append(lastPatchHash)
                )
            }

            // Diff scene
            else -> {
                // Different map objects start as different; the same object means no difference.
                var hasDifference = currentBindKeyMaps !== paramMap
                // A key-by-key compare runs only when both maps are non-empty and the same size;
                // otherwise the reference result stands.
                if (hasDifference && currentBindKeyMaps != null && currentBindKeyMaps.isNotEmpty() &&
                    paramMap.isNotEmpty() && currentBindKeyMaps.size == paramMap.size
                ) {
                    hasDifference = false
                    for ((key, value) in currentBindKeyMaps) {
                        // Keys in this set never count as differences. Example: {a=1, t=5} against
                        // {a=1, t=6} with t ignored gives no difference.
                        val ignoredKeys = BindKeyFilters.ignoredKeys.value
                        if (!ignoredKeys.contains(key) &&
                            (!paramMap.containsKey(key) || value != paramMap[key])
                        ) {
                            hasDifference = true
                            break
                        }
                    }
                }
                if (hasDifference) {
                    // In pre-layout mode, changed params update the data instead of doing a full
                    // load.
                    if (params.loadMode.current() == LynxCardMode.PRE_LAYOUT) {
                        componentStateManager.updateData(rawData, finalParams)
                    } else {
                        componentStateManager.load(rawData, finalParams)
                        LogBuilders.flush(
                            LogBuilders.obtain().append("normal load dynamic ").append(dynamicPatch.hashCode())
                        )
                    }
                } else {
                    // Reuse is dispatched only on a move into a value in {1, 3, 4, 5}. Example:
                    // last 2 and new 3 dispatches ON_REUSE; last 3 and new 3 does nothing.
                    val newBufferPercent = (SearchContexts.global().searchParam().get() as SearchParam).bufferPercent
                    val isVisible = lastBufferPercent == 3 || lastBufferPercent == 1 ||
                            lastBufferPercent == 4 || lastBufferPercent == 5
                    if (!isVisible && (newBufferPercent == 3 || newBufferPercent == 1 ||
                                newBufferPercent == 4 || newBufferPercent == 5)
                    ) {
                        componentStateManager.dispatch(LifecycleStage.ON_REUSE, null)
                    }
                }
            }
        }
        // Runs after every path, so the next bind sees the toggled status and this bind's hash,
        // mode and buffer percent.
        dynamicPatch.switchBindStatus()
        lastPatchHash = dynamicPatch.hashCode()
        lastMode = (SearchContexts.global().searchParam().get() as SearchParam).adaptiveMode
        lastBufferPercent = (SearchContexts.global().searchParam().get() as SearchParam).bufferPercent
        
        val currentEndTime = System.currentTimeMillis()
        val duration = currentEndTime - currentTimeMillis

        // Global bind counter. The next statement stores the larger of this bind's duration and
        // this binder's previous one, a maximum over two consecutive binds rather than over all
        // binds.
        DynamicBindStats.bindCount++

        DynamicViewHolder.maxBindDurationMs = if (duration > lastDurationMs) duration else lastDurationMs
        lastDurationMs = duration
    }

    /**
     * These lifecycle hooks do nothing; all of the work happens in bind.
     */
    override fun activate() { }
    override fun release() { }
    override fun pause() { }
}
