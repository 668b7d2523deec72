/*
 * Turns record-button callbacks into RecordState3 values on a timeline flow and drives the camera
 * recorder. activeRecordId is the shared state. onRecordStopped stamps it and starts a job.
 * onRecordStarted cancels that job and, if an id is set, stops the timer and sends an end request
 * with code 5; otherwise it resets. It then clears the id and resets the camera, so the end
 * request is only sent after onRecordStopped has run.
 */
package app.ui

import androidx.lifecycle.lifecycleScope
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import java.util.concurrent.atomic.AtomicLong
import kotlin.math.min
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 录制按钮控制：把按下、抬起等回调转换为录制状态，并驱动相机录制与结束录制。
 */
class RecordButtonController(override val diContainer: DiContainer) : BaseComponent2(), DiContainerOwner, RecordControlCallback {

    val fragmentActivity by DiProvider.provide<HostActivity>(diContainer)

    val shortVideoContext by DiProvider.provide<ShortVideoContext>(diContainer)

    private val recordComponent by DiProvider.provide<RecordPanelApi>(diContainer)

    private val cameraApi by DiProvider.provide<CameraRecordView>(diContainer)

    /**
     * -1 means no recording is active; AtomicLong keeps reads and writes consistent across
     * threads.
     */
    private val activeRecordId = AtomicLong(-1)

    /**
     * Created on first access with this component's lifecycleScope.
     */
    val recordSession by deferLazy {
        createRecordSession(lifecycleScope)
    }

    private val planViewModel: RecordComponent by deferLazy {
        createPlanViewModel(lifecycleScope)
    }

    private var recordJob: Job? = null

    /**
     * Starts at INIT and is exposed read-only through timelineSource.
     */
    private val _timelineSource = SnapshotCompat.of(RecordState3.INIT)

    override val apiComponent: RecordButtonController = this

    override val timelineSource: FlowSource3<RecordState3>
        get() = _timelineSource

    override fun onCreate() {
        super.onCreate()
        recordComponent.registerAction(CameraRecorded::class.java) {
            recordSession.onRecordFragmentSuccess(it.resultIDs!!)
        }
        recordComponent.unregisterHandler(CameraRecorded::class.java)
    }

    override fun currentPosition(): Long {
        // In single-loop mode the cap is the smaller limit; for example, a camera maximum of 15000
        // against 60000 gives 15000.
        return if (MusicLoopHelper.isSingleLoopMode()) {
            min(cameraApi.getcameraParams().mMaxDuration, RecordDuration.maxDuration)
        } else {
            RecordDuration.maxDuration
        }
    }

    override fun setSpeed(speed: Float, position: Long) {
        cameraApi.setSpeed(OffsetCompat.unpack(position), speed)
    }

    override fun seekTo(offset: Long, type: MediaSelectionEvent) {
        // offset 低 32 位为 y 坐标，取反后传给相机
        val y = -Float.fromBits((offset and 0xffffffffL).toInt())
        cameraApi.getzoomRatio(y, type.scale)
    }

    override fun onRecordStarted() {
        _timelineSource.update(RecordState3.ON_UP)
        // Cancels the job that onRecordStopped started.
        recordJob?.cancel()

        if (activeRecordId.get() != -1L) {
            recordComponent?.recordTimer?.stop()
            // 触发停止录制fragment。
            recordComponent.setCameraOrientation(
                RecordEndRequest("record end").apply {
                    this.code = 5
                }
            )
        } else {
            onRecordReset()
        }
        // Runs on both branches, so the id is always cleared and the camera always reset.
        activeRecordId.set(-1)
        cameraApi.reset()
    }

    override fun onRecordStopped() {
        _timelineSource.update(RecordState3.ON_DOWN)
        // Any value other than -1 marks a recording as active; the current time serves as that
        // marker.
        activeRecordId.set(System.currentTimeMillis())
        recordJob = lifecycleScope.launch {
        }
    }

    override fun onRecordPaused() {
        _timelineSource.update(RecordState3.INIT)
        // Pausing returns the timeline to INIT and empties the session.
        recordSession.clear()
    }

    override fun onRecordReset() {
        planViewModel.toggleRecording({}, {})
        recordComponent.setRecordPhaseFlag(
            CountdownConfig5(CountdownMode.CLICK), false
        )
    }
}
