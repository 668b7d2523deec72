/*
 * Hosts a full-screen RevealFlashView that starts hidden, and subscribes to the front-slot state
 * fields that drive it. It can force the window to full brightness and later put it back, pairing
 * the two calls through brightnessOverridden and originalBrightness. The two status-bar methods
 * restyle the activity's bars only while NavigationHelper.getScene(this) yields the same value
 * that onCreateView stored, so onCreateView has to run first for that comparison to mean anything.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.bytedance.scene.Scene
import com.ss.android.ugc.tiktok.lite.R

class FrontFlashFragment : BaseBindFragment<FrontSlotSceneStates, FrontFlashViewActions>() {

    var edgeLightView: RevealFlashView? = null
    var edgeLightContainer: ViewGroup? = null
    private var brightnessOverridden: Boolean = false
    private var navigationScene: Scene? = null
    /**
     * Starts at -1, the window value meaning follow the system brightness;
     * overrideScreenBrightness replaces it with the window's real value before forcing 1.0.
     */
    private var originalBrightness: Float = -1f
    private var flashColor: Int = -1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewGroup {
        val view = ViewUtils2.inflate(inflater, R.layout.euk, container, false)
        edgeLightContainer = view.findViewById(R.id.g9t)
        val revealFlashView = RevealFlashView(requireSceneContext(), stateHolder.state.shortVideoContext)
        ViewUtils2.setVisibility(revealFlashView, View.GONE)
        edgeLightView = revealFlashView
        val container = this.edgeLightContainer
        // The two -1 sizes are MATCH_PARENT, so the flash fills the container; nothing is added
        // when the layout lookup above found no container.
        container?.addView(revealFlashView, -1, -1)
        val navigationScene = NavigationHelper.getScene(this)
        // Stored so both status-bar methods can compare a fresh lookup against it.
        this.navigationScene = navigationScene?.LLLLIIIILLL()
        bindState(stateHolder, FrontSlotSceneStates::openEdgeLightEvent) { }

        bindState(stateHolder, FrontSlotSceneStates::showEdgeLight) { }

        // Unlike the other fields, the scale event is observed with Lifecycle.State.STARTED passed
        // in.
        observeAtState(
            stateHolder,
            FrontSlotSceneStates::scaleEdgeLightEvent,
            Lifecycle.State.STARTED
        ) { }

        bindState(stateHolder, FrontSlotSceneStates::changeColorEvent) { }

        bindState(stateHolder, FrontSlotSceneStates::closeFlashNeedAnim) { }

        bindState(stateHolder, FrontSlotSceneStates::needDuet) { }

        bindState(stateHolder, FrontSlotSceneStates::updateLightConfigWithAnim) { }

        return view as ViewGroup
    }

    fun overrideScreenBrightness() {
        // A second call would otherwise save 1.0 as the original and lose the real value.
        if (brightnessOverridden) return
        // Without an activity the flag stays false, so a later call can still apply the override.
        val activity = mActivity ?: return
        val window = activity.window
        val params = window.attributes
        originalBrightness = params.screenBrightness
        params.screenBrightness = 1.0f
        // Writing the attributes back is what makes the window apply the changed brightness.
        window.attributes = params
        brightnessOverridden = true
    }

    fun restoreScreenBrightness() {
        if (!brightnessOverridden) return
        val activity = mActivity ?: return
        val window = activity.window
        val params = window.attributes
        params.screenBrightness = originalBrightness
        window.attributes = params
        brightnessOverridden = false
    }

    fun applyImmersiveStatusBar(statusBarColor: Int) {
        val sceneContext = ContextUtils2.getSceneContext(this)
        if (sceneContext == null) return
        val activeScene = NavigationHelper.getScene(this)
        // Returns when the current lookup differs from the value stored in onCreateView.
        if (activeScene?.LLLLIIIILLL() != this.navigationScene) return
        val activity = requireActivity() as FragmentActivity
        val barController = ImmersionBarHelper.getActivityBar(activity)
        barController.setDarkMode(false)
        barController.setNavigationBarColor(0)
        barController.immersionBar.statusBarDarkFont(true)
        barController.setStatusBarColor(statusBarColor)
        barController.immersionBar.navigationBarDarkIcon(true)
        barController.applyBar()
    }

    fun applyDefaultStatusBar() {
        val sceneContext = ContextUtils2.getSceneContext(this)
        if (sceneContext == null) return
        val activeScene = NavigationHelper.getScene(this)
        if (activeScene?.LLLLIIIILLL() != this.navigationScene) return
        val activity = requireActivity() as FragmentActivity
        val barController = ImmersionBarHelper.getActivityBar(activity)
        barController.setDarkMode(false)
        barController.setNavigationBarColor(0)
        // Light status-bar text and navigation icons, the reverse of applyImmersiveStatusBar, with
        // the status-bar colour taken from a theme attribute.
        barController.immersionBar.statusBarDarkFont(false)
        barController.immersionBar.navigationBarDarkIcon(false)
        barController.setStatusBarColorRes(R.attr.dr)
        barController.applyBar()
    }
}
