package app.ui

/**
 * A one-shot listener that fires a callback once the template download reaches the pre-success state,
 * and then unsubscribes itself so it does not fire again.
 *
 * It internally implements the [TaskListener] interface.
 *
 * @property callback The action to be executed once the pre-success state is reached.
 * @property taskContext The TaskContext instance required to unregister this listener.
 */
class OneShotTaskListener(
    private val callback: () -> Unit,
    private val taskContext: TaskContext
) : TaskListener {

    /**
     * Only TEMPLATE_DOWNLOAD_PRE_SUCCESS reacts; any other state leaves the listener registered.
     */
    override fun onTaskStateChanged(state: TemplateState) {
        // The callback runs before removal, so if it throws, the listener stays registered and
        // fires again on a later pre-success.
        if (state == TemplateState.TEMPLATE_DOWNLOAD_PRE_SUCCESS) {
            // 1. Fire the callback
            callback()
            // 2. Automatically remove itself from the context to prevent it from firing again
            taskContext.listeners.remove(this)
        }
    }

    // Default no-op implementations for other lifecycle events
    override fun onTaskStart(taskId: String, result: TaskResult?) = Unit
    override fun onTaskFinish(taskId: String) = Unit
    override fun onTaskError(taskId: String, error: TaskError) = Unit
    override fun onTaskCancel(taskId: String) = Unit
}
