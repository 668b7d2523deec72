/*
 * Adapts a Google Maps GoogleMap to the NearbyMapDelegate interface, turning the app's MapTarget,
 * option and listener types into map calls and map results back into app types. Most direct
 * delegate calls rethrow RemoteException as the unchecked RuntimeRemoteException. Several calls go
 * through an ApiInvokeHook, which is asked first in preInvoke and may supply the result itself,
 * then told the outcome in postInvoke. Markers added here are kept in markerList so that removal
 * and marker taps can find them. Camera animations are posted as runnables to a main-looper
 * handler, and CameraMoveTask ends in moveCamera or moveCameraWithoutCallback, which log each
 * attempt and swallow exceptions.
 */
package app.ui

import Y.ARunnableS15S0301000_31
import Y.ARunnableS2S0401000_31
import Y.ARunnableS35S0400000_31

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Point
import android.os.Looper
import android.os.RemoteException

import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.VisibleRegion

import kotlin.jvm.internal.AwS549S0100000_22
import kotlin.jvm.internal.AwS584S0100000_22

import appcontext.AppContextHolder8

class GoogleMapImpl(val mapDelegate: GoogleMap) : NearbyMapDelegate {
    /**
     * Holds a wrapper for every marker that addMarker got back from the map; clearMap and
     * removeAllMarkers empty it, and MarkerTapListener scans it to turn a tapped Marker into its
     * wrapper.
     */
    val markerList: MutableList<ImageRequestBuilder9> = ArrayList()
    /**
     * Bound to the main looper, so runnables that the animateCamera* methods post through it run
     * on the main thread, whatever thread called them.
     */
    val handler = BPEAHandler(Looper.getMainLooper())
    /**
     * CameraMoveTask sets this true just before it starts an animated move. While it is true, a
     * further animated request from CameraMoveTask logs google_map_anim_camera_recall and moves
     * without animation instead.
     */
    var isAnimating: Boolean = false

    override fun getMarkers(): List<NearbyItem> {
        // Returns the live list itself, so callers see later additions and clears.
        return markerList
    }

    override fun getZoom(): Float {
        return mapDelegate.cameraPosition.zoom
    }

    override fun createMapView(context: Context): GoogleMapView<*> {
        // The context is attached to AppContextHolder8 before the view is built from it.
        AppContextHolder8.attach(context)
        return GoogleMapView<Any>(context, mapDelegate)
    }

    override fun setOnMapClickListener(listener: AwS549S0100000_22) {
        val adapter = MapClickAdapter(listener)
        // The listener is wrapped in an adapter and then a stub before it is registered. A
        // RemoteException from the map is rethrown as the unchecked RuntimeRemoteException, as in
        // the other direct delegate calls below.
        try {
            mapDelegate.LIZ.LL(MapClickStub(adapter))
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }

    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        try {
            mapDelegate.LIZ.r(left, top, right, bottom)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }

    override fun zoomTo(zoom: Float) {
        val update = try {
            val factoryDelegate = CameraUpdateFactory.LIZ
            // Throws with this message when CameraUpdateFactory.LIZ is null, before any camera
            // change is attempted.
            Preconditions.checkNotNull(factoryDelegate, "CameraUpdateFactory is not initialized")
            CameraUpdate(factoryDelegate.e0(zoom))
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        // Applies the zoom at once through MapApiProxy rather than animating it.
        MapApiProxy.moveCamera(
            mapDelegate, update,
            ApiCert("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOepc9HN0yDVHkdQvRCEcOY+CmR5z2qoX/E=", null)
        )
    }

    override fun clearMap() {
        try {
            // The map is cleared first. If that throws, markerList is left untouched, so the
            // tracked wrappers are not dropped.
            mapDelegate.LIZ.clear()
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        markerList.clear()
    }

    override fun setMyLocationEnabled(enabled: Boolean) {
        try {
            mapDelegate.LIZ.LLLFZ(enabled)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }

    override fun toScreenLocation(target: MapTarget): ScreenPoint {
        val projection = mapDelegate.projection
        val latLng = LatLng(target.lat, target.lon)
        val cert = ApiCert("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOepc9HN0yDVHkdQvRCEcOY+CmR5z2qoX/E=", null)
        val hook = ApiInvokeHook()
        val args = arrayOf<Any?>(latLng)
        val extra = ApiHookExtraInfo(false, "(Lcom/google/android/gms/maps/model/LatLng;)Landroid/graphics/Point;", cert)
        // The API hook may intercept the call and supply its own result.
        val result = hook.preInvoke(
            11521, "com/google/android/gms/maps/Projection", "toScreenLocation", projection, args,
            "android.graphics.Point", extra
        )
        val point: Point
        // When the hook intercepts, the projection is never queried: postInvoke gets a null result
        // and false, and the hook's returnValue must be a Point or the cast throws
        // ClassCastException.
        if (result.intercept) {
            hook.postInvoke(11521, "com/google/android/gms/maps/Projection", "toScreenLocation", null, args, projection, extra, false)
            point = result.returnValue as Point
        } else {
            // Otherwise the real projection result is unwrapped, and postInvoke receives that
            // Point together with true.
            point = try {
                ObjectWrapper.unwrap(projection.LIZ.a(latLng)) as Point
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
            hook.postInvoke(11521, "com/google/android/gms/maps/Projection", "toScreenLocation", point, args, projection, extra, true)
        }
        return ScreenPoint(point.x, point.y)
    }

    override fun addMarker(target: MapTarget, options: MarkerOptions2): ImageRequestBuilder9? {
        val markerOptions = MarkerOptions()
        // Position is set through MapApiProxy with an ApiCert; the other options are written
        // straight into MarkerOptions fields.
        MapApiProxy.setMarkerPosition(
            markerOptions, LatLng(target.lat, target.lon),
            ApiCert("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOepc9HN0yDVHkdQvRCEcOY+CmR5z2qoX/F3+A==", null)
        )
        // Visibility, anchor and z-index come from options, while zzm is set to 1.0f whatever the
        // options hold.
        markerOptions.zzh = options.visible
        markerOptions.zzm = 1.0f
        val anchorU = options.anchorU
        val anchorV = options.anchorV
        markerOptions.zze = anchorU
        markerOptions.zzf = anchorV
        markerOptions.zzn = options.zIndex
        val title = options.title
        // Title and icon are only written when present, so a null title or bitmap leaves those
        // MarkerOptions fields as constructed.
        if (title != null) {
            markerOptions.zzb = title
        }
        val bitmap: Bitmap? = options.bitmap
        if (bitmap != null) {
            markerOptions.zzd = BitmapDescriptorFactory.fromBitmap(bitmap)
        }
        val marker = MapApiProxy.addMarker(
            mapDelegate, markerOptions,
            ApiCert("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOepc9HN0yDVHkdQvRCEcOY+CmR5z2qoX/E=", null)
        )

        // A null marker from the map is returned as null and not tracked, so MarkerTapListener can
        // never match it and removeAllMarkers never removes it.
        if (marker != null) {
            val googleMarker: ImageRequestBuilder9 = ImageRequestBuilder9(marker)
            markerList.add(googleMarker)
            return googleMarker
        }
        return null
    }

    override fun addCircle(metrics: PoiMapMetrics): CircleHandle {
        val circleOptions = CircleOptions()
        val center = metrics.center
        // The center goes through the API hook. When preInvoke intercepts, zza is not assigned and
        // postInvoke gets null and false; otherwise zza takes the LatLng and postInvoke gets the
        // options and true.
        if (center != null) {
            val latLng = LatLng(center.latitude, center.longitude)
            val cert = ApiCert("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOepc9HN0yDVHkdQvRCEcOY+CmR5z2qoX/E=", null)
            val hook = ApiInvokeHook()
            val args = arrayOf<Any?>(latLng)
            val extra = ApiHookExtraInfo(
                false,
                "(Lcom/google/android/gms/maps/model/LatLng;)Lcom/google/android/gms/maps/model/CircleOptions;", cert
            )
            if (hook.preInvoke(
                    11526, "com/google/android/gms/maps/model/CircleOptions", "center", circleOptions, args,
                    "com.google.android.gms.maps.model.CircleOptions", extra
                ).intercept
            ) {
                hook.postInvoke(11526, "com/google/android/gms/maps/model/CircleOptions", "center", null, args, circleOptions, extra, false)
            } else {
                circleOptions.zza = latLng
                hook.postInvoke(11526, "com/google/android/gms/maps/model/CircleOptions", "center", circleOptions, args, circleOptions, extra, true)
            }
        }
        // Each nullable metric is copied only when set, so a null radius, color, width or z-index
        // leaves the value from the new CircleOptions in place.
        val radius = metrics.radius
        if (radius != null) {
            circleOptions.zzb = radius
        }
        val fillColor = metrics.fillColor
        if (fillColor != null) {
            circleOptions.zze = fillColor
        }
        val strokeColor = metrics.strokeColor
        if (strokeColor != null) {
            circleOptions.zzd = strokeColor
        }
        val strokeWidth = metrics.strokeWidth
        if (strokeWidth != null) {
            circleOptions.zzc = strokeWidth
        }
        val zIndex = metrics.zIndex
        if (zIndex != null) {
            circleOptions.zzf = zIndex
        }
        // zzg is set true for every circle, independent of metrics.
        circleOptions.zzg = true
        val cert = ApiCert("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOepc9HN0yDVHkdQvRCEcOY+CmR5z2qoX/E=", null)
        val hook = ApiInvokeHook()
        val args = arrayOf<Any?>(circleOptions)
        val extra = ApiHookExtraInfo(
            false,
            "(Lcom/google/android/gms/maps/model/CircleOptions;)Lcom/google/android/gms/maps/model/Circle;", cert
        )
        // The API hook may intercept the call and supply its own result.
        val result = hook.preInvoke(
            11055, "com/google/android/gms/maps/GoogleMap", "addCircle", mapDelegate, args,
            "com.google.android.gms.maps.model.Circle", extra
        )
        val circle: Circle
        // Follows the same intercept pattern as toScreenLocation: an intercepted call returns the
        // hook's value cast to Circle, otherwise the map creates the circle and the hook is told
        // so with true.
        if (result.intercept) {
            hook.postInvoke(11055, "com/google/android/gms/maps/GoogleMap", "addCircle", null, args, mapDelegate, extra, false)
            circle = result.returnValue as Circle
        } else {
            circle = try {
                Circle(mapDelegate.LIZ.LLLLLLL(circleOptions))
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
            hook.postInvoke(11055, "com/google/android/gms/maps/GoogleMap", "addCircle", circle, args, mapDelegate, extra, true)
        }
        return CircleHandle(circle)
    }

    override fun getMaxZoom(): Float {
        try {
            return mapDelegate.LIZ.LJJII()
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }

    override fun removeAllMarkers() {
        // Removes each tracked marker through its wrapper, then forgets them all. Unlike clearMap,
        // it does not call the map's clear.
        markerList.forEach { it.remove() }
        markerList.clear()
    }

    override fun setOnCameraChangeListener(listener: (CameraPosition) -> Unit) {
        // CameraChangeAdapter receives this map along with the listener, and the adapter is
        // wrapped in a stub before registration.
        val adapter = CameraChangeAdapter(this, listener)
        try {
            mapDelegate.LIZ.LLIFFJFJJ(CameraChangeStub(adapter))
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }

    override fun setOnCameraMoveListener(listener: (CameraMoveEvent) -> Unit) {
        val adapter = CameraMoveListenerAdapter(listener)
        try {
            mapDelegate.LIZ.LLLLIIIILLL(CameraMoveStub(adapter))
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }

    override fun setOnCameraIdleListener(listener: () -> Unit) {
        val adapter = IdleCallbackAdapter(listener)
        try {
            mapDelegate.LIZ.LLLLZIL(IdleCallbackStub(adapter))
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }

    override fun setOnMapLoadedListener(listener: () -> Unit) {
        val adapter = LoadedCallbackAdapter(listener)
        try {
            mapDelegate.LIZ.LLIZLLLIL(LoadedCallbackStub(adapter))
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }

    override fun setOnMapLongClickListener(listener: AwS584S0100000_22) {
        val adapter = LongClickAdapter(listener)
        try {
            mapDelegate.LIZ.LLLZ(LongClickStub(adapter), null)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }

    override fun setOnMarkerClickListener(listener: (NearbyItem) -> Unit) {
        // Taps reach MarkerTapListener, which reports only markers found in markerList.
        val tapListener = MarkerTapListener(this, listener)
        try {
            mapDelegate.LIZ.LLIIIZ(MarkerClickStub(tapListener))
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }

    override fun getUiSettings(): LoadingIndicator3 {
        // A new LoadingIndicator3 around the same delegate is built on each call.
        return LoadingIndicator3(mapDelegate)
    }

    override fun getVisibleRegion(): MapVisibleRegion {
        val projection = mapDelegate.projection
        // One projection query supplies all four corners and the bounds, and each LatLng is then
        // converted into a MapTarget.
        val visibleRegion: VisibleRegion = try {
            projection.LIZ.LJJIIJZLJL()
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        val southwest = visibleRegion.latLngBounds.southwest
        val northeast = visibleRegion.latLngBounds.northeast

        return MapVisibleRegion(
            nearLeft = MapTarget(visibleRegion.nearLeft.latitude, visibleRegion.nearLeft.longitude),
            nearRight = MapTarget(visibleRegion.nearRight.latitude, visibleRegion.nearRight.longitude),
            farLeft = MapTarget(visibleRegion.farLeft.latitude, visibleRegion.farLeft.longitude),
            farRight = MapTarget(visibleRegion.farRight.latitude, visibleRegion.farRight.longitude),
            bounds = PoiMapBounds(MapTarget(southwest.latitude, southwest.longitude), MapTarget(northeast.latitude, northeast.longitude))
        )
    }

    override fun getCameraPosition(): CameraPosition {
        // Built from four separate cameraPosition reads: zoom, target, tilt and bearing.
        return CameraPosition(
            zoom = mapDelegate.cameraPosition.zoom,
            target = MapTarget(
                mapDelegate.cameraPosition.target.latitude,
                mapDelegate.cameraPosition.target.longitude
            ),
            tilt = mapDelegate.cameraPosition.tilt,
            bearing = mapDelegate.cameraPosition.bearing
        )
    }

    override fun animateCameraTo(target: MapTarget, zoom: Float?, options: MapAnimationOptions?) {
        // Each animateCamera* method only posts a runnable to handler and returns at once. The
        // camera changes later on the main looper, and any failure shows up there rather than in
        // the caller.
        HandlerProxy.post(handler, ARunnableS35S0400000_31(zoom, this, target, options, 0))
    }

    override fun animateCameraToPoints(padding: Int, options: MapAnimationOptions?, vararg points: MapTarget) {
        HandlerProxy.post(handler, ARunnableS15S0301000_31(padding, options, this, points, 0))
    }

    override fun animateCameraToBounds(
        southwest: MapTarget,
        northeast: MapTarget,
        boundsPadding: Int,
        zoomReset: Int,
        options: MapAnimationOptions?,
    ) {
        // CameraMoveTask builds LatLngBounds from southwest and northeast and applies
        // boundsPadding and zoomReset. It ignores any throwable that MapCrashProtection accepts.
        HandlerProxy.post(handler, CameraMoveTask(southwest, northeast, boundsPadding, zoomReset, options, this))
    }

    override fun animateCameraBetween(from: MapTarget, to: MapTarget, options: MapAnimationOptions?) {
        HandlerProxy.post(handler, ARunnableS2S0401000_31(from, to, options, this, 0))
    }

    fun moveCameraWithoutCallback(update: CameraUpdate) {
        try {
            // Logged before the move with the first flag false. The second flag is false here and
            // true in moveCamera, so events from the two paths can be told apart.
            MapLogHolder.logger.logEvent("google_map_move_camera_crash", EventPayload(false, false, null))
            MapApiProxy.moveCamera(
                mapDelegate, update,
                ApiCert("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOepc9HN0yDVHkdQvRCEcOY+CmR5z2qoX/E=", null)
            )
        } catch (e: Exception) {
            // Any Exception is logged with the first flag true and the exception's simple class
            // name, then swallowed, so a failed move never reaches CameraMoveTask.
            MapLogHolder.logger.logEvent("google_map_move_camera_crash", EventPayload(true, false, e.javaClass.simpleName))
        }
    }

    fun moveCamera(update: CameraUpdate, duration: Long?, callback: CancelableCallback) {
        try {
            try {
                // Runs before any animation. If it throws, the RuntimeRemoteException falls into
                // the outer catch, so no animation starts.
                mapDelegate.LIZ.LJIIZILJ()
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
            // With a duration, the Long is narrowed by toInt, which keeps only the low 32 bits:
            // 3000 stays 3000, but 3000000000 becomes -1294967296.
            duration?.let {
                MapLogHolder.logger.logEvent("google_map_move_camera_crash", EventPayload(false, true, null))
                MapApiProxy.animateCameraWithDuration(
                    mapDelegate, update, it.toInt(), callback,
                    ApiCert("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOepc9HN0yDVHkdQvRCEcOY+CmR5z2qoX/E=", null)
                )
            } ?: run {
                // Without a duration, the animation uses the map's default length.
                MapLogHolder.logger.logEvent("google_map_move_camera_crash", EventPayload(false, true, null))
                MapApiProxy.animateCamera(
                    mapDelegate, update, callback,
                    ApiCert("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOepc9HN0yDVHkdQvRCEcOY+CmR5z2qoX/E=", null)
                )
            }
        } catch (e: Exception) {
            // Any Exception is logged with the first flag true and the exception's simple class
            // name, and then callback.LIZLLL() runs, so the callback is still invoked on failure.
            MapLogHolder.logger.logEvent("google_map_move_camera_crash", EventPayload(true, true, e.javaClass.simpleName))
            callback.LIZLLL()
        }
    }
}
