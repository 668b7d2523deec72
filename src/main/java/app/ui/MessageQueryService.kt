/*
 * Declares two message query operations over an input list that differ in how parameters and
 * callbacks are passed. Both return Any?, whose meaning depends on the implementation.
 */
package app.ui

import kotlin.jvm.internal.AwS590S0100000_28

interface MessageQueryService {
    fun queryMessagesPage(
        input: List<*>,
        params: Map<*, *>,
        listener: AwS590S0100000_28,
        emitter: FetchMessagesWorkerContinuation,
    ): Any?

    fun queryMessages(
        input: List<*>,
        params: Function1<*, *>,
        options: QueryOptions,
        emitter: QueryEmitter,
        continuation: MessagesContinuation,
    ): Any?
}
