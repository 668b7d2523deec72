/*
 * Passes the pipeline's final state to the manager's progress controller through a zero-delay
 * ThreadUtils2 post, together with the prefetch callback and the manager as listener. Progress
 * events are ignored.
 */
package app.ui

class AudioTaskCallbackImpl(
    private val callback: PrefetchCallback6,
    private val manager: VoiceChangeManager
) : PipelineListener {
    override fun onStateChanged(success: Boolean, error: PPError, context: PipelineContext) {
        ThreadUtils2.postDelayed(0L) {
            manager.progressController.onPipelineFinished(
                success = success,
                prefetchCallback6 = callback,
                pipelineListener = manager,
                error = error,
                pipelineContext = context
            )
        }
    }

    /**
     * Left empty, so intermediate events never reach the progress controller.
     */
    override fun onEvent(
        taskItem: ScheduleItem,
        event: String,
        value: Int,
        data: Boolean?
    ) {
    }
}
