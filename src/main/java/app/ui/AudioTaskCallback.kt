/*
 * Forwards pipeline completion and progress events to a ProgressAnimationController, posting each
 * call through MainThreadRunner so the controller is driven from the main thread. The view model
 * and Android Context given at construction are passed along with every call.
 */
package app.ui

import android.content.Context

class AudioTaskCallback(
    private val progressController: ProgressAnimationController,
    private val viewModel: MusicPanelViewModel,
    private val context: Context
) : PipelineListener {
    private var closed: Boolean = false
    /**
     * The parameter named context is the PipelineContext and hides the Android Context field, so
     * the field is reached as this.context and passed as pContext.
     */
    override fun onStateChanged(success: Boolean, error: PPError, context: PipelineContext) {
        MainThreadRunner.post {
            progressController.onPipelineFinished(
                success = success,
                viewModel = viewModel,
                context = context,
                error = error,
                pContext = this.context
            )
        }
    }

    override fun onEvent(
        taskItem: ScheduleItem,
        event: String,
        value: Int,
        data: Boolean?
    ) {
        // Only the event name is forwarded; taskItem, value and data are dropped.
        MainThreadRunner.post {
            progressController.onEvent(
                event = event,
                callback = this,
                viewModel = viewModel,
                context = this@AudioTaskCallback.context
            )
        }
    }

}
