/*
 * Hosts a map fragment inside an inflated container and shapes touch handling for it. updateMap
 * shows or hides the container. When showing, it either loads into a held controller or builds a
 * map config, attaches the map's fragment into the container, and loads markers once the map is
 * ready. dispatchTouchEvent counts active pointers so that single-finger moves can be dropped when
 * the map data asks for it. onInterceptTouchEvent keeps ancestors from taking gestures away from
 * the map.
 */
package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isVisible
import app.lynx.LynxContext
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.hybrid.spark.page.SparkFragment
import com.bytedance.hybrid.spark.page.SparkPopup
import com.ss.android.ugc.tiktok.lite.R

class PoiMapContainer(context: Context) : FrameLayout(context, null) {

    /**
     * Must be found after inflation in init; its id nf5 is also the fragment transaction's target,
     * so the map fragment lands inside it.
     */
    private val mapContainer: ViewGroup
    /**
     * Cancelled whenever this view stops being visible.
     */
    private val visibilityHandler = createJob()
    private var mapController: MapController? = null
    private var cameraPosition: CameraPosition? = null
    private var cameraMoveListener: (() -> Unit)? = null
    /**
     * Refreshed on every updateMap call, whether showing or hiding.
     */
    private var disableSingleFingerMove = false
    /**
     * Kept current by dispatchTouchEvent; it only reflects gestures that pass through this view.
     */
    private var pointerCount = 0

    init {
        // Inflation attaches the layout to this view, so mapContainer can then be looked up.
        ViewUtils.inflate(LayoutInflater.from(context), R.layout.e9h, this, true)
        mapContainer = findViewById(R.id.nf5)
    }

    // Tracks the number of pointers so single-finger drags can be blocked when requested.
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // actionMasked drops the pointer index, so a second or third finger still matches the
        // POINTER_DOWN and POINTER_UP cases.
        val action = ev.actionMasked
        when (action) {
            MotionEvent.ACTION_DOWN -> {
                // A new gesture always starts from exactly one pointer, which clears any count
                // left over from an earlier gesture.
                pointerCount = 1
            }

            MotionEvent.ACTION_UP -> {
                pointerCount = 0
            }

            MotionEvent.ACTION_POINTER_DOWN -> {
                // For example, a pinch goes from 1 to 2 here, so its moves are no longer blocked
                // below.
                pointerCount += 1
            }

            MotionEvent.ACTION_POINTER_UP -> {
                pointerCount -= 1
            }

            MotionEvent.ACTION_MOVE -> {
                // Returning false without calling super keeps the move from reaching the map, so
                // one finger cannot pan it while two-finger gestures still pass.
                if (disableSingleFingerMove && pointerCount == 1) {
                    return false
                }
            }

            MotionEvent.ACTION_CANCEL -> {
                // A cancelled gesture resets the count, just as ACTION_UP does.
                pointerCount = 0
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Asks every ancestor not to intercept on each pass, so scrolling parents do not steal
        // drags meant for the map; this view still uses default interception itself.
        requestDisallowInterceptTouchEvent(true)
        return super.onInterceptTouchEvent(ev)
    }

    internal fun setCameraMoveListener(listener: () -> Unit) {
        cameraMoveListener = listener
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Stop pending work once the view is no longer visible.
        if (visibility != View.VISIBLE) {
            visibilityHandler.cancel(null)
        }
    }

    fun updateMap(show: Boolean, map: LynxMapData, lynxContext: LynxContext?, loadSuccess: (Boolean)->Unit) {
        // Set before branching, so the touch rule follows the latest data even while the map is
        // hidden.
        disableSingleFingerMove = map.disableSingleFingerMove
        if (show) {
            // The visibility change is posted through HandlerHook.viewPost rather than applied
            // inline.
            HandlerHook.viewPost(mapContainer, Runnable {
                mapContainer.isVisible = true
            })
            // Both callbacks report true; only the hide branch reports false.
            val onMarkerTap = { loadSuccess(true) }
            val onLoadFinished = { loadSuccess(true) }
            val mapController = mapController
            if (mapController != null) {
                loadMap(mapController, map, onMarkerTap, onLoadFinished)
            } else {
                // The fragment manager is looked up in order: the child manager of a SparkPopup or
                // SparkFragment from the hybrid context's PopupView service, then the activity's
                // supportFragmentManager, and otherwise null.
                val supportFragmentManager = (lynxContext?.lynxView as? LynxKitView)?.hybridContext?.getService(
                    PopupView::class.java)
                    .let { if (it is SparkPopup) it.childFragmentManager else if (it is SparkFragment) it.childFragmentManager else null }
                    ?: context?.findActivity()?.supportFragmentManager
                val mapService = PoiMapServiceProvider.getPoiMapService()
                val mapConfig = MapOptionsBuilder()
                    .also {
                        // Scroll, zoom and rotate are turned off only when interaction is
                        // disabled; otherwise they keep the builder's defaults.
                        if (map.disableInteraction) {
                            it.scrollEnabled = false
                            it.zoomEnabled = false
                            it.rotateEnabled = false
                        }
                        it.mapType = MapType.MAP_TYPE_NORMAL
                        // Throws if context is null.
                        it.mapStyle = MapStyleLoader.loadMapStyle(requireNotNull(context))
                    }
                    .let { MapConfig(it) }

                val mapManager = mapService.getIMapManager(mapConfig)
                val mapFragment = mapManager.fragment
                // The fragment is attached only when both the fragment and a manager exist, but
                // the ready callback below is registered either way.
                if (mapFragment != null && supportFragmentManager != null) {
                    val ft = supportFragmentManager.beginTransaction()
                    ft?.replace(R.id.nf5, mapFragment)
                    ft?.commit()
                }
                // Markers are loaded only after the map reports it is ready.
                mapManager.onMapReady { controller ->
                    loadMap(controller, map, onMarkerTap, onLoadFinished)
                }

            }
        } else {
            val isDarkMode = context?.isDarkMode() ?: false
            HandlerHook.viewPost(mapContainer, Runnable {
                mapContainer.isVisible = false
            })
            // Called right away, before the posted hide has run.
            loadSuccess(false)
        }
    }

    /**
     * Maps the data onto the marker loader: poiLat and poiLng form the center, each poiMarkers
     * point becomes an AnchorMakerConfig, and both callbacks are forwarded as given.
     */
    fun loadMap(
        map: MapController,
        mapData: LynxMapData,
        onMarkerTap: () -> Unit,
        onLoadFinished: () -> Unit
    ) {
        PoiMapMarkerLoader().addMarkers(
            context = context,
            map = map,
            poiCenter = LatLng(mapData.poiLat, mapData.poiLng),
            maxLat = mapData.maxLat,
            minLat = mapData.minLat,
            maxLng = mapData.maxLng,
            minLng = mapData.minLng,
            zoomLevel = mapData.defaultZoomLevel,
            poiDataList = mapData.poiMarkers.map { AnchorMakerConfig(it) },
            onMarkerTap = {
                onMarkerTap()
            },
            onLoadFinished = {
                onLoadFinished()
            }
        )
    }

}
