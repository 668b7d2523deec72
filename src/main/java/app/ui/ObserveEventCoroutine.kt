/*
 * Narrows an app event stream to one event name: the stream is subscribed at the source, and a
 * child coroutine forwards only events whose tag matches.
 */
package app.ui

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch

fun IAPLegacyAppEventStream.observeEvent(eventName: String): Flow<IAPAppEvent> {
    return callbackFlow {
        IAPAppEventSource.subscribe(eventName, this@observeEvent)
        val job = launch {
            eventFlow.collect {
                if (it.tag == eventName) {
                    send(it)
                }
            }
        }
        // On close, the stream is unsubscribed before the forwarding job is cancelled.
        awaitClose {
            IAPAppEventSource.unsubscribe(eventName, this@observeEvent)
            job.cancel()
        }
    }
}
