package app.ui

import android.content.Context
import com.bytedance.bpea.cert.token.TokenCert
import com.ss.android.ugc.aweme.poi.mapdetail.assem.IMapDetailSearchBtnAbility
import com.ss.android.ugc.aweme.poi.mapdetail.viewmodel.PoiMapDetailMapVM
import com.ss.android.ugc.aweme.poi.mapdetail.viewmodel.PoiMapDetailPageVM
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlinx.coroutines.Job

// ── Controller ─────────────────────────────────────────────────────────────

/**
 * Coordinates between user interaction and map rendering.
 *
 * Delegates mode-specific behavior to a [MapDetailCallback] strategy chosen
 * by [refreshStrategy]:
 * - [MapDetailLifecycleCallback] — location anchor enabled
 * - [PoiMapModePresenter]        — coarse location permission granted
 * - [MapModeAnchorCallback]      — otherwise
 *
 * Owns shared mutable state: map/page view-models, current nearby state,
 * the camera-bounds flag, and the in-flight nearby job.
 */
class PoiMapDetailController(
    val context: Context,
    val abilityHost: SearchTreeEntry,
) {

    // ── Shared state (accessible from callbacks) ────────────────────

    var mapVM: PoiMapDetailMapVM? = null
    /**
     * This is read directly by requestAnchorPois and reloadPois. updateNearbyPois goes through
     * mapVM.pageVM instead.
     */
    var pageVM: PoiMapDetailPageVM? = null
    /**
     * reloadPois only takes the location paths when this is non-null and isLocationEnabled is
     * true.
     */
    var nearbyState: MapDetailGpsInfo? = null

    /** Whether nearby POIs are searched in the visible map area instead of moving to the user's position. */
    var useCameraBounds: Boolean = false

    /**
     * This tracks only the latest nearby fetch. It is cancelled on a strategy change and at the
     * start of reloadPois.
     */
    var nearbyJob: Job? = null

    // ── Strategy dispatch ───────────────────────────────────────────

    val strategies: Array<MapDetailCallback> = arrayOf(
        MapModeAnchorCallback(),
        PoiMapModePresenter(),
        MapDetailLifecycleCallback(),
    )

    /**
     * This is a separate instance from strategies[0]. refreshStrategy compares by class, so if the
     * first pick is MapModeAnchorCallback, this instance is kept and no callbacks run.
     */
    var currentStrategy: MapDetailCallback = MapModeAnchorCallback()

    /**
     * This must stay below strategies and currentStrategy so that both are already initialized
     * when refreshStrategy reads them.
     */
    init {
        refreshStrategy()
    }

    // ── Panel mode ──────────────────────────────────────────────────

    /**
     * Selects the [MapDetailCallback] matching the current mode.
     *
     * Strategy is selected by:
     * - Anchor enabled → [MapDetailLifecycleCallback]
     * - Location permitted → [PoiMapModePresenter]
     * - Denied → [MapModeAnchorCallback]
     *
     * If the strategy changed, cancels the nearby job, calls
     * [MapDetailCallback.onPanelRestored] on the previous one and
     * [MapDetailCallback.onReset] on the new one.
     */
    fun refreshStrategy() {
        val strategy = when {
            // The anchor check comes first, so it wins even when location permission is granted.
            PoiLocationUtils.isLocationAnchorEnabled() -> strategies[2]
            PermissionChecker.isGranted(
                ApplicationProvider.getApplication(),
                android.Manifest.permission.ACCESS_COARSE_LOCATION,
            ) -> strategies[1]
            else -> strategies[0]
        }
        // Strategies are compared by class, not identity. Refreshing with an unchanged mode does
        // nothing.
        if (currentStrategy::class.java != strategy::class.java) {
            // The pending fetch is cancelled before the old strategy restores its panel, so a late
            // result can't land after the switch.
            nearbyJob?.cancel()
            currentStrategy.onPanelRestored(this)
            currentStrategy = strategy
            strategy.onReset()
        }
    }

    // ── Nearby ──────────────────────────────────────────────────────

    /**
     * Moves the camera to the user's position.
     *
     * The zoom level is the current one, but at least 4.5.
     */
    fun highlightNearby() {
        // If any link is missing (state, position, view-model or controller), this returns without
        // moving the camera.
        val state = nearbyState ?: return
        val latLon = state.latLon ?: return
        val vm = mapVM ?: return
        val controller = vm.mapController ?: return
        val currentZoom = controller.currentZoom()
        // For example, zoom 3 becomes 4.5 and zoom 12 stays 12.
        val zoom = if (currentZoom < 4.5f) 4.5f else currentZoom
        controller.moveCamera(
            latLon, zoom,
            MapAnimationOptions().apply {
                animate = true
                onCancel = { }
                onFinish = { }
            },
        )
    }

    /**
     * Searches the visible map area for POIs.
     *
     * Sequence:
     * 1. Reads visible bounds from the map controller.
     * 2. Resets the filter state and disables the filter.
     * 3. Updates the page state and hides the nav feed.
     * 4. Fetches POIs with the nearby search scope, the recall scene and the bounds.
     */
    fun updateNearbyPois() {
        // Every step is null-safe. Without a page view-model nothing is fetched. A null visible
        // region still sends the request, with null bounds.
        val vm = mapVM
        val controller = vm?.mapController
        val region = controller?.visibleRegion
        val bounds = region?.bounds
        val kmBounds = bounds?.let { BoundsConverter.toMapBounds(it) }

        vm?.pageVM?.let { pageVM ->
            pageVM.filterVM?.let { filterVM ->
                filterVM.setState(MapDetailFilterState::resetFilters)
                filterVM.areaFilterVM?.withState { }
                filterVM.filterEnabled = false
            }
        }
        vm?.pageVM?.let { pageVM ->
            pageVM.withState { }
            pageVM.navTabVM?.setState {
                copy(isNavFeedShown = false)
            }
        }
        val job = vm?.pageVM?.let { p ->
            val recallScene = p.resolveRecallScene(false)
            p.fetchPoiList(
                MapDetailCardFeedApiRequest(
                    recallScene?.value,
                    SearchScope.NEARBY,
                    kmBounds,
                ),
                false,
            )
        }
        // Null is stored when no fetch started. An earlier job is not cancelled here.
        nearbyJob = job
    }

    // ── Anchor ──────────────────────────────────────────────────────

    /**
     * Reads the center location from the page's init data (ignored when it is 0/0),
     * triggers the search button ability and requests location access for the anchor.
     */
    fun requestAnchorPois() {
        // Missing lat or lng defaults to 0. Only exactly 0/0 is dropped, so lat 0 with lng 10 is
        // kept.
        val center = pageVM?.dataParams?.accInitData?.centerPoiLocation?.let { location ->
            LatLng(location.lat ?: 0.0, location.lng ?: 0.0)
        }?.takeIf { it.lat != 0.0 || it.lon != 0.0 }

        pageVM?.abilityHost?.let { host ->
            AbilityRegistry.getAbility(host, IMapDetailSearchBtnAbility::class.java, null)?.performSearch()
        }

        val cert = PoiMapTokenCerts.fetchCacheLocationCert
        // The result value is ignored. The camera moves to center at the current zoom only if both
        // the center and the map controller exist when the callback runs.
        val onResult = { _: Any? ->
            val controller = mapVM?.mapController
            if (center != null && controller != null) {
                controller.moveCamera(center, controller.currentZoom(), MapAnimationOptions())
            }
        }
        forwardAnchor({ }, onResult, cert)
    }

    // ── Reload ──────────────────────────────────────────────────────

    /**
     * Decides which reload path to take.
     *
     * With location enabled, either moves to the user's position or searches the
     * visible area; otherwise requests location access through [forwardAnchor].
     */
    fun reloadPois() {
        // This cancels first so that a stale fetch can't overwrite the outcome of this reload.
        nearbyJob?.cancel()
        val state = nearbyState
        // A null isLocationEnabled counts as disabled.
        if (state != null && state.isLocationEnabled == true) {
            if (!useCameraBounds) {
                highlightNearby()
            } else {
                updateNearbyPois()
            }
            return
        }
        // The delegate passes itself as the first argument.
        pageVM?.delegate?.let { it.updateState(it, false) }
        val cert = PoiMapTokenCerts.searchCert
        forwardAnchor({ }, { _: Any? -> }, cert)
    }

    companion object {
        const val DEFAULT_STATE = 0

        /**
         * Requests location access for the "poi"/"anchor" scene through
         * [NearbyPermissionChecker.forwardLocationRequest], passing [function]
         * and [function1] as a [ResultCallbackPair].
         */
        @JvmStatic
        fun forwardAnchor(
            function: Function0<*>,
            function1: Function1<*, *>,
            cert: TokenCert,
        ) {
            // The given cert is passed next to anchorLocationCert. -1L is forwarded as is.
            NearbyPermissionChecker.forwardLocationRequest(
                "poi",
                "anchor",
                cert,
                PoiMapTokenCerts.anchorLocationCert,
                ResultCallbackPair(function, function1),
                -1L,
            )
        }

    }
}
