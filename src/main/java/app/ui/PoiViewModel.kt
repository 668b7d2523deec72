/*
 * Supplies tracking data for a POI detail page's Slash components on behalf of the fragment passed
 * in. The bindData, show and reportEvent hooks each collect the same base fields and pass them to
 * a PoiSlashTracker call. Those fields are the page type, the component's instance id and update
 * type, POI id, entry info and collect info. sessionParams and enterParams return ordered maps
 * built from the same entry info. All hooks share one lazily fixed start time and session id.
 */
package app.ui

import android.os.SystemClock
import com.ss.android.ugc.aweme.poi.detail.basicinfo.IPoiSlashContextAbility
import com.ss.android.ugc.aweme.poi.detail.container.slash.PoiDetailSlashFragment
import com.ss.android.ugc.aweme.slash.component.BaseComponentData

/**
 * POI 详情页 Slash 组件的埋点参数提供者。
 */
class PoiViewModel(val fragment: PoiDetailSlashFragment) : PopupComponentHost {
    /**
     * Lazy, so the clock is read on the first access and not at construction. Durations therefore
     * count from the first tracking call, which itself reports about 0. NONE mode adds no locking,
     * so it must be read from one thread only.
     */
    val startTime: Long by lazy(LazyThreadSafetyMode.NONE) {
        System.currentTimeMillis()
    }
    /**
     * Generated once on first access, then reused by every event and by sessionParams for this
     * instance.
     */
    val sessionId: String by lazy(LazyThreadSafetyMode.NONE) {
        PoiSlashUtils.generateSessionId()
    }

    /**
     * Returns true only if the registry finds the ability for the fragment's host and
     * isSlashEnabled() is true. A missing ability gives false.
     */
    fun hasPoiAbility(): Boolean {
        val hostContext = AbilityScope.hostOf(fragment, null)
        return AbilityRegistry.getAbility(hostContext, IPoiSlashContextAbility::class.java, null)?.isSlashEnabled() ?: false
    }

    private fun rootTrackEnterParams(): Map<String, Any?> {
        // A null detailState or null data gives null enterInfo. Data of any other type makes the
        // cast throw ClassCastException.
        val enterInfo = (fragment.detailState?.data as PoiDetailParams?)?.enterInfo
        val params = LinkedHashMap<String, Any?>()
        TrackParamUtils.putIfPresent(params, "enter_from", enterInfo?.enterFrom)
        TrackParamUtils.putIfPresent(params, "enter_method", enterInfo?.enterMethod)
        TrackParamUtils.putIfPresent(params, "initial_poi_enter_from", enterInfo?.initialEnterFrom)
        TrackParamUtils.putIfPresent(params, "initial_poi_enter_method", enterInfo?.initialEnterMethod)
        return params
    }

    /**
     * A new LinkedHashMap is built on each call, so keys keep their insertion order.
     */
    private fun rootTrackSessionParams(): Map<String, Any?> {
        val enterInfo = (fragment.detailState?.data as PoiDetailParams?)?.enterInfo
        val params = LinkedHashMap<String, Any?>()
        TrackParamUtils.putIfPresent(params, "session_id", sessionId)
        TrackParamUtils.putIfPresent(
            params,
            "is_first_enter_page",
            when {
                // The flags are inverted. hasEnterPoi true means not the first entry, so it writes
                // "0". False writes "1". Null passes an empty string on to putIfPresent.
                enterInfo?.hasEnterPoi == true -> "0"
                enterInfo?.hasEnterPoi == false -> "1"
                else -> ""
            },
        )
        TrackParamUtils.putIfPresent(
            params,
            "is_first_enter_same_poi_page",
            when {
                enterInfo?.hasEnterSamePoi == true -> "0"
                enterInfo?.hasEnterSamePoi == false -> "1"
                else -> ""
            },
        )
        return params
    }

    override fun sessionParams(): Map<String, Any?> = rootTrackSessionParams()

    override fun enterParams(): Map<String, Any?> = rootTrackEnterParams()

    /**
     * Reports the component entering, using the data it was launched with and the container
     * request.
     */
    override fun bindData(launchedData: BaseComponentData?, request: ComponentRequest) {
        val launchTime = startTime
        val session = sessionId
        val hasSlash = if (hasPoiAbility()) 1 else 0
        val detailParams = fragment.detailState?.data as PoiDetailParams?
        val versionKey = request.versionKey
        // Parses only when isNotEmpty passes and the key is non-null. The null check also
        // smart-casts the key for parse(). Otherwise geckoInfo is null.
        val geckoInfo = if (StringChecks.isNotEmpty(versionKey) && versionKey != null) {
            ResourceVersionParser.parse(versionKey)
        } else {
            null
        }
        PoiSlashTracker.trackComponentEnter(
            pageType = fragment.stateHolder.pageType,
            componentType = launchedData?.instanceId,
            poiId = detailParams?.poiId,
            duration = System.currentTimeMillis() - launchTime,
            enterFrom = detailParams?.enterInfo?.enterFrom,
            sessionId = session,
            initTime = SystemClock.elapsedRealtime() - request.launchElapsed,
            updateType = launchedData?.updateType,
            hasSlash = hasSlash,
            panelInfo = PoiSlashUtils.slashInfo(launchedData, fragment),
            collectInfo = detailParams?.response?.collectInfo,
            enterMethod = detailParams?.enterInfo?.enterMethod,
            initialEnterFrom = detailParams?.enterInfo?.initialEnterFrom,
            initialEnterMethod = detailParams?.enterInfo?.initialEnterMethod,
            geckoInfo = geckoInfo,
            sourcePage = request.sourcePage,
            sourceType = request.sourceType,
            hasEnterPoi = detailParams?.enterInfo?.hasEnterPoi,
            hasEnterSamePoi = detailParams?.enterInfo?.hasEnterSamePoi,
            isFirstLaunch = request.isFirstLaunch,
        )
    }

    /**
     * Reports the display result. It carries the same base fields as bindData plus the outcome,
     * the error text and the resource source.
     */
    override fun show(
        kit: KitView,
        isSuccess: Boolean,
        invalidMessage: String?,
        launchedData: BaseComponentData?,
        request: ComponentRequest,
    ) {
        val launchTime = startTime
        val session = sessionId
        val hasSlash = if (hasPoiAbility()) 1 else 0
        val detailParams = fragment.detailState?.data as PoiDetailParams?
        val versionKey = request.versionKey
        val geckoInfo = if (StringChecks.isNotEmpty(versionKey) && versionKey != null) {
            ResourceVersionParser.parse(versionKey)
        } else {
            null
        }
        PoiSlashTracker.trackComponentShow(
            pageType = fragment.stateHolder.pageType,
            componentType = launchedData?.instanceId,
            poiId = detailParams?.poiId,
            duration = System.currentTimeMillis() - launchTime,
            enterFrom = detailParams?.enterInfo?.enterFrom,
            sessionId = session,
            isSuccess = if (isSuccess) "success" else "fail",
            invalidMessage = invalidMessage,
            resourceFrom = kit.hybridContext.templateResData.optString("res_from"),
            containerRequestElapsedRealTime = SystemClock.elapsedRealtime() - request.requestElapsed,
            updateType = launchedData?.updateType,
            hasSlash = hasSlash,
            panelInfo = PoiSlashUtils.slashInfo(launchedData, fragment),
            collectInfo = detailParams?.response?.collectInfo,
            enterMethod = detailParams?.enterInfo?.enterMethod,
            initialEnterFrom = detailParams?.enterInfo?.initialEnterFrom,
            initialEnterMethod = detailParams?.enterInfo?.initialEnterMethod,
            geckoInfo = geckoInfo,
            sourcePage = request.sourcePage,
            sourceType = request.sourceType,
            hasEnterPoi = detailParams?.enterInfo?.hasEnterPoi,
            hasEnterSamePoi = detailParams?.enterInfo?.hasEnterSamePoi,
            isFirstLaunch = request.isFirstLaunch,
        )
    }

    /**
     * Reports a named component event. No request is available here, so no gecko info, source page
     * or type, or first-launch flag is sent.
     */
    override fun reportEvent(name: String?, launchedData: BaseComponentData?) {
        val launchTime = startTime
        val session = sessionId
        val hasSlash = if (hasPoiAbility()) 1 else 0
        val detailParams = fragment.detailState?.data as PoiDetailParams?
        PoiSlashTracker.trackComponentEvent(
            pageType = fragment.stateHolder.pageType,
            componentType = launchedData?.instanceId,
            eventName = name,
            poiId = detailParams?.poiId,
            duration = System.currentTimeMillis() - launchTime,
            enterFrom = detailParams?.enterInfo?.enterFrom,
            sessionId = session,
            updateType = launchedData?.updateType,
            hasSlash = hasSlash,
            panelInfo = PoiSlashUtils.slashInfo(launchedData, fragment),
            collectInfo = detailParams?.response?.collectInfo,
            enterMethod = detailParams?.enterInfo?.enterMethod,
            initialEnterFrom = detailParams?.enterInfo?.initialEnterFrom,
            initialEnterMethod = detailParams?.enterInfo?.initialEnterMethod,
            hasEnterPoi = detailParams?.enterInfo?.hasEnterPoi,
            hasEnterSamePoi = detailParams?.enterInfo?.hasEnterSamePoi,
        )
    }

    /**
     * Delegates entirely to PoiTrackParams with this fragment. It does not reuse the session or
     * enter maps built above.
     */
    override fun buildParams(eventSource: String?, request: ComponentRequest): Map<String, Any?> = PoiTrackParams.buildTrackParams(fragment, eventSource, request)
}
