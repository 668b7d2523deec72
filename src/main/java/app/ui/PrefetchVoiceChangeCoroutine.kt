/*
 * Runs a PrefetchTask for the path on the pool of the handler held in manager.validatorHolder and
 * returns its Boolean result.
 */
package app.ui

class PrefetchVoiceChangeCoroutine(
    val manager: VoiceChangeManager,
    val path: String
) : suspend (CoroutineScope2) -> Boolean {

    override suspend fun invoke(scope: CoroutineScope2): Boolean {
        MethodTracer.beginSection("VoiceChanger@2446.prefetchVoiceChange$1\$isSuccess$1")
        val processHandler = manager.validatorHolder.value
        val result = processHandler.execute(processHandler.pool, PrefetchTask(manager, path))
        MethodTracer.endSection("VoiceChanger@2446.prefetchVoiceChange$1\$isSuccess$1")
        return result
    }
}
