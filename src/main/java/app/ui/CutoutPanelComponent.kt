/*
 * Drives a cutout panel whose back handling and closing depend on whether rootScene is the scene
 * that LLLLIIIILLL returns from the navigation scene. Creation and destruction report the panel as
 * shown or hidden only while the navigation scene holds at most two scenes. Showing waits for
 * layout when needed, then records the panel height, reports it through panelApi, switches the
 * track style and posts the show event. Hiding reuses the recorded height and resets the track
 * style, and a back press runs the custom handler before posting the hide event and closing.
 */
package app.ui

import android.view.View
import com.bytedance.als.LiveEvent
import com.bytedance.scene.Scene
import com.bytedance.scene.navigation.NavigationScene
import com.ss.android.ugc.gamora.editorpro.bottom.panel.service.PanelServiceImpl

class CutoutPanelComponent(
    diContainer: DiContainer,
    navigationScene: NavigationScene?,
    private val containerScene: SceneHost?,
    private val rootScene: Scene?,
    private val panelView: View?,
    private val panelConditions: PanelConditions,
    panelName: String
) : BottomPanelComponent<ExitablePanel>(diContainer, navigationScene, rootScene, panelName), PanelController {

    private val showEventSource = MutableEvent<Unit>()
    private val hideEventSource = MutableEvent<Unit>()
    private val closeEventSource = MutableEvent<Unit>()

    private var panelHeight: Float? = null
    private var backPressHandler: (() -> Boolean)? = null

    /**
     * Replaces any earlier handler; if the handler returns true, the back press is consumed
     * without hiding or closing the panel.
     */
    override fun setBackPressHandler(function: () -> Boolean) {
        backPressHandler = function
    }

    override fun <I : Any?, O : Any?> openPanel(
        c: Class<Any>,
        o: I,
        function: (O) -> Unit
    ) {
        // Does nothing when there is no container scene or no editor state; otherwise it hands the
        // request to the panel service.
        val host = containerScene ?: return
        val editor = getState() ?: return
        PanelServiceImpl.createIPanelServicebyMonsterPlugin(false)
            .open(host, editor, c, o, function)
    }

    override fun onCreate() {
        super.onCreate()
        val nav = navigationScene
        // When three or more scenes are on the navigation stack, the show report is skipped;
        // onDestroy applies the same rule to the hide report.
        if (nav != null && nav.getSceneList().size <= 2) {
            refreshPanel()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        val nav = navigationScene
        if (nav != null && nav.getSceneList().size <= 2) {
            showError()
        }
    }

    override fun onBackPressed(): Boolean {
        // Returns false unless rootScene equals the result of LLLLIIIILLL; when there is no
        // navigation scene, that result is null.
        if (navigationScene?.LLLLIIIILLL() != rootScene) {
            return false
        }

        return if (backPressHandler?.invoke() == true) {
            true
        } else {
            hideEventSource.post(Unit)
            close()
        }
    }

    override fun getShowEvent(): LiveEvent<Unit> = showEventSource

    override fun getHideEvent(): LiveEvent<Unit> = hideEventSource

    override fun getCloseEvent(): LiveEvent<Unit> = closeEventSource

    /**
     * The close event is posted in both branches, but LLLLLLJ is called and true returned only
     * when rootScene matches LLLLIIIILLL.
     */
    override fun close(): Boolean {
        if (navigationScene?.LLLLIIIILLL() == rootScene) {
            closeEventSource.post(Unit)
            navigationScene?.LLLLLLJ()
            return true
        }

        closeEventSource.post(Unit)
        return false
    }

    override fun exit(z: Boolean) {
        MainThreadHelper.runOnMainThread {
            onBackPressed()
        }
    }

    fun updateTrackStyle(focusMainTrack: Boolean) {
        if (panelConditions.allowTrackStyleSwitch()) {
            // While allowTrackStyleSwitch permits it, main-track focus is sent as style 1 and
            // anything else as a null style.
            val style = if (focusMainTrack) 1 else null
            val editor = getState() ?: return
            editor.getStateStore().dispatch(SwitchTrackStyle(style), "switch_track_style", false)
        }
    }

    override fun refreshPanel() {
        val panel = panelView ?: return
        // If the view is not laid out yet or a layout is pending, the report waits for the next
        // layout pass. The one-shot listener removes itself first and then uses bottom as the
        // height, which equals the view height when its top is 0.
        if (!panel.isLaidOut || panel.isLayoutRequested) {
            panel.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View?, left: Int, top: Int, right: Int, bottom: Int,
                    oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                ) {
                    panel.removeOnLayoutChangeListener(this)
                    val height = bottom.toFloat()
                    panelHeight = height
                    panelApi?.setShowing(true)
                    panelApi?.setBounceEvent(PanelBounceEvent(height, panelName, true, false))
                    updateTrackStyle(true)
                    showEventSource.post(Unit)
                }
            })
            return
        }

        val height = panel.height.toFloat()
        panelHeight = height
        panelApi?.setShowing(true)
        panelApi?.setBounceEvent(PanelBounceEvent(height, panelName, true, false))
        updateTrackStyle(true)
        showEventSource.post(Unit)
    }

    override fun showError() {
        // When refreshPanel has not yet recorded a height, this falls back to the measured sum of
        // three activity views.
        val height = panelHeight ?: measurePanelHeight(getActivity()).toFloat()
        panelApi?.setShowing(false)
        panelApi?.setBounceEvent(PanelBounceEvent(height, panelName, false, false))
        updateTrackStyle(false)
    }

    override fun getApiComponent(): ComponentMarker = asCutoutComponent()

    fun asCutoutComponent(): PanelController = this

    override fun asComponent(): ExitablePanel {
        return asCutoutComponent()
    }
}
