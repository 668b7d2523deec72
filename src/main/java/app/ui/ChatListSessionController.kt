/*
 * Contract for an owner of chat list sessions: calls that suspend, resume, preload or refresh all
 * sessions together, plus ways to post work or launch coroutines in its scope.
 */
package app.ui

import X._0nCB
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope

interface ChatListSessionController {
    fun prepare()

    fun suspendAll()

    fun resumeAll()

    fun preloadAll()

    fun post(block: Runnable)

    fun refreshAll()

    fun clearCache()

    fun launchInScope(block: Function2<CoroutineScope, Continuation<Unit>, Any?>): _0nCB?

    fun launchInScopeNow(block: Function2<CoroutineScope, Continuation<Unit>, Any?>): _0nCB?
}
