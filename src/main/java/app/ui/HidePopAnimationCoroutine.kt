/*
 * Runs the steps of showPopAnimation in reverse order. When the popup is showing, it passes the
 * target view to fadeView and posts the dismissal on the root view. It then waits 300 ms and
 * passes the background view to fadeView with a callback that sets mIsPopupShowing to false.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.profile.business.cd.ProfileNavbarSettingProtocol
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Pop 动画隐藏：弹窗显示中时先处理弹窗相关 View(300ms) → 等待 300ms → 处理背景 View(200ms)。
 */
suspend fun hidePopAnimation(protocol: ProfileNavbarSettingProtocol, targetView: View, rootView: View) {
    TraceLogger.begin("ProfileNavbarSettingProtocol@e8db.hidePopAnimation\$1")
    val popup = protocol.popupWindow
    // The popup steps run only when a popup exists and is showing; otherwise only the wait and the
    // background step happen.
    if (popup != null && popup.isShowing) {
        ProfileNavbarSettingProtocol.fadeView(300L, targetView, {}, false)
        ProfileNavbarSettingProtocol.postOnViewWithDelay(4, rootView, protocol, { protocol.dismiss() }, false)
    }
    withContext(Dispatchers.IO) {
        hidePopAnimationDelay()
    }
    // A null background view skips the final step, so mIsPopupShowing is not reset here.
    val bgView = protocol.lazyBackgroundView.value as View?
    if (bgView != null) {
        ProfileNavbarSettingProtocol.fadeView(
            200L,
            bgView,
            { protocol.mIsPopupShowing.set(false) },
            true
        )
    }
    TraceLogger.end("ProfileNavbarSettingProtocol@e8db.hidePopAnimation\$1")
}
