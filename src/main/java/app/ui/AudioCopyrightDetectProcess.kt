package app.ui

import com.ss.android.ugc.aweme.audio.copyrightdetect.PreCheckResult
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import java.util.concurrent.Future

class AudioCopyrightDetectProcess(
    val audioExtractor: AudioExtractor,
    val type: Int,
    val model: VideoPublishEditModel,
    val preCheckIds: ArrayList<Int>,
    val onFinish: () -> Unit
) : Runnable {

    /**
     * Set by the manager right after construction, and cancel(true) on it interrupts this run.
     */
    var future: Future<*>? = null

    fun detect() {
        AudioCopyrightDetectManager.startTime = System.currentTimeMillis()
        // Lets notifyListeners tell whether this run owns the shared timeout.
        AudioCopyrightDetectManager.currentProcess = this
        val costMap = LinkedHashMap<String, Long>()
        try {
            notifyListeners(0, 102, "", null)
            AudioCopyrightDetectManager.extracting = false

            //15秒超时任务
            val creationId = model.creationId
            // Only one timeout is kept across all creations, so arming a new one drops the
            // previous one.
            AudioCopyrightDetectManager.clearTimeoutTask()
            val timeoutTask = DetectTimeoutTask(creationId, type)
            HandlerDelegate.postDelayed(15000L, AudioCopyrightDetectManager.mainHandler, timeoutTask)
            AudioCopyrightDetectManager.timeoutTask = timeoutTask

            val extractStart = System.currentTimeMillis()
            // An empty string is treated as an extraction failure below.
            val audioPath = audioExtractor.getText()
            costMap["extract_audio"] = System.currentTimeMillis() - extractStart

            if (audioPath.isEmpty()) {
                notifyListeners(1, -100, "", null)
                val endLogParams = LogParams()
                endLogParams.params.put("stage", 1)
                endLogParams.params.put("result", -100)
                EventLogHelper.logWithLevel(
                    "creative_tool_audio_copyright_detect",
                    -100,
                    endLogParams.build()
                )

                SoundCopyrightTracker.reportSoundCopyrightDetect(
                    model, DetectResult.RESULT_GET_AUDIO_FAIL, System.currentTimeMillis() - AudioCopyrightDetectManager.startTime, costMap, ProcessPhase.PROCESS_NOT_STARTED,
                    "extra audio fail", 0, 0
                )
                onFinish()
                return
            }

            val detectCostStart = System.currentTimeMillis()
            // A bare file name has no parent, so the directory becomes empty.
            val audioDir = File(audioPath).parent ?: ""
            val detectCallback = CopyrightDetectAction(costMap, detectCostStart, this)

            AudioDetector.detectAudio(audioPath, audioDir, detectCallback)

        } catch (e: InterruptedException) {
            // With any other setting value nothing is reported and onFinish is not called, so the
            // entry stays in the manager's processes.
            if (SettingsManager.getInstance().getIntValue(31744, 0, "enable_audio_copyright_detect_bugfix", true) == 1) {
                SoundCopyrightTracker.reportSoundCopyrightDetect(
                    model, DetectResult.RESULT_PROCESS_CANCELED,
                    System.currentTimeMillis() - AudioCopyrightDetectManager.startTime, costMap, SoundCopyrightTracker.getProcessPhase(
                        AudioProcessEvent.PROCESS_CANCEL
                    ), e.message ?: "copyright detect canceled", -2, 0
                )
                onFinish()
                notifyListeners(1, -200, "", null)
            }

        }
    }

    fun notifyListeners(
        processStatus: Int,
        result: Int,
        msg: String,
        errors: HashMap<Int, PreCheckResult?>?
    ) {
        // Status 0 leaves the timeout armed, and any other status from the current process clears
        // it, while a stale process cannot clear a newer one's timeout.
        if (processStatus != 0 && this == AudioCopyrightDetectManager.currentProcess) {
            AudioCopyrightDetectManager.clearTimeoutTask()
        }
        AudioCopyrightDetectManager.listeners[model.creationId]?.forEach {
            it.onResult(processStatus, errors, result, type)
        }
    }

    override fun run() {
        TraceLogger.begin("AudioCopyrightDetectProcessManager\$InnerDetectProcess@d4d6.run")
        try {
            detect()
        } catch (e: Throwable) {
            // Ignorable throwables are swallowed so the executor thread ends normally, and all
            // others propagate.
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e
            }
        }
        TraceLogger.end("AudioCopyrightDetectProcessManager\$InnerDetectProcess@d4d6.run")
    }

}
