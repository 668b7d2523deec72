/*
 * Immutable screen state that holds one load state per reply-setting request, each starting as
 * Uninitialized, plus an optional one-shot update result that starts null.
 */
package app.ui

import com.bytedance.android.livesdk.chatroom.model.AnchorReplaySettingsData
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.setting.UpdateSettingState

/**
 * All fields are val, so a new state is made with copy(), which changes only the named fields.
 */
data class LiveReplySettingState(
    val resultList: LoadState3<AnchorReplaySettingsData> = Uninitialized,
    val subResult: LoadState3<Boolean> = Uninitialized,
    val shareToGuestsResult: LoadState3<Boolean> = Uninitialized,
    val authorizedModeratorCount: LoadState3<Long> = Uninitialized,
    val updateSettingState: OneShot<UpdateSettingState>? = null,
    val setRecordResult: LoadState3<Boolean> = Uninitialized,
    val autoPostLivingResult: LoadState3<Long> = Uninitialized,
    val autoPostVisibilityResult: LoadState3<ReplyVisibility> = Uninitialized,
    val showAutoPostPanelResult: LoadState3<ConversationStateHolder> = Uninitialized
) : ViewState
