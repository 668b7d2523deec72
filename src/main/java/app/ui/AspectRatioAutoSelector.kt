/*
 * Reads the video's aspect ratio on the IO dispatcher, then maps it to the closest entry of the
 * given ratio list. It applies that index to the presenter's selection and registers a state
 * update carrying it, all inside trace markers.
 */
package app.ui

import kotlinx.coroutines.withContext

private suspend fun autoSelectClosestAspectRatioForVideo(aspectRatio: AigcCreatePanelPresenter, aspectRatioId: List<String>, model: String) {
    val tt = TraceLogger
    tt.begin("EPAICreateConfigurationComponent@d429.autoSelectClosestAspectRatioForVideoIfNeeded\$1")
    val dispatcher = CoroutineDispatchers.ioDispatcher
    val aspectRatioResult = withContext(dispatcher) {
        getAspectRatio(aspectRatio, model)
    }

    aspectRatioResult?.let { videoAspectRatio ->
        val aigcCreatePanelPresenter = aspectRatio
        val aspectRatioList = aspectRatioId
        val indices = aigcCreatePanelPresenter.findClosestRatioIndex(videoAspectRatio, aspectRatioList)
        // A null index, or one outside the list such as 3 for a three-item list, leaves the
        // selection and state unchanged.
        indices?.let { index ->
            if (index in aspectRatioList.indices) {
                aigcCreatePanelPresenter.updateAspectSelection(index)
                aigcCreatePanelPresenter.registerStateUpdater {
                    it.copy(false, false, true, false, false, null, index, 16515061, null)
                }
            }
        }
    }

    tt.end("EPAICreateConfigurationComponent@d429.autoSelectClosestAspectRatioForVideoIfNeeded\$1")

}
