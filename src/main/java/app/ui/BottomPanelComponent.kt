/*
 * Handles panel exit, result delivery and show/hide reporting for a panel backed by a DI
 * container. Visibility is published through EpPanelApi when the container provides one, and
 * otherwise through two state values on the editor state. refreshPanel reports the panel as
 * showing and showError reports it as hidden, each with a PanelBounceEvent that carries the
 * measured height. Results are passed to the navigation scene through LLLLLZIL for the stored
 * scene.
 */
package app.ui

import android.content.Context
import android.view.View
import com.bytedance.scene.Scene
import com.bytedance.scene.navigation.NavigationScene
import com.ss.android.ugc.tiktok.lite.R

/**
 * 面板导航组件基类
 *
 * 提供面板导航和 DI 容器的核心逻辑
 */
@Suppress("UNCHECKED_CAST")
open class BottomPanelComponent<T : ExitablePanel>(
    override val diContainer: DiContainer,
    val navigationScene: NavigationScene?,
    val scene: Scene?,
    open val panelName: String
) : ExitablePanel, LazyStateHolder(diContainer), DiContainerOwner {

    /**
     * Resolved lazily from diContainer on first access; a null value sends the show and hide
     * reports down the state-value path instead.
     */
    val panelApi: EpPanelApi? by DiProvider.lazyGet(diContainer, EpPanelApi::class.java, null)

    private var pending = false

    /**
     * Returns false on the first call and true on every later one, because this code sets the flag
     * and never clears it; for example, a second call for the same panel logs already pending and
     * returns true.
     */
    override fun hasChanges(): Boolean {
        if (pending) {
            ToolsLog.debug("PanelNavComponent already pending: $panelName")
            return true
        }

        pending = true
        ToolsLog.debug("PanelNavComponent pending: $panelName")
        return false
    }

    override fun applyResult(any: Any?) {

        try {
            // A missing scene or navigation scene drops the result silently, and an
            // IllegalArgumentException from the navigation call is logged rather than rethrown.
            val sub = scene ?: return
            val nav = navigationScene ?: return
            nav.LLLLLZIL(sub, any)
        } catch (ex: IllegalArgumentException) {
            ToolsLog.error("PanelNavComponent save error: $panelName", ex)
        }
    }

    open fun asComponent(): T {
        return this as T
    }

    override fun exit(z: Boolean) {
        MainThreadHelper.runOnMainThread {
            onBackPressed()
        }
    }

    override fun showError() {
        val height = measurePanelHeight(getActivity()).toFloat()

        if (panelApi == null) {
            val editor = getState() ?: return
            editor.setStateValue("is_bottom_panel_showing", false)
            editor.setStateValue("panel_bounce_event", PanelBounceEvent(height, panelName, false, false))
        } else {
            panelApi?.setShowing(false)
            panelApi?.setBounceEvent(PanelBounceEvent(height, panelName, false, false))
        }
    }

    /**
     * Returns the sum of three view heights found in the activity, or 0 if the activity or any of
     * the three views is missing; for example, heights of 600, 120 and 400 give 1120. Measured
     * heights are used, so a view that has not been measured yet contributes 0.
     */
    fun measurePanelHeight(context: Context): Int {
        val activity = ActivityResolver.findActivity(context) ?: return 0
        val playerView = activity.findViewById<View>(R.id.g03) ?: return 0
        val editTabs = activity.findViewById<View>(R.id.xrk) ?: return 0
        val panelLayout = activity.findViewById<View>(R.id.g04) ?: return 0

        return playerView.measuredHeight + editTabs.measuredHeight + panelLayout.measuredHeight
    }

    override fun refreshPanel() {
        val height = measurePanelHeight(getActivity()).toFloat()
        if (this.panelApi == null) {
            getState()?.run {
                setStateValue("is_bottom_panel_showing", true)
                setStateValue("panel_bounce_event", PanelBounceEvent(height, panelName, true, false))
            }
        } else {
            panelApi?.setShowing(true)
            panelApi?.setBounceEvent(PanelBounceEvent(height, panelName, true, false))
        }

    }

    override fun getApiComponent(): ComponentMarker = asComponent()
}
