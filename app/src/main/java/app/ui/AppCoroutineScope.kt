package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

/**
 * The app-wide coroutine scope: work that outlives a page runs in it. A failed child cancels no
 * other. The files reach it under several names (the object itself, `scope`, `global`,
 * `instance`, `appScope`, `get()`), all of one scope. (The chat list's own scope, `scope()`, which
 * its data source cancels on reset, is another.)
 */
object AppCoroutineScope : CoroutineScope {
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Default

    @JvmField
    val GLOBAL: CoroutineScope = this

    @JvmField
    val scope: CoroutineScope = this

    @JvmField
    val global: CoroutineScope = this

    @JvmField
    val instance: CoroutineScope = this

    @JvmField
    val appScope: CoroutineScope = this

    @JvmStatic
    fun get(): CoroutineScope = this
}
