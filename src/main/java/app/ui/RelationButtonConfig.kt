/*
 * Bundles every option a relation button is configured with into one immutable value: the user,
 * chat and quick-chat flags, toast and alert switches, request parameters, per-status overrides,
 * greeting and nudge state, and tracking callbacks.
 */
package app.ui

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import com.ss.android.ugc.aweme.profile.model.User

/**
 * Four fields override RelationConfig members and go straight to its constructor; the three
 * nullable maps hold per-RelationStatus overrides for text and click, start-icon drawable ids, and
 * whether to clear icon tint.
 */
data class RelationButtonConfig(
    override val user: User?,
    val enterChat: Boolean,
    val isQuickChat: Boolean,
    val quickChatViewType: Int,
    val ignoreFollowRequestedToastFrequency: Boolean,
    val mutualFollowText: RelationSource,
    val scene: ButtonStyle16,
    val unfollowAlert: Boolean,
    val requestParams: Map<String, String>?,
    val stateToTxtAndClickMap: Map<RelationStatus, ButtonTextConfig>?,
    val stateToStartIconDrawableIdMap: Map<RelationStatus, Int>?,
    val clearIconTintColorMap: Map<RelationStatus, Boolean>?,
    override val isFromRecommendScene: Boolean,
    override val lifecycleOwner: LifecycleOwner?,
    override val viewModelStoreOwner: ViewModelStoreOwner?,
    val needReportFollowBackBtnShow: Boolean,
    val lazyUpdateUI: Boolean,
    val nudgeInfo: NudgeRequest?,
    val forceDarkMode: Boolean,
    val greetStatus: GreetStatus,
    val hasGreetMsg: Boolean,
    val enableRecUserCellRedesign: Boolean,
    val enableConnectNow: Boolean,
    val canMessageAfterFollow: Boolean,
    val needCheckMafCanMessage: Boolean,
    val showPrivateAccountToast: Boolean,
    val customizeMessageAfterFollow: Boolean,
    val noDoubleBind: Boolean,
    val mobCallback: RelationTracker,
    val shouldChangeFollowBackCopy: Boolean,
    val enableMessageInFindSchoolFriendsPage: Boolean,
    val mobMsgCallback: Function0<Unit>?
) : RelationConfig(user, isFromRecommendScene, lifecycleOwner, viewModelStoreOwner)
