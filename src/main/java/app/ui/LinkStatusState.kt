/*
 * Immutable snapshot of a link session: a version that orders updates, the layout, each seat's
 * user state, the backgrounds, and the outcome of the last change request, which starts
 * uninitialized.
 */
package app.ui

import com.bytedance.android.live.liveinteract.platform.statemanager.iablility.UserState

internal data class LinkStatusState(

    /** 前端全局版本号 */
    val clientVersion: Long = 0L,

    /** 布局信息 */
    val layoutUiState: LayoutSnapshot = LayoutStateFactory.create(),

    /** 麦位连麦状态：[UserState] */
    val linkUserState: List<UserState> = emptyList(),

    /** 变更后结果 */
    val stateChangeStatus: LoadState<StateChangeResult> = AsyncUninitialized,

    /** 背景图 */
    val sharedBgStickerId: String? = null,

    /** AIGC背景图 url */
    val aigcWallpaperUrl: String? = null,

) : ViewState
