package Y

import X.ApiCallHooks
import X.CameraCallback2
import X.EncodedText
import X.ExceptionFilter
import X.FontFaceHolder
import X.GoogleMapImpl
import X.LatLng2
import X.LatLngBoundsBuilder
import X.MapAnimationOptions
import X.MapCameraUpdate
import X.MapLogHolder
import X.MethodChannelHolder
import X.SDUIDebounceRegistry
import X.TraceLogger
import X.ValueBox
import X.ViewUtils5

import android.app.Notification
import android.app.NotificationManager
import android.graphics.Typeface
import android.os.Handler

import com.google.android.gms.maps.model.LatLng
import com.ss.android.socialbase.downloader.notification.DownloadNotificationService

import kotlin.jvm.internal.AFwS268S0000000_31

/**
 * Runnable shared by map, SDUI, font and download services; [taskIndex] selects the task to run.
 */
class ServiceTaskRunnable(
    @JvmField var index: Int,
    @JvmField var source: Any?,
    @JvmField var handle: Any?,
    @JvmField var extra: Any?,
    @JvmField val taskIndex: Int
) : Runnable {

    override fun run() {
        when (taskIndex) {
            0 -> runTask0()
            1 -> runTask1(this)
            2 -> runTask2()
            3 -> runTask3(this)
        }
    }

    override fun toString(): String = "${taskIndex}_${super.toString()}"

    // --- task implementations ---

    /** Task 0: moves the map camera to the bounds of the given points, animated if requested. */
    private fun runTask0() {
        TraceLogger.begin("GoogleMapHandler@f4b9.moveCamera\$4")
        try {
            val mapAnimationOptions: MapAnimationOptions? = (source as MapAnimationOptions?)
            val googleMapImpl: GoogleMapImpl = (handle as GoogleMapImpl)
            @Suppress("UNCHECKED_CAST")
            val arrayOfLatLng: Array<LatLng2> = (extra as Array<LatLng2>)
            val boundsBuilder: LatLngBoundsBuilder = LatLngBoundsBuilder()
            for (point: LatLng2 in arrayOfLatLng) {
                ApiCallHooks.includeInBoundsBuilder(
                    boundsBuilder,
                    LatLng(point.getLat(), point.getLon()),
                    EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOepc9HN0yDVHkdQvRCEcOY+CmR5z2qoX/E=", null)
                )
            }
            val CONTEXT2: MapCameraUpdate =
                ApiCallHooks.newLatLngBoundsUpdate(
                    boundsBuilder.build(),
                    index,
                    EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOepc9HN0yDVHkdQvRCEcOY+CmR5z2qoX/E=", null)
                )
            val CONTEXT3: CameraCallback2 =
                CameraCallback2(mapAnimationOptions, googleMapImpl)
            if (mapAnimationOptions != null) {
                if (mapAnimationOptions.animate && !googleMapImpl.animating) {
                    googleMapImpl.animating = true
                    googleMapImpl.moveCamera(CONTEXT2, mapAnimationOptions.duration, CONTEXT3)
                } else if (mapAnimationOptions.animate && googleMapImpl.animating) {
                    // An animation is already running: log it and move without animation
                    MapLogHolder.logger.logEvent("google_map_anim_camera_recall", AFwS268S0000000_31.`get$arr$`(32))
                    googleMapImpl.moveCameraNow(CONTEXT2)
                } else {
                    googleMapImpl.moveCameraNow(CONTEXT2)
                }
            } else {
                googleMapImpl.moveCameraNow(CONTEXT2)
            }
        } catch (t: Throwable) { if (!ExceptionFilter.isHandled(t)) throw t }
        TraceLogger.end("GoogleMapHandler@f4b9.moveCamera\$4")
    }

    /** Task 1: dispatches a debounced SDUI method call. */
    private fun runTask1(task: ServiceTaskRunnable) {
        val localToken: Int = task.index
        val localMethod: SDUIDebounceRegistry = (task.source as SDUIDebounceRegistry)
        val localMethodName: ValueBox = (task.handle as ValueBox)
        val localParams: ValueBox = (task.extra as ValueBox)
        TraceLogger.begin("SDUIDebounceMethod@ec91.handle\$2L")
        SDUIDebounceRegistry.pendingCalls.remove(localToken)
        localMethod.bridge!!.dataChannel.dispatch(
            MethodChannelHolder.debounceMode,
            localMethodName.element as String?,
            localParams.element as String?
        )
        TraceLogger.end("SDUIDebounceMethod@ec91.handle\$2L")
    }

    /** Task 2: loads a typeface and posts the listener callback to the handler. */
    private fun runTask2() {
        TraceLogger.begin("FontFaceManager@c8f5.invokeTypefaceListenerOnUIThread\$1")
        try {
            val manager = source as FontFaceHolder
            val index = index
            val handler = handle as Handler?
            val typeface: Typeface? = manager.getTypeface(index)
            ViewUtils5.postRunnable(
                handler,
                TypefaceCallbackRunnable(this, typeface, 56)
            )
        } catch (t: Throwable) {
            if (!ExceptionFilter.isHandled(t)) throw t
        }
        TraceLogger.end("FontFaceManager@c8f5.invokeTypefaceListenerOnUIThread\$1")
    }

    /** Task 3: shows a download notification. */
    private fun runTask3(task: ServiceTaskRunnable) {
        TraceLogger.begin("DownloadNotificationService@f064.handleIntent\$1\$1")
        try {
            val notificationManager = task.source as NotificationManager?
            val localId = task.index
            val notification = task.handle as Notification?
            DownloadNotificationService.showNotification(
                notificationManager, localId, notification)
        } catch (t: Throwable) {
            if (!ExceptionFilter.isHandled(t)) throw t
        }
        TraceLogger.end("DownloadNotificationService@f064.handleIntent\$1\$1")
    }
}
