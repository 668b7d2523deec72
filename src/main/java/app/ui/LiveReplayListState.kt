/*
 * Holds the replay list screen's state as one immutable value, with every field starting
 * Uninitialized or empty. The list, refresh and load-more fields fulfil ExtendedListContract, and
 * the other fields track separate screen flags and banner data. Changes are made by copying with
 * new values, as readCacheCoroutine does for refreshState.
 */
package app.ui

import com.bytedance.android.livesdk.chatroom.model.GlipBannerInfo
import com.bytedance.android.livesdk.chatroom.model.PlaylistReminderInfo

data class LiveReplayListState(
    val loadCacheState: LoadState3<Boolean> = Uninitialized,
    val showEmptyView: LoadState3<Boolean> = Uninitialized,
    val listRefreshState: LoadState3<Boolean> = Uninitialized,
    val replayInfoStyle: LoadState3<Int> = Uninitialized,
    val amplifyStatus: LoadState3<Int> = Uninitialized,
    val showInboxSubPopUp: LoadState3<Boolean> = Uninitialized,
    val subResult: LoadState3<Boolean> = Uninitialized,
    val glipInfo: LoadState3<GlipBannerInfo> = Uninitialized,
    val playlistInfo: LoadState3<PlaylistReminderInfo> = Uninitialized,
    val guideCheckDone: LoadState3<Unit> = Uninitialized,
    override val listState: AssemListState<ReplayItem> = AssemListState(),
    override val refreshState: LoadState3<LoadingState7> = Uninitialized,
    override val loadMoreState: LoadState3<LoadingState7> = Uninitialized
) : ExtendedListContract<LiveReplayListState, ReplayItem>
