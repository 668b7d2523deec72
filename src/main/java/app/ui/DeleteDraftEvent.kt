/*
 * Event wrapping an AwemeDraft, posted normally or as sticky through SinglePostEventBusModule.
 */
package app.ui

import com.ss.android.ugc.aweme.draft.model.AwemeDraft
import com.ss.android.ugc.governance.eventbus.IEvent

data class DeleteDraftEvent(
    val data: AwemeDraft
) : IEvent {

    /**
     * Returns this, so the event can be chained after posting.
     */
    override fun post(): IEvent {
        SinglePostEventBusModule.post(this)
        return this
    }

    override fun postSticky(): IEvent {
        SinglePostEventBusModule.postSticky(this)
        return this
    }
}
