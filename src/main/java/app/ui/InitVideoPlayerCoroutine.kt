/*
 * Computes template media paths on the IO dispatcher, then initialises the video player on the
 * main dispatcher with both computed results.
 */
package app.ui

suspend fun initVideoPlayerCoroutine(
    clips: List<ClipInfo2>,
    mTemplateSlotPreviewComponent: TemplateSlotPreviewComponent,
    mOriginalPreViewTaskId: String
) {
    val pair = CoroutineLauncher6.withContext(
        CoroutineDispatchers.IO,
        TemplateMediaPathsTask(
            clips,
            mTemplateSlotPreviewComponent,
            mOriginalPreViewTaskId,
            null
        )
    )
    val first = pair.first
    val second = pair.second
    // Runs only after the IO step has returned, so the player receives both halves of the pair.
    CoroutineLauncher6.withContext(
        MainDispatcherHolder.dispatcher,
        VideoPlayerInitLambda(
            mTemplateSlotPreviewComponent,
            clips,
            first,
            second,
            null
        )
    )
}
