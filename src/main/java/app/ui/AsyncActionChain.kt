package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class AsyncActionChain(
    b: ThenActionChain,
    private val scope: CoroutineScope,
    r: ConsumePurchaseAction,
) : Action10<Any?, Any?> {
    private val left: Action10<Any?, Any?> = b
    private val right: Action10<Any?, Any?> = r

    override val name: String get() = "async"

    // Runs the second action in the background and returns the first action's result right away.
    override suspend fun perform(input: Any?): Any? {
        val v = left.perform(input)
        // perform never waits for right; if it throws, the failure goes to scope rather than this
        // caller.
        scope.launch { ThenAsyncPerformCoroutine(right, v)() }
        return v
    }
}
