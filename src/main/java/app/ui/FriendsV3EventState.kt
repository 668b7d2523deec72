/*
 * Immutable view state that holds the latest event of each kind the screen reacts to. The nullable
 * fields start as null, and the LoadState3 fields start as AsyncUninitialized until a new state
 * copy sets them.
 */
package app.ui

import com.ss.android.ugc.aweme.profile.model.FollowStatus

data class FriendsV3EventState(
    val diggEvent: CommentUnsubscriptionEvent? = null,
    val diggUpdateEvent: LoadState3<VideoEvent> = AsyncUninitialized,
    val syncDiggStateEvent: SyncDiggStateEvent? = null,
    val itemDeleteEvent: LoadState3<VideoEvent> = AsyncUninitialized,
    val jsBroadCastEvent: LoadState3<JsBroadcastEvent2> = AsyncUninitialized,
    val privateModelEvent: LoadState3<FeedStateListener> = AsyncUninitialized,
    val blockUserEvent: LoadState3<BlockUserEvent> = AsyncUninitialized,
    val unBlockUserEvent: LoadState3<BadgeRef> = AsyncUninitialized,
    val privateRealChangeEvent: LoadState3<PrivateRealChangeEvent> = AsyncUninitialized,
    val followStatusChangeEvent: FollowStatus? = null
) : ViewState
