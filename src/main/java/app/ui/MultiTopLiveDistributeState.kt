/*
 * View state that bundles recommended items, a scene type, an optional error message and optional
 * apply-state data.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multilive.social.model.RecommendItem
import com.bytedance.android.livesdk.model.message.GuestApplyInfo

data class MultiTopLiveDistributeState(
    val recommendItems: List<RecommendItem>,
    val scene: LiveSceneType,

    val errMsg: String?,

    val applyStateInfo: Pair<Int, GuestApplyInfo>?
) : ViewState
