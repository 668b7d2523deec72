/*
 * Handles a timeline slot selection for the inline caption fragment. When caption animation is not
 * allowed, it logs a text entrance click, removes the slot through the text sticker API and stops.
 * Otherwise it sends a select-slot event, finds the hosting scene and its logic container, and,
 * unless a caption scene is already open, switches to the template tab. It then opens CaptionScene
 * with a panel wired to the fragment's template and management callbacks and logs two analytics
 * events.
 */
package app.ui

import com.bytedance.als.FeatureAlsLogicContainer
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.android.ugc.aweme.shortvideo.edit.VideoEditPageUtils
import com.ss.android.ugc.gamora.editorpro.bottom.panel.InlineCaptionFragment
import com.ss.android.ugc.gamora.editorpro.bottom.panel.InlineCaptionViewModel

class InlineCaptionSlotListener(val fragment: InlineCaptionFragment) : SlotSelectionListener {

    override fun onSlotSelected(slot: NLETrackSlot?, trackType: String?) {
        if(slot == null) return
        if (!CaptionAnimationGate.isCaptionAnimationAllowed(fragment.editModel)) {
            // isCaptionSlot reads the fragment's current selection, not the slot passed in, and is
            // true only when that selection exists and is a caption slot.
            val selectedSlot = fragment.selectedSlot
            VideoEditPageUtils.logClickTextEntrance(
                fragment.editModel,
                "click_caption_bulk_editing_panel",
                1,
                isFromCaption = true,
                isCaptionSlot = selectedSlot != null && TimelineQueries.isCaptionSlot(selectedSlot),
            )
            fragment.textStickerApi?.removeSlot(slot)
            return
        }
        val editorSession = fragment.editorSession
        if(editorSession != null) {
            val selectSlotEvent = SelectSlotEvent(slot)
            editorSession.eventCenter.sendEvent(selectSlotEvent, "select_slot_event", false)
        }
        val host = SceneFinder.findScene(fragment.view)
        if(host !is SceneHost6) return
        // The select event is already sent by here, so bailing out skips only the panel opening
        // and analytics.
        val diContainer = (findLogicContainer(host) as FeatureAlsLogicContainer).LLJILLL ?: return
        // Avoids opening a second caption scene on the same host.
        if(TextStickerConverter.hasCaptionScene(host)){
            return
        }
        fragment.setTab(CaptionTab.CAPTION_TEMPLATE)
        val x = fragment.editorSession ?: return
        // Panel height is the control height minus the bottom offset, for example 900 − 100 = 800.
        PanelLauncher.openPanel(
            host,
            x,
            CaptionScene::class.java,
            SoundEffectPanel(
                host,
                x,
                diContainer,
                CaptionPanelConfig(
                    showsPreview = false,
                    panelHeight = fragment.controlHeightLazy.value.calculateHeight() - DimensionConstants.bottomOffset
                ),
                fragment::onCaptionTemplateSelected,
                fragment::onManagement
            ),
            poiVideoPanelId = 16
        )
        // Both events use the same enter method, so they can be matched in analytics.
        fragment.editModel?.let {
            val params =
                VideoEditPageUtils.buildEditorProEvent(1, it, "")
            params.putString(
                "enter_method",
                "click_caption_bulk_editing_panel"
            )
            EventTracker43.trackEventAll(
                "click_caption_template_entrance",
                params.params
            )
        }
        fragment.editModel?.let { model ->
            EditModelHolder3.reportStyleClick(
                model, 
                "click", 
                "style",
                (fragment.viewModel as InlineCaptionViewModel).getLanguageCodeByName(fragment.languageName)
            )
        }
    }
}
