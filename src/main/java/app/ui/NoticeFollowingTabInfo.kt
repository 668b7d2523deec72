/*
 * Event carrying following-tab notice data. post and postSticky send it through EventBus2 and
 * return the same instance, so calls can be chained.
 */
package app.ui

import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.governance.eventbus.IEvent

data class NoticeFollowingTabInfo(
    val group: Int,
    val level: Int,
    val followeeInfo: List<User>?,
    val serverTriggerTime: Long? = 0L,
    val triggerScene: Int = -1,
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
