/*
 * Event carrying an aweme, its id or a failure; post and postSticky send it through EventBus2 and
 * return it for chaining.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.governance.eventbus.IEvent

data class DetailAwemeRespEvent(
    val aid: String?,
    val aweme: Aweme?,
    val error: Throwable?
) : IEvent {
    override fun post(): IEvent {
        EventBus2.post(this)
        return this
    }

    override fun postSticky(): IEvent {
        EventBus2.postSticky(this)
        return this
    }
}
