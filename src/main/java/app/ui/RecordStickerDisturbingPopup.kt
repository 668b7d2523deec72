package app.ui

import android.content.Context
import androidx.lifecycle.Lifecycle
import app.effect.panel.EffectPanelView
import com.bytedance.poplayer.core.PopupManager
import com.bytedance.scene.navigation.NavigationScene
import com.ss.android.ugc.gamora.recorder.sticker.popup.RecordStickerPanelPopupScreenScene
import kotlin.jvm.internal.AFwS199S0000000_21
import kotlin.jvm.internal.AFwS252S0000000_21
import kotlin.jvm.internal.AwS267S0300000_21
import kotlin.jvm.internal.AwS415S0200000_21
import kotlin.math.abs
import lambdas.StateObserverLambda

/**
 * Recorder component that opens the sticker panel scene. When the disturbing-sticker case is on,
 * the disturbing-sticker warning popup is queued through [PopupManager] first and the panel is
 * opened from its callback.
 */
class RecordStickerDisturbingPopup(
    diContainer: DiContainer,
    private val activity: SceneHost
) : BaseComponent(), StickerPopupApiComponent, ApiComponentOwner {

    override val diContainer: DiContainer = diContainer

    private val context: Context by diContainer.instance(Context::class.java, null)

    private val isDisturbingStickerCaseOn: Lazy<Boolean> = lazy(AFwS199S0000000_21.`get$arr$`(389))

    val stickerApi: EffectPanelView by diContainer.instance(EffectPanelView::class.java, null)
    private val apiComponent: StickerPopupApiComponent = this
    private val showing: MutableObservableState<Boolean> = ObservableStates.create(false)
    private val listener: SceneEventListener = StickerPanelSceneListener

    override fun getShowingState(): ObservableState<Boolean> = showing

    override fun getApiComponent(): ApiComponent = apiComponent

    fun getStickerPopupApi(): StickerPopupApiComponent = apiComponent

    fun getMutableShowingState(): MutableObservableState<Boolean> = showing

    /** Closes the warning popup and the sticker panel scene, then restores the sticker panel. */
    fun dismissPopup(ad: PopupStateMachine?) {
        releaseWarningPopup(ad)
        removeStickerScene()
        stickerApi.setCollapsed(true)
        showing.value = false
    }

    /** Dismisses [ad] and resets the throttle so the warning popup can be shown again at once. */
    fun releaseWarningPopup(ad: PopupStateMachine?) {
        if (isDisturbingStickerCaseOn.value) {
            ad?.dismiss()
            WarningPopupThrottle.lastShownTime = 0L
        }
    }

    /** Removes the first sticker panel scene from the navigation stack, if there is one. */
    fun removeStickerScene() {
        val navigationScene = NavigationSceneUtils.getNavigationScene(activity) ?: return
        val stickerScene = navigationScene.sceneList.firstOrNull { it is TemplateEmptyStateFragment }
        if (stickerScene != null) {
            navigationScene.remove(stickerScene)
        }
    }

    private fun createCloseAction(ad: PopupStateMachine?): () -> Unit = AwS415S0200000_21(this, ad, 45)

    override fun onCreate() {
        super.onCreate()
        stickerApi.stateHolder.observe(this, Lifecycle.State.STARTED, StateObserverLambda(this, 528))
    }

    override fun onDestroy() {
        super.onDestroy()
        val popupView = stickerApi.findItem(AFwS252S0000000_21.`get$arr$`(262)) as? PanelCallbackMarker
        popupView?.callback = null
    }

    /**
     * Opens the sticker panel scene. With the disturbing-sticker case on, the warning popup is
     * queued first (at most once every 500 ms) and the panel is opened from its callback.
     */
    override fun showSelection(source: Int, onShown: () -> Unit, onDismiss: () -> Unit) {
        val navigationScene = NavigationSceneUtils.getNavigationScene(activity) ?: return
        if (isDisturbingStickerCaseOn.value) {
            val now = System.currentTimeMillis()
            if (abs(now - WarningPopupThrottle.lastShownTime) < 500L) {
                return
            }
            WarningPopupThrottle.lastShownTime = now
            PopupManager.showPopup(
                WarningPopupThrottle(
                    RecordStickerPanelPopupScreenScene.create(context, this),
                    StickerPopupLambda(this, navigationScene, source, onShown, onDismiss)
                ),
                "disturbing_sticker_warning_popup",
                PopupTriggerId("disturbing_sticker_warning_creative_trigger")
            )
            return
        }
        showStickerPopup(this, navigationScene, source, onShown, onDismiss, null)
    }

    companion object {
        /** Pushes the sticker panel scene unless one is already on the navigation stack. */
        @JvmStatic
        fun showStickerPopup(
            popup: RecordStickerDisturbingPopup,
            navigationScene: NavigationScene,
            source: Int,
            onShown: () -> Unit,
            onDismiss: () -> Unit,
            ad: PopupStateMachine?
        ) {
            if (!SceneUtils.containsScene(navigationScene, TemplateEmptyStateFragment::class.java)) {
                onShown()
                popup.stickerApi.setCollapsed(false)
                popup.showing.value = true
                val fragment = TemplateEmptyStateFragment(
                    source,
                    AwS267S0300000_21(popup, ad, onDismiss, 4),
                    popup.createCloseAction(ad)
                )
                navigationScene.LLLLLLZ(fragment, SceneOptionsBuilder().apply { clearTop = true }.build())
                navigationScene.LLLIIIL(fragment, popup.listener)
            }
        }
    }
}
