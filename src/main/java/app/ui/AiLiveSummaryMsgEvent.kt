/*
 * Event pairing a live AI summary message with its room id, published through
 * SinglePostEventBusModule.
 */
package app.ui

import com.ss.android.ugc.governance.eventbus.IEvent
import webcast.data.AILiveSummary

data class AiLiveSummaryMsgEvent(
    val msg: AILiveSummary,
    val roomId: String
) : IEvent {
    /**
     * Both post methods return this, so a call can be chained.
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
