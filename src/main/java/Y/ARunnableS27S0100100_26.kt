/*
 * Runs one of nine deferred jobs chosen by taskId, each driven by a Long value plus one untyped
 * target that the job's runner casts to the type it needs. run passes control to a companion
 * runner that wraps the work in TraceLogger.begin/end. Every runner except the image-request one
 * catches throwables, dropping those ExceptionFilter calls ignorable and rethrowing others. What
 * value means changes per job: the load duration, a cache timestamp, a key into maps, or a
 * scheduler task key, among others. Two jobs, task cancellation and model marking, are instance
 * methods that read value and target directly.
 */
package Y

import android.net.Uri
import app.ui.ArrayConverter
import app.ui.ArrayUtils
import app.ui.CollectionUtils
import app.ui.CrossScreenGiftHelper
import app.ui.EffectLogger4
import app.ui.EmptyList2
import app.ui.ErrorReporter18
import app.ui.EventName2
import app.ui.ExceptionFilter
import app.ui.GiftAssetCache
import app.ui.GiftAssetsUtils
import app.ui.LowDevicesTipsManager
import app.ui.Logger20
import app.ui.ModelFilter
import app.ui.ModelNameUtils
import app.ui.PerformanceTipKind
import app.ui.ServiceLocator26
import app.ui.StreamPushPresenter
import app.ui.StringBuilderUtils
import app.ui.TaskScheduler6
import app.ui.TraceLogger
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.sharedbg.guest.MultiGuestSharedBgGuestViewModel
import com.bytedance.android.livesdk.gift.assets.FaceRecognitionMeta
import com.bytedance.android.livesdk.livesetting.other.LiveMonitorSampleSetting
import com.bytedance.android.livesdk.model.message.GiftMessage
import com.bytedance.android.livesdkapi.host.IHostCreativeTool
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.highlight.LiveHighLightPageFragment
import kotlin.jvm.internal.AwS40S0000100_26
import org.json.JSONException
import org.json.JSONObject

/** Runs one of several deferred tasks, selected by [taskId]. */
open class ARunnableS27S0100100_26(
    @JvmField var value: Long,
    @JvmField var target: Any?,
    @JvmField val taskId: Int,
) : Runnable {

    /**
     * A taskId outside 0..8 matches no branch and leaves the runnable doing nothing.
     */
    final override fun run() {
        when (taskId) {
            0 -> runRequestSuccess(this)
            1 -> runDelayClearCache(this)
            2 -> runInterceptReactionIm(this)
            3 -> runPushStreamBitrate(this)
            4 -> runTryShowTips(this)
            5 -> runRenderFirstFrame(this)
            6 -> runTaskFinished(this)
            7 -> runCancelTask(this)
            8 -> runMarkModels(this)
        }
    }

    override fun toString(): String = taskId.toString() + "_" + super.toString()

    companion object {
        // target is the loaded Uri and value the load duration. The runner has no ExceptionFilter
        // wrapper, so a failed cast or other throw here escapes before the end trace marker.
        @JvmStatic fun runRequestSuccess(instance: ARunnableS27S0100100_26) {
            val uri = instance.target as Uri
            val duration = instance.value
            TraceLogger.begin("ImageNetworkRequestsMonitor@f937.onRequestSuccess\$1L")
            val urlExtra = JSONObject()
            // A JSONException from put is ignored, so status 0 is still reported with whatever
            // urlExtra holds.
            try { urlExtra.put("url", uri) } catch (ignored: JSONException) {}
            ErrorReporter18.monitor?.monitorStatus(0, urlExtra)
            // The duration log, duration metric and info line appear only for a positive duration,
            // so a value of 0 skips all three.
            if (duration > 0) {
                val perfExtra = JSONObject()
                try {
                    perfExtra.put("duration", duration)
                    perfExtra.put("url", uri)
                } catch (ignored: JSONException) {}
                ErrorReporter18.monitor?.monitorCommonLog("hotsoon_image_load_duration", "hotsoon_image_load", perfExtra)
                ErrorReporter18.monitor?.recordDuration(duration.toFloat())
                Logger20.info("image_monitor", "no cache = $uri duration = $duration")
            }
            val url = uri.toString()
            val eventLabel = EventName2.of("ttlive_image_load_status")
            // The sampled report depends only on the sample setting, so it sends the duration even
            // when it is 0 or negative.
            if (LiveMonitorSampleSetting.isReportSlardar(eventLabel)) {
                val fields = HashMap<String, String>()
                fields["url"] = url
                ErrorReporter18.monitorStatusAndDuration(0, duration, EventName2.of("ttlive_image_load_status"), fields)
            }
            TraceLogger.end("ImageNetworkRequestsMonitor@f937.onRequestSuccess\$1L")
        }
        @JvmStatic fun runDelayClearCache(instance: ARunnableS27S0100100_26) {
            TraceLogger.begin("MultiGuestSharedBgGuestViewModel@7a2d.delayClearCache\$1")
            try {
                // value is the time this clear was scheduled for. With no instances left, a value
                // of 500 against a lastCacheTime of 400 clears the cache, while a lastCacheTime of
                // 600 means a newer cache exists and it is kept for a later pass. Equal times
                // clear.
                if (MultiGuestSharedBgGuestViewModel.instanceCount <= 0 && instance.value >= MultiGuestSharedBgGuestViewModel.lastCacheTime) {
                    (instance.target as MultiGuestSharedBgGuestViewModel).logMessage("delayClearCache, clear cache")
                    MultiGuestSharedBgGuestViewModel.sharedBgCache?.evictAll()
                    // Setting the field to null after evictAll means later reads find no cache
                    // rather than an emptied one.
                    MultiGuestSharedBgGuestViewModel.sharedBgCache = null
                } else {
                    (instance.target as MultiGuestSharedBgGuestViewModel).logMessage("delayClearCache, ignore for new cache, wait to clear next time.")
                }
            } catch (t: Throwable) { if (!ExceptionFilter.isIgnorable(t)) throw t }
            TraceLogger.end("MultiGuestSharedBgGuestViewModel@7a2d.delayClearCache\$1")
        }
        @JvmStatic fun runInterceptReactionIm(instance: ARunnableS27S0100100_26) {
            TraceLogger.begin("CrossScreenRenderHelper@8565.interceptReactionIM\$1\$1")
            try {
                // value keys both collections. The play count is removed only for messages flagged
                // multiGenerateMessage, and other messages keep their playCounts entry.
                CrossScreenGiftHelper.pendingGifts.remove(instance.value)
                if ((instance.target as GiftMessage).multiGenerateMessage) {
                    CrossScreenGiftHelper.playCounts.remove(instance.value)
                }
            } catch (t: Throwable) { if (!ExceptionFilter.isIgnorable(t)) throw t }
            TraceLogger.end("CrossScreenRenderHelper@8565.interceptReactionIM\$1\$1")
        }
        @JvmStatic fun runPushStreamBitrate(instance: ARunnableS27S0100100_26) {
            TraceLogger.begin("PushStreamBitrateController@681e.onPushStreamBitrate\$1")
            // value is passed straight through as the bitrate argument.
            try { (instance.target as StreamPushPresenter).onPushStreamBitrate(instance.value) } catch (t: Throwable) { if (!ExceptionFilter.isIgnorable(t)) throw t }
            TraceLogger.end("PushStreamBitrateController@681e.onPushStreamBitrate\$1")
        }
        @JvmStatic fun runTryShowTips(instance: ARunnableS27S0100100_26) {
            TraceLogger.begin("LowDevicesPerformanceTipsManager@e2e8.tryShowTipsIfInNeed\$1")
            // The tip kind is fixed to LOW_DEVICE_TIP, and value plus false are forwarded
            // unchanged.
            try { (instance.target as LowDevicesTipsManager).showTip(PerformanceTipKind.LOW_DEVICE_TIP, instance.value, false) } catch (t: Throwable) { if (!ExceptionFilter.isIgnorable(t)) throw t }
            TraceLogger.end("LowDevicesPerformanceTipsManager@e2e8.tryShowTipsIfInNeed\$1")
        }
        @JvmStatic fun runRenderFirstFrame(instance: ARunnableS27S0100100_26) {
            TraceLogger.begin("LiveHighLightPageFragment@5404.initPlayerView\$1\$1\$1\$onRenderFirstFrame\$1\$1")
            try { (instance.target as LiveHighLightPageFragment).onFirstFrameRendered(instance.value) } catch (t: Throwable) { if (!ExceptionFilter.isIgnorable(t)) throw t }
            TraceLogger.end("LiveHighLightPageFragment@5404.initPlayerView\$1\$1\$1\$onRenderFirstFrame\$1\$1")
        }
        @JvmStatic fun runTaskFinished(instance: ARunnableS27S0100100_26) {
            TraceLogger.begin("PTFScheduler@584f.onTaskFinished\$1")
            try {
                (instance.target as TaskScheduler6).runningTasks.remove(instance.value)
                (instance.target as TaskScheduler6).scheduleNext()
            } catch (t: Throwable) { if (!ExceptionFilter.isIgnorable(t)) throw t }
            TraceLogger.end("PTFScheduler@584f.onTaskFinished\$1")
        }
        @JvmStatic fun runCancelTask(instance: ARunnableS27S0100100_26) {
            TraceLogger.begin("PTFScheduler@584f.cancelTask\$1")
            try { instance.cancelTask() } catch (t: Throwable) { if (!ExceptionFilter.isIgnorable(t)) throw t }
            TraceLogger.end("PTFScheduler@584f.cancelTask\$1")
        }
        @JvmStatic fun runMarkModels(instance: ARunnableS27S0100100_26) {
            TraceLogger.begin("FacialAlgorithmModelDownloadHelper@aafd.markModels\$runnable\$1")
            try { instance.markModels() } catch (t: Throwable) { if (!ExceptionFilter.isIgnorable(t)) throw t }
            TraceLogger.end("FacialAlgorithmModelDownloadHelper@aafd.markModels\$runnable\$1")
        }
    }

    /**
     * Calls cancel(false) on the running entry for key value, if one exists, and removes that
     * entry. It then drops pending entries picked by a predicate built from value.
     */
    @JvmName("cancelTask") fun cancelTask() {
        val st = target as TaskScheduler6
        st.runningTasks[value]?.cancel(false)
        st.runningTasks.remove(value)
        CollectionUtils.removeWhere(st.pendingTasks, AwS40S0000100_26(value, 9))
    }

    /**
     * Finds the face-recognition meta for gift id value, passing target as an optional Int. It
     * filters the meta's model names against its requirements and marks each remaining model as
     * used in the effect platform's algorithm repository.
     */
    @JvmName("markModels") fun markModels() {
        GiftAssetsUtils.getAssetManager()
        val giftId = value
        val meta: FaceRecognitionMeta? = GiftAssetCache.findFaceMeta(giftId, target as Int?)
        // When no meta is found, requirements fall back to EmptyList2 and toModelMap receives
        // null.
        val requirements = meta?.requirements ?: EmptyList2
        val requirementArray = requirements.toTypedArray()
        val modelNames = ModelNameUtils.toModelMap(meta?.modelNames)
        // If getService returns null, the non-null cast throws, and the ExceptionFilter check in
        // runMarkModels decides whether that failure propagates.
        val platform = (ServiceLocator26.getService(IHostCreativeTool::class.java) as IHostCreativeTool).getEffectProvider()
        val repository = platform.effectPlatform.getAlgorithmRepository()
        val usedModels = ModelFilter.filterModelNames(modelNames, ArrayConverter.asList(requirementArray))
        // A null result from filterModelNames marks nothing. Otherwise each name is logged and
        // then marked, in order.
        if (usedModels != null) {
            for (modelName in ArrayUtils.asIterable(usedModels)) {
                EffectLogger4.log("AlgorithmRepository", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("markModelUsed: modelName: ").append(modelName)))
                repository.getModelManager().markModelUsed(modelName)
            }
        }
    }
}
