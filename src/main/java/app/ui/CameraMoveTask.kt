package app.ui

import android.os.RemoteException

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

import kotlin.jvm.internal.AFwS268S0000000_31

class CameraMoveTask(
    val from: MapTarget,
    val to: MapTarget,
    val boundsPadding: Int,
    val zoomReset: Int,
    val options: MapAnimationOptions?,
    val googleMapImpl: GoogleMapImpl,
) : Runnable {
    val padding: Int = 0

    override fun run() {
        MethodCollector.i("GoogleMapHandler@f4b9.moveCamera\$3")
        try {
            moveCameraToBounds()
        } catch (ex: Throwable) {
            if (!MapCrashProtection.shouldIgnore(ex)) {
                throw ex
            }
        }
        MethodCollector.o("GoogleMapHandler@f4b9.moveCamera\$3")
    }

    fun moveCameraToBounds() {
        val update: CameraUpdate
        val bounds: LatLngBounds

        if (PoiGoogleMapClusterClearMapFix.isEnabled()) {
            val builder = MapApiProxy.includeInBounds(
                Builder(), LatLng(from.lat, from.lon),
                ApiCert("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOepc9HN0yDVHkdQvRCEcOY+CmR5z2qoX/E=", null)
            )
            bounds = MapApiProxy.includeInBounds(
                builder, LatLng(to.lat, to.lon),
                ApiCert("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOepc9HN0yDVHkdQvRCEcOY+CmR5z2qoX/E=", null)
            ).build()
        } else {
            bounds = LatLngBounds(
                LatLng(minOf(from.lat, to.lat), from.lon),
                LatLng(maxOf(from.lat, to.lat), to.lon)
            )
        }
        val cert = ApiCert("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOepc9HN0yDVHkdQvRCEcOY+CmR5z2qoX/E=", null)
        val hook = ApiInvokeHook()
        val args = arrayOf<Any?>(bounds, boundsPadding, zoomReset, padding)
        val extra = ApiHookExtraInfo(
            false,
            "(Lcom/google/android/gms/maps/model/LatLngBounds;III)Lcom/google/android/gms/maps/CameraUpdate;", cert
        )
        // The API hook may intercept the call and supply its own result.
        val result = hook.preInvoke(
            11523, "com/google/android/gms/maps/CameraUpdateFactory", "newLatLngBounds",
            CameraUpdateFactory::class.java, args, "com.google.android.gms.maps.CameraUpdate", extra
        )
        if (result.intercept) {
            hook.postInvoke(
                11523, "com/google/android/gms/maps/CameraUpdateFactory", "newLatLngBounds", null, args,
                CameraUpdateFactory::class.java, extra, false
            )
            update = result.returnValue as CameraUpdate
        } else {
            update = try {
                val factoryDelegate = CameraUpdateFactory.LIZ
                Preconditions.checkNotNull(factoryDelegate, "CameraUpdateFactory is not initialized")
                CameraUpdate(factoryDelegate.LJJZZIII(bounds, boundsPadding, zoomReset, padding))
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
            hook.postInvoke(
                11523, "com/google/android/gms/maps/CameraUpdateFactory", "newLatLngBounds", update, args,
                CameraUpdateFactory::class.java, extra, true
            )
        }
        val callback = CameraAnimationCallback(options, googleMapImpl)
        if (options != null) {
            if (options.animate && !googleMapImpl.isAnimating) {
                googleMapImpl.isAnimating = true
                googleMapImpl.moveCamera(update, options.durationMs, callback)
                return
            }
            if (options.animate && googleMapImpl.isAnimating) {
                MapLogHolder.logger.logEvent("google_map_anim_camera_recall", AFwS268S0000000_31.`get$arr$`(32))
            }
        }
        googleMapImpl.moveCameraWithoutCallback(update)
    }
}
