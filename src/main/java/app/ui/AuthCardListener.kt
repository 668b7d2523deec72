/*
 * Reacts once to a fully loaded card list: on the first sync, if a refresh is due, it marks the
 * channel's card as authorized on the main thread, then detaches from the event bus.
 */
package app.ui

import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.relation.usercard.ability.AuthCardListScopeAbility

class AuthCardListener(
    private val isFirstSync: Boolean,
    private val authCardAbility: AuthCardListScopeAbility,
    private val type: AuthChannelType,
) : LoadStateListener {

    override fun onLoadStateChanged(loadState: LoadStateResult) {
        val listVm = loadState.listState
        val itemVm = loadState.itemsState
        // 列表和数据都加载成功前直接返回
        if (listVm !is LoadSuccess || itemVm !is LoadSuccess) return

        if (loadState.shouldRefresh() && isFirstSync) {
            runOnMainThread {
                authCardAbility.updateCardByAuthResult(type, true)
            }
        }
        // Unsubscribing after the first successful load means later load states go unhandled, even
        // when no card update ran.
        authCardAbility.eventBus.unsubscribe(this)
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int) {
        // do nothing
    }

    override fun onEvent(recyclerViewEvent: RecyclerEvent<*>) {
        // do nothing
    }
}
