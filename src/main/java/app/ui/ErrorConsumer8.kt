/*
 * A shared, stateless error consumer that wraps each throwable in a task for `MainThreadRunner`,
 * between begin and end tracing calls.
 */
package app.ui

import kotlin.jvm.internal.AwS544S0100000_17

class ErrorConsumer8<T> : Consumer2<Throwable> {
    override fun accept(throwable: Throwable) {
        MethodTracer.begin("IMultiGuestPlayApiKt@7d5e.handleException\$1")
        MainThreadRunner.run(AwS544S0100000_17(throwable, 427))
        MethodTracer.end("IMultiGuestPlayApiKt@7d5e.handleException\$1")
    }

    companion object {
        @JvmField
        val INSTANCE = ErrorConsumer8<Any?>()
    }
}
