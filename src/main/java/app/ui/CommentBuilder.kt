/*
 * Holds the state of a post detail screen: an entry-source string and twelve nullable OneShot
 * slots. The slots carry editor input, new posts and comments, poll and header-height events, and
 * fetch, delete or failure outcomes. As a data class, copy() yields a new state with one slot
 * changed and the others carried over.
 */
package app.ui

import android.text.Editable
import com.bytedance.android.livesdk.chatroom.api.SpaceCommentItem
import com.bytedance.android.livesdk.chatroom.api.SpacePost

/**
 * Every OneShot slot defaults to null, so a default instance carries no event. Generated equals
 * and hashCode compare all thirteen properties, while toString below is written by hand.
 */
data class CommentBuilder(
    val enterFrom: String = "",
    val input: OneShot<Editable?>? = null,
    val onNewPost: OneShot<SpacePost?>? = null,
    val closeDetailPage: OneShot<Boolean?>? = null,
    val eventShowEditor: OneShot<SubSpaceCommentItem?>? = null,
    val longClickComment: OneShot<SubSpaceCommentItem?>? = null,
    val eventShowPollList: OneShot<PollItem2?>? = null,
    val eventHeaderHeight: OneShot<Int?>? = null,
    val eventNewComment: OneShot<SpaceCommentItem?>? = null,
    val eventDetailFetched: OneShot<Boolean?>? = null,
    val eventDeleteComment: OneShot<Boolean?>? = null,
    val eventNoDataFail: OneShot<Boolean?>? = null,
    val eventSourceSuperFan: OneShot<Boolean?>? = null
) : ViewState {

    // Printed under the detail view model's state name
    override fun toString(): String =
        "DetailVMState(enterFrom=" + enterFrom + ", input=" + input + ", onNewPost=" + onNewPost +
            ", closeDetailPage=" + closeDetailPage + ", eventShowEditor=" + eventShowEditor +
            ", longClickComment=" + longClickComment + ", eventShowPollList=" + eventShowPollList +
            ", eventHeaderHeight=" + eventHeaderHeight + ", eventNewComment=" + eventNewComment +
            ", eventDetailFetched=" + eventDetailFetched + ", eventDeleteComment=" + eventDeleteComment +
            ", eventNoDataFail=" + eventNoDataFail + ", eventSourceSuperFan=" + eventSourceSuperFan + ")"
}
