/*
 * Event holding an optional list of bag icon animations; it posts itself to EventBus, either plain
 * or sticky.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.LiveBagIconAnimation
import com.ss.android.ugc.governance.eventbus.IEvent

data class ECShopBagIconTooltipEvent(
    val animList: List<LiveBagIconAnimation>? = null,
) : IEvent {
    /**
     * Returns this so further calls can chain after posting.
     */
    override fun post(): IEvent {
        EventBus.post(this)
        return this
    }

    override fun postSticky(): IEvent {
        EventBus.postSticky(this)
        return this
    }
}
