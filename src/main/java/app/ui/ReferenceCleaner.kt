/*
 * Drains released references from AnoleEventDynamicParamRuleManager's queue, removes each one from
 * the tracked refs, and evicts the cached params for its key once no reference with that key
 * remains. run wraps the drain in tracing and rethrows any error that the guard does not accept.
 */
package app.ui

object ReferenceCleaner : Runnable {
    fun clearReleasedReferences() {
        while (true) {
            val reference = AnoleEventDynamicParamRuleManager.queue.poll() ?: return
            if (reference is KeyedReference<*>) {
                val refs = AnoleEventDynamicParamRuleManager.refs
                refs.remove(reference)
                if (refs.find { it.key == reference.key } == null) {
                    AnoleDynamicParamStore.cache.remove(reference.key)
                }
            }
        }
    }

    override fun run() {
        RunnableTracer.begin("AnoleEventDynamicParamRuleManager@2580.clearRunnable\$1")
        try {
            clearReleasedReferences()
        } catch (e: Throwable) {
            if (!RunnableExceptionGuard.shouldCatch(e)) {
                throw e
            }
        }
        RunnableTracer.end("AnoleEventDynamicParamRuleManager@2580.clearRunnable\$1")
    }
}
