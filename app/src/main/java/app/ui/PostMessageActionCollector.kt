/*
 * Suspends until the deferred completes, then emits its result between trace markers; a failed
 * deferred throws from await.
 */
package app.ui

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.FlowCollector

public suspend fun <T> FlowCollector<T>.postMessageAction(deferred: Deferred<T>) {
    TraceSection.begin("AiChatGenerateService@c920.postMessageAction\$1")
    emit(deferred.await())
    TraceSection.end("AiChatGenerateService@c920.postMessageAction\$1")
}
