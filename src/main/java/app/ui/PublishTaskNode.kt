/*
 * Each callback is wrapped in a task and handed to executor, and that task reads enabled only when
 * it runs. Setting enabled to false therefore drops callbacks already queued as well as later
 * ones, and delegate itself stays referenced.
 */
package app.ui

class PublishTaskNode(
    target: Any,
    val delegate: ApiCallback,
    val executor: CallbackExecutor
) : ApiCallback(2, target) {

    /**
     * Checked inside each task rather than at post time, so setting it back to true lets
     * still-queued tasks reach delegate again.
     */
    var enabled = true

    override fun postEvent(data: Any, event: CancelEvent2, index: Int, count: Int) {
        post { getDelegateIfEnabled()?.postEvent(data, event, index, count) }
    }

    override fun postBatch(data: Any, event: Any, extra: Boolean, index: Int, count: Int) {
        post { getDelegateIfEnabled()?.postBatch(data, event, extra, index, count) }
    }

    override fun postKeyed(apiKey: ApiKey, data: Any, event: Any) {
        post { getDelegateIfEnabled()?.postKeyed(apiKey, data, event) }
    }

    override fun postStatus(data: Any, event: TaskContext3) {
        post { getDelegateIfEnabled()?.postStatus(data, event) }
    }

    override fun postPublish(data: Any, apiKey: ApiKey, event: PublishEvent) {
        post { getDelegateIfEnabled()?.postPublish(data, apiKey, event) }
    }

    override fun postError(data: Any, apiKey: ErrorCode10, skipList: Int, count: Int) {
        post { getDelegateIfEnabled()?.postError(data, apiKey, skipList, count) }
    }

    fun getDelegateIfEnabled(): ApiCallback? {
        return if (enabled) delegate else null
    }

    fun post(task: () -> Unit) {
        // The lambda is wrapped in a Runnable, and the CallbackExecutor passed in decides the
        // thread and the order the tasks run in.
        executor.execute(Runnable { task() })
    }
}
