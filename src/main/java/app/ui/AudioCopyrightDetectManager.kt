package app.ui

import android.os.Looper
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import java.util.concurrent.ExecutorService

object AudioCopyrightDetectManager {

    /**
     * At most one entry per creation id: startDetect cancels and replaces an existing one, and the
     * process's onFinish removes it.
     */
    val processes = LinkedHashMap<String, AudioCopyrightDetectProcess>()
    //可能多个地方共用回调listener
    val listeners = LinkedHashMap<String, MutableList<DetectListener>>()

    val mainHandler = BPEAHandler(Looper.getMainLooper())

    var disabled = false
    var extracting = false
    var paused = false
    var inited = false
    var released = false
    var currentProcess: AudioCopyrightDetectProcess? = null
    var startTime = System.currentTimeMillis()
    var executor: ExecutorService? = null

    var timeoutTask: DetectTimeoutTask? = null

    /**
     * Removing the callback keeps a pending timeout from firing.
     */
    fun clearTimeoutTask() {
        timeoutTask?.let {
            mainHandler.removeCallbacks(it)
        }
        timeoutTask = null
    }

    fun isEnabled(): Boolean {
        return !disabled
    }

    fun isBusy(creationId: String): Boolean {
        // The timeout task is shared across ids, so a pending timeout from any creation makes
        // every id report busy.
        val busy = processes[creationId] != null || timeoutTask != null
        return busy
    }

    /**
     * A job whose type equals criticalType is kept, and a job of any other type is interrupted and
     * dropped. The timeout is cleared in both cases.
     */
    fun cancelStaleProcess(criticalType: Int, creationId: String) {
        processes[creationId]?.let {
            if (it.type != criticalType) {
                it.future?.cancel(true)
                processes.remove(creationId)
            }
        }

        clearTimeoutTask()
    }

    fun addListener(creationId: String, listener: DetectListener) {
        // Appends to the id's list or creates a new list, and nothing filters duplicates, so a
        // listener added twice is notified twice.
        listeners[creationId] = listeners[creationId]?.also { it.add(listener) } ?: listOf(
            listener
        ).toMutableList()
    }

    fun startDetect(
        editModel: VideoPublishEditModel,
        criticalType: Int,
        preCheckRuleIds: ArrayList<Int>,
        audioExtractor: AudioExtractor
    ) {
        if (executor == null) {
            executor = ThreadPoolHelper.computationExecutor.value
        }

        val creationId = editModel.creationId
        clearTimeoutTask()
        processes[creationId]?.future?.cancel(true)
        processes.remove(creationId) //清除遗留进程

        val startLogParams = LogParams()
        startLogParams.params.put("stage", 0)
        //事件记录
        EventLogHelper.logWithLevel(
            "creative_tool_audio_copyright_detect", 0,
            startLogParams.build()
        )
        val params = ParamsBuilder()
        params.fillCreationParams(editModel)
        params.put(0, "stage")
        EventTracker.trackEventAll("sound_copyright_detect", params.params)

        AudioCopyrightDetectProcess(
            audioExtractor, criticalType, editModel, preCheckRuleIds, { processes.remove(creationId) }
        ).apply {
            processes[creationId] = this
            future = executor?.submit(this)
        }

    }

}
