package Y

import X.CameraAnimationCallback
import X.CameraPathBuilder
import X.DownloadListenerType
import X.EncodedText
import X.EnsureProvider
import X.ExceptionFilter
import X.GoogleMapImpl
import X.GoogleMapUtils
import X.MapAnimationOptions
import X.MapLogHolder
import X.MapPoint
import X.MonitorUtils
import X.MsgNotifier
import X.PoiGoogleMapClusterClearMapFix
import X.StringBuilderUtils
import X.SyncData
import X.SyncListener
import X.SyncLog
import X.SyncLogger
import X.TraceLogger

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.ss.android.socialbase.downloader.depend.IDownloadListener
import com.ss.android.socialbase.downloader.exception.BaseException
import com.ss.android.socialbase.downloader.model.DownloadInfo
import com.ss.android.socialbase.downloader.model.DownloadTask

import java.util.Collections

import kotlin.jvm.internal.AFwS268S0000000_31
import kotlin.jvm.internal.Intrinsics

import org.json.JSONObject

/**
 * Runnable shared by several call sites: [kind] selects the action that [run] performs,
 * the slots hold the values captured for that action.
 */
open class ARunnableS2S0401000_31 : Runnable {
    @JvmField
    val kind: Int
    @JvmField
    var firstSlot: Any?
    @JvmField
    var secondSlot: Any?
    @JvmField
    var count: Int
    @JvmField
    var thirdSlot: Any?
    @JvmField
    var fourthSlot: Any?

    constructor(start: MapPoint?, end: MapPoint?, options: MapAnimationOptions?, map: GoogleMapImpl?, kind: Int) {
        this.kind = kind
        firstSlot = start
        secondSlot = end
        count = 0
        thirdSlot = options
        fourthSlot = map
    }

    constructor(first: Any?, count: Int, second: Any?, third: Any?, fourth: Any?, kind: Int) {
        this.kind = kind
        firstSlot = first
        this.count = count
        secondSlot = second
        thirdSlot = third
        fourthSlot = fourth
    }

    fun animateCamera() {
        val start = firstSlot as MapPoint
        val end = secondSlot as MapPoint
        val cameraUpdate = GoogleMapUtils.newLatLngBoundsUpdate(
            if (PoiGoogleMapClusterClearMapFix.isEnabled())
                GoogleMapUtils.includeInBoundsBuilder(
                    GoogleMapUtils.includeInBoundsBuilder(
                        CameraPathBuilder(), LatLng(start.lat, start.lon),
                        EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOepc9HN0yDVHkdQvRCEcOY+CmR5z2qoX/E=", null)
                    ),
                    LatLng(end.lat, end.lon),
                    EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOepc9HN0yDVHkdQvRCEcOY+CmR5z2qoX/E=", null)
                ).build()
            else
                LatLngBounds(
                    LatLng(minOf(start.lat, end.lat), start.lon),
                    LatLng(maxOf(start.lat, end.lat), end.lon)
                ),
            count,
            EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOepc9HN0yDVHkdQvRCEcOY+CmR5z2qoX/E=", null)
        )
        val options = thirdSlot as MapAnimationOptions?
        val map = fourthSlot as GoogleMapImpl
        val callback = CameraAnimationCallback(options, map)
        if (options != null) {
            if (options.animate && !map.isAnimating) {
                map.isAnimating = true
                map.moveCamera(cameraUpdate, options.duration, callback)
                return
            }
            // An animated move was requested while another animation is still running.
            if (options.animate && map.isAnimating) {
                val logger = MapLogHolder.logger
                logger.logEvent("google_map_anim_camera_recall", AFwS268S0000000_31.`get$arr$`(32))
            }
        }
        map.moveCameraImmediately(cameraUpdate)
    }

    fun notifyDownloadListener() {
        val downloadListener = firstSlot as IDownloadListener?
        if (downloadListener != null) {
            val status = count
            if (status == -3) {
                downloadListener.onSuccessed(secondSlot as DownloadInfo?)
                (thirdSlot as DownloadTask).removeCallback(fourthSlot as DownloadListenerType?, firstSlot as IDownloadListener?)
            } else if (status == -1) {
                downloadListener.onFailed(secondSlot as DownloadInfo?, BaseException(1000, "try add listener for failed task"))
                (thirdSlot as DownloadTask).removeCallback(fourthSlot as DownloadListenerType?, firstSlot as IDownloadListener?)
                return
            }
        }
    }

    final override fun run() {
        when (kind) {
            0 -> runMoveCamera(this)
            1 -> runAddDownloadListener(this)
            2 -> runAsyncNotify(this)
            else -> return
        }
    }

    override fun toString(): String {
        return "${kind}_${super.toString()}"
    }

    companion object {
        @JvmStatic
        fun runMoveCamera(runnable: ARunnableS2S0401000_31) {
            TraceLogger.begin("GoogleMapHandler@f4b9.moveCamera\$2")
            try {
                runnable.animateCamera()
            } catch (t: Throwable) {
                if (!ExceptionFilter.isIgnorable(t)) {
                    throw t
                }
            }
            TraceLogger.end("GoogleMapHandler@f4b9.moveCamera\$2")
        }

        @JvmStatic
        fun runAddDownloadListener(runnable: ARunnableS2S0401000_31) {
            TraceLogger.begin("AbsDownloadEngine@9f1b.addDownloadListener\$1")
            try {
                runnable.notifyDownloadListener()
            } catch (t: Throwable) {
                if (!ExceptionFilter.isIgnorable(t)) {
                    throw t
                }
            }
            TraceLogger.end("AbsDownloadEngine@9f1b.addDownloadListener\$1")
        }

        @JvmStatic
        fun runAsyncNotify(runnable: ARunnableS2S0401000_31) {
            val syncLog = runnable.firstSlot as SyncLog?
            val data = runnable.thirdSlot as SyncData
            val submitCount = runnable.count
            val listeners = runnable.fourthSlot as Array<Any?>
            TraceLogger.begin("MsgNotifierV4@3e15.asyncNotify\$1L")
            if (syncLog == null) {
                SyncLogger.error(Intrinsics.LJIIJJI("asyncNotify syncLog is null !!!", "[MsgNotifierV4] "))
            } else {
                val business = syncLog.business
                val metrics = JSONObject()
                metrics.put("time_consuming", System.currentTimeMillis() - data.startTime)
                metrics.put("submit_cnt", submitCount)
                val category = JSONObject()
                category.put("business", business)
                category.put("pipeline", "submit")
                MonitorUtils.monitorEvent("sync_sdk_pipeline", category, metrics, null)
                val logs = Collections.singletonList(syncLog)
                MsgNotifier.handleSyncLogs(0, logs)
                val notifiedBusiness = syncLog.business
                SyncLogger.info(
                    StringBuilderUtils.release(
                        StringBuilderUtils.obtain().append("[MsgNotifierV4] ").append("notify ->>>>>> business=")
                            .append(notifiedBusiness).append(", data=").append(data).append(" to ").append(listeners)
                    )
                )
                for (listener in listeners) {
                    try {
                        (listener as SyncListener).onSyncData(data)
                    } catch (t: Throwable) {
                        EnsureProvider.getEnsure()
                            .ensureNotReachHere(
                                t,
                                StringBuilderUtils.release(
                                    StringBuilderUtils.obtain().append("crash when dispatch to business ")
                                        .append(notifiedBusiness).append(", listener = ").append(listener)
                                )
                            )
                    }
                }
            }
            TraceLogger.end("MsgNotifierV4@3e15.asyncNotify\$1L")
        }
    }
}
