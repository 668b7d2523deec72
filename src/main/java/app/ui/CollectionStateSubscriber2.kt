/*
 * Runs a FavoriteRequestParams's parked follow-up when a successful mutation is reported for its
 * item, records the collected id, then unsubscribes from the collection-state notifier.
 */
package app.ui

import com.ss.android.ugc.aweme.favorites.business.aweme.ability.IAwemeCollectionStateNotifier
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.state.ability.IStateNotifier

class CollectionStateSubscriber2(adapter: Any?) :
    FunctionReferenceBase(3, adapter, FavoriteRequestParams::class.java, "motaCacheSubscriber", "motaCacheSubscriber(Ljava/lang/String;Ljava/lang/Object;Lcom/bytedance/mota/storage/motacache/StorageOperation;)V", 0),
    ThreeArgCallback {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val id = p1 as String?
        val adapter = receiver as FavoriteRequestParams

        if (p2 is Boolean) {
            val success = p2
            // Only a Boolean true paired with the Mutation state does anything; other input leaves
            // the pending action and subscription in place.
            if (p3 === MotaState.Mutation && success) {
                if (id == adapter.awemeId) {
                    adapter.pendingAction?.invoke()
                    adapter.collectedId = id
                }
                // Cleared even when the id differs, so a mutation for another item discards the
                // action unrun.
                adapter.pendingAction = null
                (ServiceManager.get().getService(IAwemeCollectionStateNotifier::class.java) as IStateNotifier<Boolean>)
                    .removeSubscriber(adapter.stateSubscriber)
            }
        }
        return Unit
    }
}
