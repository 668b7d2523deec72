/*
 * Popup task for the friends tab non-personalized toast: each time it is asked to show, it first
 * dismisses the notice and update pills popups of the same scene, then returns whatever
 * viewFactory builds.
 */
package app.ui

import android.view.View
import com.bytedance.poplayer.core.PopupManager

/**
 * 好友 tab 非个性化提示 toast。
 *
 * 展示前关闭 notice / update pills 弹窗，返回 [viewFactory] 构建的视图。
 */
@PopupName("friends_tab_non_personal_toast")
class FriendsNonPersonalToastPopup(
    scene: SocialPageScene,
    val viewFactory: () -> View,
) : ScenedBasePopupTask(scene) {

    override val priority: Int
        get() = 0

    override fun showPopup(rd: PopupRequest): Any? {
        PopupManager.dismissPopup(FriendsFeedNoticePillsPopup::class.java, scene)
        PopupManager.dismissPopup(FriendsFeedUpdatePillsPopup::class.java, scene)
        return viewFactory()
    }

}
