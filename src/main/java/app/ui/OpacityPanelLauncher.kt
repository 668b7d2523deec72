/*
 * Handles bottom-bar clicks for the five opacity items, opening the opacity panel for the selected
 * slot and reporting the edit and a panel-show event. supports() matches items against
 * opacityItemKeys, and handleClick checks the same ids again in its own when block. Each guard in
 * handleClick returns silently, so a click that fails any check opens nothing and reports nothing.
 */
package app.ui

import android.view.View
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import kotlin.Pair

class OpacityPanelLauncher(
    sceneHost: SceneHost6,
    diContainer: DiContainer
) : ActionHandlerBase(sceneHost, diContainer), ApiComponentOwner {

    /**
     * Injected as optional, so when it is absent handleClick returns before the panel opens.
     */
    private val epLoaderApi: EditorContract? by DiInjector.injectOptional(diContainer, EditorContract::class.java, null)

    val opacityItemKeys: ArrayList<String> = arrayListOf(
        "bottom_item_edit_adjust_opacity",
        "bottom_item_text_edit_adjust_opacity",
        "bottom_item_captions_edit_adjust_opacity",
        "bottom_item_sticker_edit_adjust_opacity",
        "bottom_item_overlay_edit_adjust_opacity"
    )

    override fun handleClick(item: BottomBarItem, view: View, map: MutableMap<String, String>) {
        if (!item.isEnabled) {
            return
        }
        // Returns early when ViewClickThrottle2 reports the host's panel container view as
        // throttled.
        if (ViewClickThrottle2.isThrottled(getHostActivity().findViewById<View>(panelContainerId))) {
            return
        }
        val editorContext: EditorContext2 = requireEditorContext() ?: return

        val value = epLoaderApi ?: return
        val editModel = value.editModel ?: return
        val slot: NLETrackSlot = editorContext.getSelectedSlot() ?: return
        // Falls back to an empty uuid when the mask editor's timeline has no current branch or
        // node, and the panel still opens.
        val uuid: String = editorContext.getMaskEditor().getTimeline().getCurrentBranch()?.getNode()?.uuid ?: ""
        val panelContext = OpacityPanelContext(item.itemId, slot, uuid, editorContext)
        // Only the known opacity items open the panel.
        when (item.itemId) {
            "bottom_item_edit_adjust_opacity" -> {}
            "bottom_item_text_edit_adjust_opacity" -> {}
            "bottom_item_captions_edit_adjust_opacity" -> {}
            "bottom_item_sticker_edit_adjust_opacity" -> {}
            "bottom_item_overlay_edit_adjust_opacity" -> {}
            else -> {
                return
            }
        }
        PanelLauncher.openPanel(
            sceneHost,
            editorContext,
            EditorProPanelConfig::class.java,
            panelContext,
            16
        )
        // The sixth argument is true only for the overlay item, so overlay clicks are reported
        // differently from the other four items.
        EventReporter12.reportEdit(
            "opacity",
            editModel,
            editorContext,
            null,
            false,
            if (item.itemId == "bottom_item_overlay_edit_adjust_opacity") true else false,
            null,
            null,
            888
        )
        EventTracker43.trackEventAll(
            "opacity_panel_show",
            EventReporter12.buildEvent(-1L, editModel, editorContext, Pair(-1, -1)).getParams()
        )
    }

    /**
     * Uses an exact, case-sensitive membership test against opacityItemKeys.
     */
    override fun supports(item: BottomBarItem): Boolean {
        return this.opacityItemKeys.contains(item.itemId)
    }
}
