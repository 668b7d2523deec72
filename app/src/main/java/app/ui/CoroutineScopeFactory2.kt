package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.plus
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.cancellation.CancellationException

/** Coroutine scopes (kotlinx.coroutines' CoroutineScope functions) under the names the files call. */
object CoroutineScopeFactory2 {
    /** A scope that runs in context. */
    @JvmStatic fun create(context: CoroutineContext): CoroutineScope = CoroutineScope(context)

    @JvmStatic fun createScope(context: CoroutineContext): CoroutineScope = create(context)

    @JvmStatic fun scopeOf(context: CoroutineContext): CoroutineScope = create(context)

    @JvmStatic fun scopeFor(context: CoroutineContext): CoroutineScope = create(context)

    @JvmStatic fun newScope(context: CoroutineContext): CoroutineScope = create(context)

    @JvmStatic fun createdSource(context: CoroutineContext): CoroutineScope = create(context)

    /** A scope on the main thread with a supervisor job. */
    @JvmStatic fun create(): CoroutineScope = MainScope()

    @JvmStatic fun createScope(): CoroutineScope = create()

    @JvmStatic fun defaultScope(): CoroutineScope = create()

    @JvmStatic fun createDefaultScope(): CoroutineScope = create()

    @JvmStatic fun createDefault(): CoroutineScope = create()

    /** scope with context added to its own. */
    @JvmStatic fun createWith(scope: CoroutineScope, context: CoroutineContext): CoroutineScope = scope + context

    @JvmStatic fun isActive(scope: CoroutineScope): Boolean = scope.isActive

    @JvmStatic fun ensureActive(scope: CoroutineScope) = scope.ensureActive()

    /** Cancels the scope's job, with cause when given. */
    @JvmStatic fun cancel(scope: CoroutineScope, cause: CancellationException?) = scope.cancel(cause)

    @JvmStatic fun cancelScope(scope: CoroutineScope, cause: CancellationException?) = cancel(scope, cause)

    @JvmStatic fun cancelScope(scope: CoroutineScope) = cancel(scope, null)

    /** Runs block in a child scope and returns its value once all its children are done. */
    @JvmStatic suspend fun <R> coroutineScope(block: suspend CoroutineScope.() -> R): R = kotlinx.coroutines.coroutineScope(block)

    @JvmStatic suspend fun <R> runInScope(block: suspend CoroutineScope.() -> R): R = coroutineScope(block)

    @JvmStatic suspend fun <R> withScope(block: suspend CoroutineScope.() -> R): R = coroutineScope(block)

    @JvmStatic suspend fun <R> runScope(block: suspend CoroutineScope.() -> R): R = coroutineScope(block)

    @JvmStatic suspend fun <R> withContext(block: suspend CoroutineScope.() -> R): R = coroutineScope(block)
}
