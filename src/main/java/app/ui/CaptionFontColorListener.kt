/*
 * Applies a picked caption color to the editor. One change flagged by the fragment is ignored.
 * Otherwise the style is marked edited, and a new color is written to every caption node and, when
 * the rich style adapter exists, to each selected slot before commit and refresh. The change is
 * then reported.
 */
package app.ui

import com.ss.android.ugc.gamora.editorpro.bottom.panel.InlineCaptionFontFragment
import com.ss.android.ugc.gamora.editorpro.bottom.panel.InlineCaptionFontViewModel

class CaptionFontColorListener(val fragment: InlineCaptionFontFragment) : OnColorChangeListener {

    override fun onColorChanged(color: Int) {
        // The flag swallows exactly one callback and is cleared, so the next change goes through,
        // and the swallowed one is not reported.
        if (fragment.skipNextColorChange) {
            fragment.skipNextColorChange = false
            return
        }
        fragment.hasEditedStyle = true
        // A missing slot stops the update, but the color change is still reported
        run update@{
            if (color != fragment.selectedColor) {
                fragment.selectedColor = color

                // This bare return leaves onColorChanged itself, not just the run block, so unlike
                // a missing slot it also skips the report.
                val trackModel = fragment.editorContext ?: return
                val model = EditorContextUtils.getNleModel(trackModel)
                val viewModel = fragment.getViewModel() as InlineCaptionFontViewModel
                val captionRichStyleSelectAdapter = fragment.captionRichStyleSelectAdapter
                for (node in CaptionNodeUtils.getCaptionNodes(model)) {
                    node.setExtra("color", color.toString())
                }
                if (captionRichStyleSelectAdapter != null) {
                    val ctx = viewModel.editorContext
                    if (ctx != null) {
                        for (slotId in viewModel.selectedSlotIds) {
                            // Slots already updated before the missing one keep the new color, but
                            // commit, adapter refresh and uuid collection are all skipped.
                            val slot = SlotUtils.findSlot(ctx, slotId) ?: return@update
                            InlineCaptionFontViewModel.withRichContent(slot) {
                                it.color = color
                            }
                        }
                        EditorContextUtils.commit(ctx, false)
                        captionRichStyleSelectAdapter.notifyChanged()
                        viewModel.collectTrackNodeUuids(model)
                    }
                } else {
                    viewModel.collectTrackNodeUuids(model)
                }
            }
        }
        fragment.styleReporter?.reportStyleChange("caption", color, fragment.enterMethod, "edit_page_subtitle_sidebar", 1, null)
    }
}
