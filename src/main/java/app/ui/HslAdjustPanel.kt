/*
 * Drives an HSL adjustment panel by keeping a scene state whose slider data and last-item extra
 * are refreshed from the player and the parent presenters. onCreate wires the observers for
 * effect-list updates, selected-slot changes, play-state events and the dialog reaching RESUMED.
 * Each observer triggers one of three things: a slot-map sync, a slider refresh, or a reload of
 * the current node's "last_hsl_item" extra. Parent presenters are resolved lazily, on first use.
 */
package app.ui

import android.app.Activity
import androidx.lifecycle.Lifecycle

class HslAdjustPanel(
    sceneHost: SceneHost,
    val activity: Activity,
    private val diContainer: DiContainer,
) : EditPresenter<TextApi, HslAdjustPanelApi, HSLAdjustPanelSceneState, HslPanelListener>(sceneHost, diContainer, true), TextApi {

    private val resPreloadApi: IEditorProResPreloadApi? by inject(getDiContainer(), IEditorProResPreloadApi::class.java, null)
    val editorProInitApi: EditorProInitApi by inject(getDiContainer(), EditorProInitApi::class.java, null)
    val panelState: HslAdjustPanelApi by lazyUnlock {
        getParentPresenter(HslAdjustPanelApi::class.java)
    }
    val hslPresenter: TrackSlotSyncer by lazyUnlock {
        getParentPresenter(TrackSlotSyncer::class.java)
    }
    var hasPendingSync = false
    /**
     * This is compared with the slot's string form, so the extra is reloaded only when the
     * selection really changes.
     */
    var lastSelectedSlot: String? = null
    override fun createSceneStateProvider(): () -> HslPanelListener {
        return { HslPanelListener(this) }
    }

    private fun restoreLastHslItem() {
        // The result is null when there is no player component or current node, and that null then
        // clears lastExtra.
        val extra = getPlayerComponent()?.currentNode()?.getExtra("last_hsl_item")
        setState { copy(lastExtra = extra) }
    }

    override fun dismiss() {
        getDialog()?.close()
    }

    override fun getSceneFactory(): () -> HslAdjustPanelApi {
         return sceneFactory@ { panelState }
    }

    override fun onSkip() {
        // 空实现
    }

    override fun getDiContainer(): DiContainer {
        return diContainer
    }

    override fun onCreate() {
        super.onCreate()
        resPreloadApi?.effectListLiveData()?.observe(this) { list ->
            if (list != null) {
                // Null lists are ignored, and a sync runs only for an empty list while a sync is
                // pending.
                if (list.isEmpty() && hasPendingSync) {
                    hslPresenter.syncSlotMap()
                }
            }
        }
        hslPresenter.syncSlotMap()
        getPlayerComponent()?.trackSlots()?.slotLiveData("selected_nle_track_slot")?.observe(this) { slot ->
            val slotId = slot?.toString()
            if (slotId != lastSelectedSlot) {
                lastSelectedSlot = slotId
                restoreLastHslItem()
            }
        }
        getEventSource()?.playStateEvent?.observe(this) {
            refreshHslState()
        }
        val dialog = getDialog()
        dialog?.stateEvent?.observeAtState(this, Lifecycle.State.RESUMED) {
            restoreLastHslItem()
        }
        restoreLastHslItem()
    }

    override fun createDefaultStateProvider(): Function0<HSLAdjustPanelSceneState> {
        return { HSLAdjustPanelSceneState() }
    }

    fun refreshHslState() {
        hslPresenter.syncSlotMap()
        // When the current channel has no selected item, slideBarData keeps its previous value.
        panelState.currentChannel().selectedItem()?.let { item ->
            setState { copy(slideBarData = item) }
        }
    }

    // Only the channel matching the given type gets the value; the others keep their defaults.
    fun buildAdjustParam(type: HslAdjustType, value: Double, color: HslColor): HslAdjustParam {
        // For example, SATURATION with 0.5 yields HslAdjustParam(color, saturation = 0.5).
        return when (type) {
            HslAdjustType.HUE -> HslAdjustParam(color, hue = value)
            HslAdjustType.SATURATION -> HslAdjustParam(color, saturation = value)
            HslAdjustType.LIGHTNESS -> HslAdjustParam(color, lightness = value)
        }
    }

}
