/*
 * Holds a mutable conversation id and a coroutine scope whose dispatcher comes from the provider's
 * dispatchers holder at construction. The IM dispatchers are built lazily from this holder the
 * first time they are used.
 */
package app.ui

import com.ss.android.ugc.aweme.im.saas.host.api.utils.IMDispatchers
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

class PetConversationHolder(
    var conversationId: String,
) {
    val started = AtomicBoolean(false)
    val ttDispatchers: IMDispatchers by lazy { IMDispatchersFactory.create(this) }

    @Volatile var dispatcherHolder: DispatchersHolder3? = null
    val scope: CoroutineScope

    init {
        var holder = dispatcherHolder
        if (holder == null) {
            synchronized(this) {
                holder = dispatcherHolder
                if (holder == null) {
                    holder = AdServiceSingletons.provideDispatchersHolder()
                    dispatcherHolder = holder
                }
            }
        }
        // SupervisorJob stops one failed child coroutine from cancelling the rest of the scope.
        scope = CoroutineScope(holder!!.dispatcher + SupervisorJob())
    }
}
