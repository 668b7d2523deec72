/*
 * Prefetches a voice change for a path and reports to an optional listener. onStart comes first,
 * then onSuccess or onFailed according to the result computed on the main dispatcher.
 */
package app.ui

class PrefetchVoiceChangeWorker(
    val listener: PrefetchCallback6?,
    val manager: VoiceChangeManager,
    val path: String
) : suspend (CoroutineScope2) -> Unit {

    override suspend fun invoke(scope: CoroutineScope2) {
        MethodTracer.beginSection("VoiceChanger@2446.prefetchVoiceChange$1")
        // With a null listener the prefetch still runs, but nothing is reported.
        listener?.onStart()
        val isSuccess =
            CoroutineBuilders.runWithContext(Dispatchers2.mainDispatcher, PrefetchVoiceChangeCoroutine(manager, path))
        if (isSuccess) {
            listener?.onSuccess()
        } else {
            listener?.onFailed()
        }
        MethodTracer.endSection("VoiceChanger@2446.prefetchVoiceChange$1")
    }
}
