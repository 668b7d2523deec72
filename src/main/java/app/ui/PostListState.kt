/*
 * Holds one immutable UI state for a post list, where every field but enterFrom is a nullable
 * ResultHolder that defaults to null. Being a data class, it can derive new states with copy() and
 * compares states property by property.
 */
package app.ui

import com.bytedance.android.livesdk.chatroom.api.SpacePost
import webcast.api.sub.HomePageResponse
import webcast.api.sub.SpaceTip

/**
 * The only difference from SpaceFeedPostState is that eventShowPollList wraps
 * SpacePollListStateAlt. Every parameter has a default, so PostListState() builds an empty state.
 */
data class PostListState(
    val enterFrom: String = "",
    val newPost: ResultHolder<SpacePost>? = null,
    val eventShowEditor: ResultHolder<SpacePost>? = null,
    val eventShowPollList: ResultHolder<SpacePollListStateAlt>? = null,
    val eventExitSpace: ResultHolder<Boolean>? = null,
    val eventFetchHomeSuc: ResultHolder<Boolean>? = null,
    val eventJoinSpace: ResultHolder<Boolean>? = null,
    val eventPostFromTip: ResultHolder<SpaceTip>? = null,
    val eventFeedPostChange: ResultHolder<Int>? = null,
    val eventHeaderHeight: ResultHolder<Int>? = null,
    val eventDeletePost: ResultHolder<Boolean>? = null,
    val eventNoDataFail: ResultHolder<Boolean>? = null,
    val homePageDataFetched: ResultHolder<HomePageResponse.ResponseData>? = null
) : ViewState2 {

    /**
     * Lists the thirteen properties in declaration order, but the text begins with "FeedVMState(",
     * so log lines match SpaceFeedPostState's output.
     */
    override fun toString(): String =
        "FeedVMState(enterFrom=" + enterFrom + ", newPost=" + newPost + ", eventShowEditor=" + eventShowEditor +
            ", eventShowPollList=" + eventShowPollList + ", eventExitSpace=" + eventExitSpace +
            ", eventFetchHomeSuc=" + eventFetchHomeSuc + ", eventJoinSpace=" + eventJoinSpace +
            ", eventPostFromTip=" + eventPostFromTip + ", eventFeedPostChange=" + eventFeedPostChange +
            ", eventHeaderHeight=" + eventHeaderHeight + ", eventDeletePost=" + eventDeletePost +
            ", eventNoDataFail=" + eventNoDataFail + ", homePageDataFetched=" + homePageDataFetched + ")"
}
