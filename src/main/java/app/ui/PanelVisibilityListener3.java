/*
 * Editor change listener that keeps the cutout toolbar in step with the selected slot. On each
 * change it re-reads four matting flags and sets the checked and selected states on the presenter.
 * With no panel context or no selected slot it does nothing.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEEditorListener;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;

public final class PanelVisibilityListener3 extends NLEEditorListener {
    public final CutoutPanelPresenter panel;

    public PanelVisibilityListener3(CutoutPanelPresenter cutoutPanelPresenter) {
        this.panel = cutoutPanelPresenter;
    }

    @Override
    public final void onChanged() {
        CutoutPanelContext panelContext = this.panel.getPanelContext16();
        if (panelContext != null) {
            NLETrackSlot selectedSlot = panelContext.getSelectedSlot();
            if (selectedSlot != null) {
                boolean hasAiOrSaliencyMatting = TimelineQueries.hasAiOrSaliencyMatting(selectedSlot);
                boolean hasCustomMatting = TimelineQueries.hasCustomMatting(selectedSlot);
                boolean hasChromaKey = TimelineQueries.hasChromaKey(selectedSlot);
                boolean hasMattingStroke = TimelineQueries.hasMattingStroke(selectedSlot);
                this.panel.setItemChecked(CutoutTool.MANUAL_CUTOUT, hasCustomMatting);
                // Manual cutout wins over auto: a slot with both AI and custom matting has only
                // MANUAL_CUTOUT checked.
                this.panel.setItemChecked(CutoutTool.AUTO_CUTOUT, hasAiOrSaliencyMatting && !hasCustomMatting);
                this.panel.setItemChecked(CutoutTool.CHROMA_KEY, hasChromaKey);
                CutoutPanelPresenter cutoutPanelPresenter = this.panel;
                CutoutTool cutoutTool = CutoutTool.STROKE;
                // STROKE is selectable only when chroma key is off. For example, a slot with
                // chroma key and a stroke shows STROKE as checked but not selected.
                boolean z = !hasChromaKey;
                cutoutPanelPresenter.setItemSelected(cutoutTool, z);
                this.panel.setItemChecked(cutoutTool, hasMattingStroke);
            }
        }
    }
}
