/*
 * Feeds a flow into a collect action, collecting only while the owner is at least in the given
 * state and restarting each time it returns to that state.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

internal suspend inline fun `ComponentAttachJob$attach$1`(
    owner: LifecycleOwner,
    state: Lifecycle.State,
    flow: Flow<Any>,
    collector: PriorityCollectAction
) {
    owner.repeatOnLifecycle(state) {
        // The collector runs its action within this repeat scope
        flow.collect(ScopedCollector(this, collector))
    }
}
