/*
 * Stops recording on the main dispatcher and waits for its Int result. It closes the live photo
 * model when that result is negative or the "SegmentFrameTime" value is below 500000.
 */
package app.ui

internal suspend fun CoroutineContextHolder.LivePhotoRealTakeJob(presenter: LivePhotoRecordPresenter) {
    TraceLogger.begin("BaseLivePhotoComponent@401f.realTakeLivePhoto\$2")
    val deferred = async(CoroutineDispatchers.main) {
        LivePhotoStopRecordJob(presenter)
    }
    val idResult = deferred.await()
    if (idResult < 0) {
        // frameIndex is set only while it is still 0, so a failed stop (3) wins over a later
        // short-duration result (5).
        if (presenter.frameIndex == 0) {
            presenter.frameIndex = 3
        }
        presenter.livePhotoModel.isOpen = false
    }

    val timeRange = presenter.recorder.LIZIZ.LJJJI.LJIIIIZZ("SegmentFrameTime")

    // 检测视频时长是否过短
    if (timeRange < 500000L) {
        if (presenter.frameIndex == 0) {
            presenter.frameIndex = 5
        }
        presenter.livePhotoModel.isOpen = false
    }

    LogManager.get().i("livephoto: duration $timeRange")
    throw NullPointerException()
}
