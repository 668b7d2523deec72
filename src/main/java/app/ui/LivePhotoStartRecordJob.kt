/*
 * Clears recorder state, switches the recorder to MOTION_PHOTO mode and applies the presenter's
 * record config, then suspends before recording starts. While the camera media controller is
 * pre-playing, the continuation is handed to a PrePlayStopObserver on prePlayStatus, with the
 * presenter as lifecycle owner, so resuming depends on that observer.
 */
package app.ui

import app.callbacks.PrePlayStopObserver
import com.ss.android.vesdk.VERecordMode
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun CoroutineContextHolder.LivePhotoStartRecordJob(
    presenter: LivePhotoRecordPresenter,
    speed: Float
) {
    TraceLogger.begin("BaseLivePhotoComponent@401f.startRecordLivePhoto\$2")
    presenter.recorder.LIZIZ.LJJJI.LIZIZ()
    presenter.recorder.LJ(VERecordMode.MOTION_PHOTO)
    val recorder = presenter.recorder
    val encodeSettings = recorder.LIZIZ.LJIIIZ
    if (encodeSettings != null) {
        EncodeSettingsBuilder(encodeSettings)
        throw NullPointerException()
    }
    recorder.LJI(presenter.recordConfig)
    // The coroutine stays suspended until something resumes the continuation; in the pre-play
    // branch the observer is the only holder of it.
    suspendCancellableCoroutine<Any?> { continuation ->
        if (presenter.cameraApiComponent.cameraHost.mediaController.isPrePlaying) {
            LogManager.get().i("livephoto startRecording but is pre playing wait for preplay stop")
            presenter.cameraApiComponent.cameraHost.mediaController.prePlayStatus.observe(
                presenter,
                PrePlayStopObserver(
                    this@LivePhotoStartRecordJob,
                    presenter,
                    speed,
                    continuation,
                    0
                )
            )
        } else if (isScopeActive()) {
            throw NullPointerException()
        }
    }
    throw NullPointerException()
}
