/*
 * Forwards each of the six ApiCallback methods unchanged to delegate, but posts every call through
 * ThreadUtils.runOnMainThread. As a result, delegate receives its callbacks on the main thread
 * whichever thread raised them.
 */
package app.ui

class MainThreadDispatchWrapper(
    target: Any,
    val delegate: ApiCallback
) : ApiCallback(2, target) {

    /**
     * Because the call goes through runOnMainThread, the override may return before delegate has
     * run, so callers should not count on the delegate's side effects being done on return.
     */
    override fun postEvent(data: Any, event: CancelEvent2, index: Int, count: Int) {
        ThreadUtils.runOnMainThread { delegate.postEvent(data, event, index, count) }
    }

    override fun postBatch(data: Any, event: Any, extra: Boolean, index: Int, count: Int) {
        ThreadUtils.runOnMainThread { delegate.postBatch(data, event, extra, index, count) }
    }

    override fun postKeyed(apiKey: ApiKey, data: Any, event: Any) {
        ThreadUtils.runOnMainThread { delegate.postKeyed(apiKey, data, event) }
    }

    override fun postStatus(data: Any, event: TaskContext3) {
        ThreadUtils.runOnMainThread { delegate.postStatus(data, event) }
    }

    override fun postPublish(data: Any, apiKey: ApiKey, event: PublishEvent) {
        ThreadUtils.runOnMainThread { delegate.postPublish(data, apiKey, event) }
    }

    override fun postError(data: Any, apiKey: ErrorCode10, skipList: Int, count: Int) {
        ThreadUtils.runOnMainThread { delegate.postError(data, apiKey, skipList, count) }
    }
}
