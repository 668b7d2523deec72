/*
 * Collects a Boolean flow of UI-block signals into an EffectStateNotifier. It sets the suspended
 * flag, notifies the change and calls dispatchChanges once the block is lifted.
 */
package app.ui

import kotlin.jvm.internal.AdaptedFunctionReference
import kotlin.jvm.internal.FunctionAdapter
import kotlinx.coroutines.flow.FlowCollector

class BlockUiUpdateEmitter(val state: EffectStateNotifier) : FlowCollector<Boolean>, FunctionAdapter {
    override suspend fun emit(value: Boolean) {
        val v = value
        state.suspended = v
        state.onSuspendedChanged(v)
        // dispatchChanges runs only on false, after suspended already holds the new value.
        if (!v) {
            state.dispatchChanges()
        }
        return
    }

    override fun equals(other: Any?): Boolean {
        if (other is FlowCollector<*> && other is FunctionAdapter) return getFunctionDelegate() == other.getFunctionDelegate()
        return false
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    /**
     * A new reference to the onBlockUIUpdate method of state is built on each call, so equals and
     * hashCode rely on that reference's own equality, not on identity.
     */
    override fun getFunctionDelegate(): Function<*> {
        return AdaptedFunctionReference(
            2,
            state,
            EffectStateNotifier::class.java,
            "onBlockUIUpdate",
            "onBlockUIUpdate(Z)V",
            4
        )
    }

}
