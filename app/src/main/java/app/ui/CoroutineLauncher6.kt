@file:Suppress("UNCHECKED_CAST")

package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Starts coroutines (kotlinx.coroutines launch, async, withContext, runBlocking) under the names that
 * the files call. A block is a suspend lambda, or an object that the files wrote as one (a
 * SuspendLambda implementing Function2); the five-argument forms are launch$default's: a null
 * context or start takes the default.
 */
object CoroutineLauncher6 {
    private fun Function2<*, *, *>.asBlock(): suspend CoroutineScope.() -> Any? = this as suspend CoroutineScope.() -> Any?

    /** Starts block in scope and returns its job at once. */
    @JvmStatic @JvmName("launchBlock")
    fun launch(scope: CoroutineScope, context: CoroutineContext? = null, start: CoroutineStart? = null, block: suspend CoroutineScope.() -> Unit): Job =
        scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT, block)

    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Function2<*, *, *>): Job =
        scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT) { block.asBlock().invoke(this) }

    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Function2<*, *, *>, mask: Int): Job =
        launch(scope, context, start, block)

    @JvmStatic
    fun `launch$default`(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Function2<*, *, *>, mask: Int): Job =
        launch(scope, context, start, block)

    @JvmStatic
    fun launchAsync(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Function2<*, *, *>, mask: Int): Job =
        launch(scope, context, start, block)

    @JvmStatic
    fun on(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Function2<*, *, *>, mask: Int): Job =
        launch(scope, context, start, block)

    @JvmStatic
    fun launchDefault(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Function2<*, *, *>, mask: Int): Job =
        launch(scope, context, start, block)

    @JvmStatic
    fun start(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Function2<*, *, *>, mask: Int): Job =
        launch(scope, context, start, block)

    @JvmStatic
    fun launchJob(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Function2<*, *, *>, mask: Int): Job =
        launch(scope, context, start, block)

    @JvmStatic @JvmName("launchAsyncBlock")
    fun launchAsync(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job = launch(scope, null, null, block)

    /** Starts block outside any scope of the caller. */
    @JvmStatic
    fun launchDetached(block: Function2<*, *, *>): Job = launch(GlobalScope, null, null, block)

    @JvmStatic
    fun launchTask(block: Function2<*, *, *>): Job = launchDetached(block)

    /** Starts block in scope; its value comes later through the returned Deferred. */
    @JvmStatic @JvmName("asyncBlock")
    fun <T> async(scope: CoroutineScope, context: CoroutineContext? = null, start: CoroutineStart? = null, block: suspend CoroutineScope.() -> T): Deferred<T> =
        scope.async(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT, block)

    @JvmStatic
    fun async(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Function2<*, *, *>): Deferred<Any?> =
        scope.async(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT) { block.asBlock().invoke(this) }

    @JvmStatic
    fun async(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Function2<*, *, *>, mask: Int): Deferred<Any?> =
        async(scope, context, start, block)

    @JvmStatic
    fun `async$default`(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Function2<*, *, *>, mask: Int): Deferred<Any?> =
        async(scope, context, start, block)

    @JvmStatic
    fun startCoroutine(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Function2<*, *, *>, mask: Int): Deferred<Any?> =
        async(scope, context, start, block)

    /** Runs block in context and returns its value to the suspended caller. */
    @JvmStatic @JvmName("withContextBlock")
    suspend fun <T> withContext(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T = kotlinx.coroutines.withContext(context, block)

    @JvmStatic @JvmName("withContextFunction")
    suspend fun withContext(context: CoroutineContext, block: Function2<*, *, *>): Any? = kotlinx.coroutines.withContext(context, block.asBlock())

    /** withContext for a caller that hands in its continuation: the value, or the suspended marker. */
    @JvmStatic
    fun withContext(completion: Continuation<Any?>, context: CoroutineContext, block: Function2<*, *, *>): Any? =
        (suspend { withContext(context, block) }).startCoroutineUninterceptedOrReturn(completion)

    @JvmStatic @JvmName("runOnBlock")
    suspend fun <T> runOn(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T = withContext(context, block)

    @JvmStatic
    suspend fun runOn(context: CoroutineContext, block: Function2<*, *, *>): Any? = withContext(context, block)

    @JvmStatic @JvmName("runWithContextBlock")
    suspend fun <T> runWithContext(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T = withContext(context, block)

    @JvmStatic
    suspend fun runWithContext(context: CoroutineContext, block: Function2<*, *, *>): Any? = withContext(context, block)

    @JvmStatic @JvmName("withDispatcherBlock")
    suspend fun <T> withDispatcher(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T = withContext(context, block)

    @JvmStatic
    suspend fun withDispatcher(context: CoroutineContext, block: Function2<*, *, *>): Any? = withContext(context, block)

    @JvmStatic @JvmName("runWithBlock")
    suspend fun <T> runWith(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T = withContext(context, block)

    @JvmStatic
    suspend fun runWith(context: CoroutineContext, block: Function2<*, *, *>): Any? = withContext(context, block)

    @JvmStatic @JvmName("runInBlock")
    suspend fun <T> runIn(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T = withContext(context, block)

    @JvmStatic
    suspend fun runIn(context: CoroutineContext, block: Function2<*, *, *>): Any? = withContext(context, block)

    @JvmStatic @JvmName("runOnDispatcherBlock")
    suspend fun <T> runOnDispatcher(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T = withContext(context, block)

    @JvmStatic
    suspend fun runOnDispatcher(context: CoroutineContext, block: Function2<*, *, *>): Any? = withContext(context, block)

    @JvmStatic @JvmName("requestSearchBlock")
    suspend fun <T> requestSearch(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T = withContext(context, block)

    @JvmStatic
    suspend fun requestSearch(context: CoroutineContext, block: Function2<*, *, *>): Any? = withContext(context, block)

    /** Runs block on this thread, blocking it until block is done. */
    @JvmStatic
    fun runBlocking(block: Function2<*, *, *>): Any? = kotlinx.coroutines.runBlocking(EmptyCoroutineContext) { block.asBlock().invoke(this) }

    @JvmStatic
    fun runBlocking(context: CoroutineContext, block: Function2<*, *, *>): Any? = kotlinx.coroutines.runBlocking(context) { block.asBlock().invoke(this) }

    /** Starts block in a new scope of context. */
    @JvmStatic
    fun launchWithContext(context: CoroutineContext, block: Function2<*, *, *>): Job = launch(CoroutineScope(context), null, null, block)

    @JvmStatic
    fun launchAndCollect(context: CoroutineContext, block: Function2<*, *, *>): Job = launch(CoroutineScope(context), null, null, block)

    @JvmStatic
    fun launchWith(context: CoroutineContext, block: Function2<*, *, *>): Job = launch(CoroutineScope(context), null, null, block)

    @JvmStatic
    fun launchInScope(context: CoroutineContext, block: Function2<*, *, *>): Job = launch(CoroutineScope(context), null, null, block)
}
