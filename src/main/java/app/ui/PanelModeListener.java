/*
 * Listener that switches the text template scene between panel-only and panel-with-editor modes as
 * items are selected or reselected; height changes are ignored.
 */
package app.ui;

import android.view.View;

public final class PanelModeListener implements SoftKeyBoardChangeListener {
    public final TextTemplateFragment editor;

    public PanelModeListener(TextTemplateFragment textTemplateFragment) {
        this.editor = textTemplateFragment;
    }

    @Override
    public final void onItemSelected(int i) {
        // Selecting any item while only the panel shows switches to panel editor mode; other modes
        // are left unchanged.
        if (((TextTemplateSceneAction) this.editor.getSceneAction()).getStatus.invoke() == PanelMode3.ONLY_PANEL) {
            ((TextTemplateSceneAction) this.editor.getSceneAction()).setStatus.invoke(PanelMode3.PANEL_EDITOR);
        }
    }

    @Override
    public final void onItemReselected(int i) {
        // Reselecting reverts to panel-only mode, but only while the panel is visible, and then
        // moves focus to the secondary panel if one exists.
        if (((TextTemplateSceneAction) this.editor.getSceneAction()).getStatus.invoke() == PanelMode3.PANEL_EDITOR && this.editor.panelVisible) {
            ((TextTemplateSceneAction) this.editor.getSceneAction()).setStatus.invoke(PanelMode3.ONLY_PANEL);
            View secondaryPanel = this.editor.secondaryPanel;
            if (secondaryPanel != null) {
                secondaryPanel.requestFocus();
            }
        }
    }

    @Override
    public final void onHeightChanged(int i) {
    }
}
