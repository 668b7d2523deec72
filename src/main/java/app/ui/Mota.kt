/*
 * Runs a pending initializer once when an instance is built, exposes the shared components from
 * Cache lazily, and builds MutationTask objects tied to this instance and its context.
 */
package app.ui

class Mota(
    val context: MotaContext = MotaContext.Default
) {
    init {
        if (pendingInit != null) {
            val runnable = synchronized(Mota::class.java) {
                // The runnable is read and cleared under the class lock, so when instances are
                // built at the same time, at most one of them runs it.
                pendingInit.also { pendingInit = null }
            }
            runnable?.run()
        }
    }

    val opCache by lazy { Cache.opCache }

    val resolver by lazy { Cache.resolverCache }

    val dispatcher by lazy { Cache.pendingQueueDispatcher }

    fun <D : QueryModel> newMutation(graph: GraphQuery<D>): MutationTask<D> {
        return MutationTask(this, graph, context)
    }

    fun <D> newQuery(graph: GraphMutation<D>): MutationTask<D> {
        return MutationTask(this, graph, context)
    }

    companion object {
        internal var context2: MotaContext? = null

        internal var pendingInit: Runnable? = null
    }
}
