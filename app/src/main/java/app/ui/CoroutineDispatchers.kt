package app.ui

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

/** The coroutine dispatchers (kotlinx.coroutines.Dispatchers) under the names that the files read. */
object CoroutineDispatchers {
    /** Blocking work: files, network, databases. */
    @JvmField val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
    @JvmField val io: CoroutineDispatcher = ioDispatcher
    @JvmField val IO: CoroutineDispatcher = ioDispatcher
    @JvmField val ioContext: CoroutineDispatcher = ioDispatcher
    @JvmField val IoDispatcher: CoroutineDispatcher = ioDispatcher
    @JvmField val IO_DISPATCHER: CoroutineDispatcher = ioDispatcher
    @JvmField val loadDispatcher: CoroutineDispatcher = ioDispatcher
    @JvmField val preloadDispatcher: CoroutineDispatcher = ioDispatcher

    /** The main thread. */
    @JvmField val mainDispatcher: MainCoroutineDispatcher = Dispatchers.Main
    @JvmField val main: MainCoroutineDispatcher = mainDispatcher
    @JvmField val MAIN: MainCoroutineDispatcher = mainDispatcher
    @JvmField val Main: MainCoroutineDispatcher = mainDispatcher
    @JvmField val uiDispatcher: MainCoroutineDispatcher = mainDispatcher
    @JvmField val ui: MainCoroutineDispatcher = mainDispatcher
    @JvmField val mainContext: MainCoroutineDispatcher = mainDispatcher
    @JvmField val dispatcherContext: MainCoroutineDispatcher = mainDispatcher

    /** Computation off the main thread. */
    @JvmField val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default
    @JvmField val DEFAULT: CoroutineDispatcher = defaultDispatcher
    @JvmField val Default: CoroutineDispatcher = defaultDispatcher
    @JvmField val default: CoroutineDispatcher = defaultDispatcher
    @JvmField val defaultContext: CoroutineDispatcher = defaultDispatcher
    @JvmField val background: CoroutineDispatcher = defaultDispatcher
    @JvmField val BACKGROUND: CoroutineDispatcher = defaultDispatcher
    @JvmField val backgroundDispatcher: CoroutineDispatcher = defaultDispatcher
    @JvmField val backgroundContext: CoroutineDispatcher = defaultDispatcher
    @JvmField val workContext: CoroutineDispatcher = defaultDispatcher
    @JvmField val worker: CoroutineDispatcher = defaultDispatcher
    @JvmField val workerDispatcher: CoroutineDispatcher = defaultDispatcher
    @JvmField val workerContext: CoroutineDispatcher = defaultDispatcher
    @JvmField val dispatcher: CoroutineDispatcher = defaultDispatcher
    @JvmField val scopeDispatcher: CoroutineDispatcher = defaultDispatcher
    @JvmField val launchDispatcher: CoroutineDispatcher = defaultDispatcher
    @JvmField val launchContext: CoroutineDispatcher = defaultDispatcher
    @JvmField val pageDispatcher: CoroutineDispatcher = defaultDispatcher
    @JvmField val callback: CoroutineDispatcher = defaultDispatcher
    @JvmField val shared: CoroutineDispatcher = defaultDispatcher
    @JvmField val SHARED: CoroutineDispatcher = defaultDispatcher

    /** Runs in whatever thread resumes it. */
    @JvmField val Unconfined: CoroutineDispatcher = Dispatchers.Unconfined

    /** This set of dispatchers itself. */
    @JvmField val instance: CoroutineDispatchers = this
    @JvmField val current: CoroutineDispatchers = this
    @JvmField val holder: CoroutineDispatchers = this
    @JvmField val DISPATCHER: CoroutineDispatchers = this
    @JvmField val PRIMARY: CoroutineDispatchers = this
    @JvmField val scheduler: CoroutineDispatchers = this
    @JvmField val schedulerDispatcher: CoroutineDispatchers = this

    @JvmStatic fun getIoDispatcher(): CoroutineDispatcher = ioDispatcher

    @JvmStatic fun getIO(): CoroutineDispatcher = ioDispatcher

    @JvmStatic fun getMainDispatcher(): MainCoroutineDispatcher = mainDispatcher

    @JvmStatic fun getMain(): MainCoroutineDispatcher = mainDispatcher

    @JvmStatic fun getDefault(): CoroutineDispatcher = defaultDispatcher

    @JvmStatic fun getDispatcher(): CoroutineDispatcher = defaultDispatcher
}
