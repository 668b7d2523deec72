/*
 * Handles the outcome of a server-side AED check for static-image auto music. accept sends each
 * value to either the result handler or the error handler, as fixed by dispatchIndex. Both
 * handlers write shared state on StaticImageAutoMusicLoader (autoApplyResponse,
 * isAutoMusicApplied, pendingMusicTask), and they may pass an AedCheckStatus to callback. When the
 * server gives no clear answer, SUCCESS depends on firstLevel, secondLevel and thirdLevel all
 * being below levelThreshold. A timeout error falls back to AutoMusicLoader.startLocalAedCheck,
 * and any other error goes to AutoMusicLoader.handleServerCheckFailure.
 */
package Y

import app.ui.AedCheckStatus
import app.ui.AutoMusicLoader
import app.ui.MusicCapsuleTracker
import app.ui.StaticImageAutoMusicLoader
import app.ui.StringBuilderUtils
import app.ui.ToolsLog
import app.ui.TraceLogger
import app.ui.ValueConsumer
import app.ui.VoiceDetectionReporter

import com.ss.android.ugc.aweme.services.audio.VoiceDetectionResultForServer
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.model.AutoApplyMusicResponse

/**
 * The constructor holds every value either handler needs, so one instance can serve as the success
 * or the error callback of the same request. startTime is subtracted from
 * System.currentTimeMillis() for the logged and reported costs, so it must come from that same
 * clock.
 */
class AedCheckConsumer(
    val model: VideoPublishEditModel?,
    val startTime: Long,
    val firstValue: Double,
    val secondValue: Double,
    val firstLevel: Float,
    val secondLevel: Float,
    val thirdLevel: Float,
    val levelThreshold: Double,
    val callback: ((AedCheckStatus) -> Unit)?,
    val dispatchIndex: Int
) : ValueConsumer<Any?> {
    /**
     * obj must be an AutoApplyMusicResponse, or the cast below throws ClassCastException before
     * any state is written.
     */
    private fun onAedCheckByServerResult(obj: Any?) {
        TraceLogger.begin(
            "StaticImageVideoAutoMusicLoader\$Companion@d094.startAedCheckByServer\$1"
        )
        val response = obj as AutoApplyMusicResponse
        ToolsLog.info(
            "choose-music",
            StringBuilderUtils.release(
                StringBuilderUtils.newBuilder()
                    .append("aedCheckByServerResult: ").append(response)
                    .append(", cost:").append(System.currentTimeMillis() - startTime)
            )
        )
        StaticImageAutoMusicLoader.autoApplyResponse = response
        // Clearing this flag means a later error log shows lastTimeout as false until a timeout
        // sets it true again.
        StaticImageAutoMusicLoader.isAutoMusicApplied = false
        AutoMusicLoader.reportAutoApplyResult(startTime, firstValue, secondValue, response, false)
        // needAutoApplyMusic is compared with true, so both null and false take the else branch.
        if (response.needAutoApplyMusic == true) {
            val check = AedCheckStatus.SUCCESS
            StaticImageAutoMusicLoader.pendingMusicTask = check
            callback?.invoke(check)
        } else {
            // TAKING is stored before the status code is checked. So with a non-zero code and any
            // level at or above the threshold, TAKING stays in place and callback is never
            // invoked.
            val prevTask = AedCheckStatus.TAKING
            StaticImageAutoMusicLoader.pendingMusicTask = prevTask
            when (response.status_code) {
                // A zero status code invokes callback with TAKING. It also reports the capsule
                // result, but only when model is non-null.
                0 -> {
                    callback?.invoke(prevTask)
                    model?.let { MusicCapsuleTracker.reportCapsuleResult(MusicCapsuleTracker.lastDuration, it, false) }
                }
                else -> {
                    // A failed server check still succeeds when all three levels stay under the threshold.
                    val lvl1 = secondLevel < levelThreshold
                    // Example: threshold 0.5 with levels 0.2, 0.3 and 0.1 gives SUCCESS. If
                    // firstLevel were 0.6, the state stays TAKING and callback is not called.
                    if (lvl1) {
                        val lvl2 = firstLevel < levelThreshold
                        if (lvl2) {
                            val lvl3 = thirdLevel < levelThreshold
                            if (lvl3) {
                                val task = AedCheckStatus.SUCCESS
                                StaticImageAutoMusicLoader.pendingMusicTask = task
                                callback?.invoke(task)
                            }
                        }
                    }
                }
            }
        }
        TraceLogger.end("StaticImageVideoAutoMusicLoader\$Companion@d094.startAedCheckByServer\$1")
    }

    /**
     * obj must be a non-null Throwable. pendingMusicTask is reset to TAKING first, so every error
     * path starts from that state.
     */
    private fun onAedCheckByServerError(obj: Any?) {
        TraceLogger.begin(
            "StaticImageVideoAutoMusicLoader\$Companion@d094.startAedCheckByServer\$2"
        )
        val err = obj as Throwable
        var state = AedCheckStatus.TAKING
        StaticImageAutoMusicLoader.pendingMusicTask = state
        // A timeout is recognised only by exact equality of the message text, so any other wording
        // is treated as a plain failure.
        val isTimeout = err.message == "aed check by server time out"
        val builder = StringBuilderUtils.newBuilder()
        // lastTimeout logs isAutoMusicApplied before this method updates it, so it shows the value
        // left by the previous check.
        ToolsLog.info(
            "choose-music",
            StringBuilderUtils.release(
                builder
                    .append("aedCheckByServerError: ").append(err)
                    .append(", cost:").append(System.currentTimeMillis() - startTime)
                    .append(", isTimeout:").append(isTimeout)
                    .append(", lastTimeout:").append(StaticImageAutoMusicLoader.isAutoMusicApplied)
            )
        )
        if (isTimeout) {
            StaticImageAutoMusicLoader.isAutoMusicApplied = true
            VoiceDetectionReporter.reportServerResult(
                VoiceDetectionResultForServer(
                    1, 1, 0, System.currentTimeMillis() - startTime,
                    null, null, null, null
                )
            )
            // On timeout, callback is handed to the local check and not invoked here.
            AutoMusicLoader.startLocalAedCheck(model, firstLevel, secondLevel, thirdLevel, levelThreshold, callback)
            // This is the same three-level test as the result path, but it only updates
            // pendingMusicTask and does not notify callback.
            val lvl1 = secondLevel < levelThreshold
            if (lvl1) {
                val lvl2 = firstLevel < levelThreshold
                if (lvl2) {
                    val lvl3 = thirdLevel < levelThreshold
                    if (lvl3) {
                        state = AedCheckStatus.SUCCESS
                        StaticImageAutoMusicLoader.pendingMusicTask = state
                    }
                }
            }
        } else {
            // Any non-timeout error clears the flag, reports the server values firstValue and
            // secondValue, and delegates to the failure handler, which receives callback.
            StaticImageAutoMusicLoader.isAutoMusicApplied = false
            VoiceDetectionReporter.reportServerResult(
                VoiceDetectionResultForServer(
                    0, -1, -1, System.currentTimeMillis() - startTime,
                    firstValue, secondValue, null, null
                )
            )
            AutoMusicLoader.handleServerCheckFailure(model, callback)
        }
        TraceLogger.end("StaticImageVideoAutoMusicLoader\$Companion@d094.startAedCheckByServer\$2")
    }

    /**
     * An index other than 0 or 1 runs nothing, and the value is dropped.
     */
    override fun accept(obj: Any?) {
        // Several callbacks share this class; the index picks the one to run.
        when (dispatchIndex) {
            0 -> onAedCheckByServerResult(obj)
            1 -> onAedCheckByServerError(obj)
        }
    }
}
