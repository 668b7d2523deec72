/*
 * Feeds every event of the owner's current lifecycle to an AttachedStateCollector, switching to
 * the new lifecycle's events whenever lifecycleFlow changes. A null lifecycle contributes no
 * events, and the subscription runs on Main.immediate.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Lifecycle.Event
import androidx.lifecycle.viewmodel.compose.eventFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn

suspend fun attachedComposableWatcher(owner: AttachedComposableOwner) {

    owner.lifecycleFlow.flatMapLatest { activeOwner: Lifecycle? ->
        activeOwner
            ?.eventFlow
            ?.flowOn(Dispatchers.Main.immediate)
            ?: flowOf<Event?>()
    }
        .collect(AttachedStateCollector(owner))
}
