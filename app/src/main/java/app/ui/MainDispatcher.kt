package app.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.Runnable
import kotlin.coroutines.CoroutineContext

/**
 * The main thread's dispatcher that the view models and coroutines of the app name: it runs each
 * block on the main thread through [Dispatchers.Main]. Callers reach it as the object itself or
 * under `instance`, `createdSource`, `main` and `DEFAULT`.
 */
object MainDispatcher : MainCoroutineDispatcher() {
    @JvmField
    val instance: MainDispatcher = this

    @JvmField
    val createdSource: MainDispatcher = this

    @JvmField
    val main: MainDispatcher = this

    @JvmField
    val DEFAULT: MainDispatcher = this

    override val immediate: MainCoroutineDispatcher
        get() = Dispatchers.Main.immediate

    override fun isDispatchNeeded(context: CoroutineContext): Boolean = Dispatchers.Main.isDispatchNeeded(context)

    override fun dispatch(context: CoroutineContext, block: Runnable) = Dispatchers.Main.dispatch(context, block)

    override fun toString(): String = "MainDispatcher"
}
