/*
 * Captures a task's dispatch arguments as a no-argument function. Each call builds a fresh
 * PrefetchInvocation and passes this invoker along.
 */
package app.ui

internal class PrefetchInvoker(
    private val task: FetchTask3<RequestResult3>,
    private val service: PrefetchService<Any?, RequestResult3>,
    private val group: PrefetchGroup?,
    private val config: CachePolicy5,
    private val callback: ((RequestResult3?) -> Unit)
) : (() -> Any?) {

    override fun invoke(): Any? {
        return PrefetchInvocation(task, this, service, group, config, callback)
    }

}
