/*
 * Popup task for the friends tab repost tips. It asks the skylight service whether the skylight is
 * visible for the scene's activity, and only when it is not does it dismiss the notice and update
 * pills popups of the same scene.
 */
package app.ui

import com.bytedance.poplayer.core.PopupManager
import com.ss.android.ugc.aweme.service.IFeedSkylightCommonService

/**
 * 好友 tab 转发提示弹窗。
 *
 * skylight 不可见时先关闭 notice / update pills 弹窗，随后回调 [onResult]。
 */
@PopupName("friends_tab_repost_tips")
class FriendsRepostTipsPopup(
    scene: SocialPageScene,
    val onResult: (PopupStateMachine) -> Unit,
) : ScenedPopupTask(scene) {

    override val priority: Int
        get() = 2

    override fun showWithSource(rd: PopupRequest, ad: PopupStateMachine) {
        val service: IFeedSkylightCommonService = SkylightServiceProvider.provider.getSkylightCommonService()
        val activity = scene.popupContext()?.activity
        if (!service.isSkylightVisible(0, activity)) {
            PopupManager.dismissPopup(FriendsFeedNoticePillsPopup::class.java, scene)
            PopupManager.dismissPopup(FriendsFeedUpdatePillsPopup::class.java, scene)
        }
        // Runs whether or not the skylight was visible, passing the popup state machine on to the
        // caller.
        onResult(ad)
    }
}
