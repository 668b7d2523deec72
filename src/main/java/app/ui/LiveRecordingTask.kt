package app.ui

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.ss.android.ugc.aweme.shortvideo.mediaselector.liverecordingsprotocol.LiveRecordingsService
import com.ss.android.ugc.aweme.shortvideo.ui.TikTokCameraBaseGroupScene

import kotlin.jvm.internal.AFwS228S0000000_7
import kotlinx.coroutines.launch

class LiveRecordingTask(scene: TikTokCameraBaseGroupScene) : SchedulableTask(), PriorityTask4 {
    @JvmField
    val owner: LifecycleOwner = scene
    override fun getPriority(): TaskPriority9 {
        return TaskPriority9.P0
    }

    override fun run() {
        try {
            val liveRecordingsService: LiveRecordingsService? = LiveRecordingsServiceLoader.getLiveRecordingsService()
            if (liveRecordingsService == null || !liveRecordingsService.isEnable) {
                return
            }
            owner.lifecycleScope.launch(
                CoroutineDispatchers.mainDispatcher + JobFactory.createJob(),
            ) { syncRecordings() }
        } catch (t: Throwable) {
            if (!ExceptionFilter.isHandled(t)) throw t
        }
    }

    override fun isReady(): Boolean = false
    override fun isDeferrable(): Boolean = true

    init {
        configure(AFwS228S0000000_7.`get$arr$`(336))
    }
}
