/*
 * Editor change listener that sets the matting button state on the panel from the selected slot's
 * matting. A selected slot with no matting makes the button GONE. Otherwise a GONE button is
 * revealed according to matting type, and a visible one is toggled by blend colour. Nothing
 * happens when the panel context or the selected slot is null.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEAIMatting;
import com.bytedance.ies.nle.editor_jni.NLEEditorJniJNI;
import com.bytedance.ies.nle.editor_jni.NLEEditorListener;
import com.bytedance.ies.nle.editor_jni.NLESegmentAIMatting;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;

public final class MattingVisibilityListener extends NLEEditorListener {
    public final CutoutPanel2 panel;

    public MattingVisibilityListener(CutoutPanel2 cutoutPanel2) {
        this.panel = cutoutPanel2;
    }

    @Override
    public final void onChanged() {
        CutoutPanelContext panelContext = this.panel.getPanelContext18();
        if (panelContext != null) {
            NLETrackSlot selectedSlot = panelContext.getSelectedSlot();
            if (selectedSlot != null) {
                if (selectedSlot.LJIILIIL() != null) {
                    // Custom matting reveals the button as NORMAL, passing true, only when it is
                    // currently GONE. If the button is already visible, these checks fall through
                    // to the blend-colour branch.
                    if (TimelineQueries.hasCustomMatting(selectedSlot) && ((CutoutPreviewState) this.panel.getPreviewState()).buttonState == ButtonState3.GONE) {
                        this.panel.updateSelection(ButtonState3.NORMAL, true);
                        return;
                    } else if (TimelineQueries.hasAiOrSaliencyMatting(selectedSlot) && ((CutoutPreviewState) this.panel.getPreviewState()).buttonState == ButtonState3.GONE) {
                        this.panel.updateSelection(ButtonState3.SELECTED, true);
                        return;
                    } else {
                        // Reached when the button is already visible or no matting type matched. A
                        // null matting or null segment leaves the state unchanged.
                        NLEAIMatting aiMatting = selectedSlot.LJIILIIL();
                        if (aiMatting != null) {
                            NLESegmentAIMatting segmentMatting = aiMatting.LIZIZ();
                            if (segmentMatting != null) {
                                int blendColor = NLEEditorJniJNI.NLESegmentAIMatting_getBlendColor(segmentMatting.LIZJ, segmentMatting);
                                // A GONE button stays GONE on this path, so the blend colour only
                                // switches between the two visible states.
                                if (((CutoutPreviewState) this.panel.getPreviewState()).buttonState == ButtonState3.GONE) {
                                    return;
                                }
                                // Blend colour 0 marks the button SELECTED and any other value
                                // marks it NORMAL, passing false. For example, a nonzero colour
                                // with a SELECTED button switches it to NORMAL.
                                if (blendColor == 0) {
                                    this.panel.updateSelection(ButtonState3.SELECTED, false);
                                    return;
                                } else {
                                    this.panel.updateSelection(ButtonState3.NORMAL, false);
                                    return;
                                }
                            }
                            return;
                        }
                        return;
                    }
                }
                // Reached only when LJIILIIL returns null for the selected slot.
                this.panel.updateSelection(ButtonState3.GONE, false);
            }
        }
    }
}
