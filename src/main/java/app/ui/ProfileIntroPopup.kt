/*
 * Shows the profile recommendation fragment as a popup inside a non-draggable, dimmed, cancelable
 * panel, but only while "For You" is the current tab. The callback receives (true, true) when the
 * recommendations are ready and visible, or (false, true) when they are not but forceShow is set.
 * It receives (null, false) when the panel is not shown. A recommendation preload starts in every
 * case.
 */
package app.ui

import androidx.lifecycle.lifecycleScope
import com.bytedance.hox.Hox
import com.bytedance.tux.sheet.intro.TuxPanel
import com.ss.android.ugc.aweme.profilerec.ui.ProfileRecFragment

@PopupTag("profile_intro_popup")
class ProfileIntroPopup(
    private val activity: HostActivity,
    private val forceShow: Boolean,
    private val callback: ((Boolean?, Boolean) -> Unit)?
) : BasePopup() {

    override val priority: Int = 1
    private var panel: TuxPanel? = null

    override fun createRouteParams(): PopupRequest {
        return PopupRequest(activity, activity, null)
    }

    override fun show(rd: PopupRequest?, ad: PopupStateMachine?) {
        // The fragment calls this listener. If the recommendations are not ready and forceShow is
        // false, the callback is not invoked at all.
        val visibilityListener = {
            if (ProfileRecUtils.isProfileRecReadyAndVisible(activity)) {
                callback?.invoke(true, true)
            } else if (forceShow) {
                callback?.invoke(false, true)
            }
        }
        val content = ProfileRecFragment().apply {
            this.visibilityListener = visibilityListener
        }
        val newPanel = TuxPanelConfig().panel
        newPanel.content = content
        newPanel.draggable = false
        newPanel.dimEnabled = true
        newPanel.canceledOnTouchOutside = true
        newPanel.cancelable = true
        // Drops the stored panel reference whenever the panel fires its callback.
        newPanel.callback = {
            panel = null
        }
        panel = newPanel
        // Only shown while the "For You" tab is the current one
        if (Hox.Companion.getProvider(activity).isCurrentTab("For You")) {
            panel?.showNow(activity.supportFragmentManager, null)
        } else {
            // The panel is still created and stored here, but it is never shown.
            callback?.invoke(null, false)
        }
        // Runs in both branches on the activity's lifecycleScope, so the preload is cancelled if
        // the activity is destroyed.
        launch(activity.lifecycleScope) {
            ProfileRecPreloader.preload()
        }
    }
}
