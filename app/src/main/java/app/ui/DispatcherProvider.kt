package app.ui

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

/**
 * The app's coroutine dispatchers, and the job that each new scope starts with, under the names
 * that its callers use: the main thread, I/O, and the default pool, which background work takes.
 * The provider itself is a dispatcher on the default pool.
 */
class DispatcherProvider private constructor() : CoroutineDispatcher() {
    override fun isDispatchNeeded(context: CoroutineContext): Boolean =
        Dispatchers.Default.isDispatchNeeded(context)

    override fun dispatch(context: CoroutineContext, block: Runnable) =
        Dispatchers.Default.dispatch(context, block)

    companion object {
        @JvmField
        val INSTANCE = DispatcherProvider()

        @JvmField
        val mainDispatcher: CoroutineDispatcher = Dispatchers.Main

        @JvmField
        val main: CoroutineDispatcher = mainDispatcher

        @JvmField
        val ioDispatcher: CoroutineDispatcher = Dispatchers.IO

        @JvmField
        val io: CoroutineDispatcher = ioDispatcher

        @JvmField
        val IO: CoroutineDispatcher = ioDispatcher

        @JvmField
        val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default

        @JvmField
        val dispatcher: CoroutineDispatcher = defaultDispatcher

        @JvmField
        val background: CoroutineDispatcher = defaultDispatcher

        @JvmField
        val backgroundDispatcher: CoroutineDispatcher = defaultDispatcher

        fun getInstance(): DispatcherProvider = INSTANCE

        fun mainDispatcher(): CoroutineDispatcher = mainDispatcher

        fun defaultDispatcher(): CoroutineDispatcher = defaultDispatcher

        fun dispatcher(): CoroutineDispatcher = defaultDispatcher

        /** A new scope's job: a supervisor, so that one failed child leaves the others running. */
        fun provide(): CompletableJob = SupervisorJob()

        fun get(): CompletableJob = provide()

        fun getDispatcher(): CompletableJob = provide()

        fun create(): CompletableJob = provide()

        fun createJob(): CompletableJob = provide()

        fun job(): CompletableJob = provide()

        fun newJob(): CompletableJob = provide()

        fun baseContext(): CoroutineContext = provide()

        /** A callback that takes its value and does nothing with it. */
        fun emptyCallback(): (Any?) -> Unit = {}
    }
}
