/*
 * Feeds an Assem view model's state into a value-producer scope while the model's lifecycle is at
 * least the given state.
 */
package app.ui

import X.SubscribeCallback
import X.ValueProducerScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.bytedance.assem.arch.viewModel.AssemViewModel
import kotlin.jvm.internal.AwS581S0100000_19

suspend fun <Intent : Any> ValueProducerScope<Intent?>.collectAssemState(
    model: AssemViewModel<Intent>,
    state: Lifecycle.State,
    callback: SubscribeCallback<Intent?>,
) {
    // The block is cancelled when the lifecycle drops below state and reruns on each return; this
    // call suspends until destruction.
    model.lifecycle.repeatOnLifecycle(state) {
        model.subscribeInternal(
            callback,
            subscriber = AwS581S0100000_19(this@collectAssemState, 44)
        )
    }
}
