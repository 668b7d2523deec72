/*
 * Back-key handler for the caption editing scene. When the edit panel is open, the key closes it.
 * When text is being edited, the key is passed on. When the scene's content view is shown, the key
 * opens the delete dialog or the exit confirmation, depending on whether the content layout is
 * visible.
 */
package app.ui;

import android.view.KeyEvent;
import android.view.View;

import com.ss.android.ugc.aweme.shortvideo.subtitle.EditCaptionScene;

public final class BackKeyListener5 implements KeyEventListener {
    public final EditCaptionScene scene;

    public BackKeyListener5(EditCaptionScene editCaptionScene) {
        this.scene = editCaptionScene;
    }

    @Override
    public final boolean onKeyDown(int i, KeyEvent keyEvent) {
        // 4 is the back key
        if (i != 4) {
            // Keys other than back are never consumed.
            return false;
        }
        CaptionPresenter editPanel = this.scene.editPanel;
        // The key is consumed while the panel is visible, even if there is no close view to click.
        if (editPanel != null && editPanel.panelVisible) {
            View view = editPanel.closeView;
            if (view != null) {
                view.performClick();
            }
            return true;
        }
        CaptionView editModel = this.scene.editModel;
        if (editModel != null && editModel.isEditing()) {
            // Returning false leaves the key for the next handler while text is being edited.
            return false;
        }
        View view2 = this.scene.contentView;
        if (view2.isShown()) {
            // Visibility 0 is View.VISIBLE; a visible content layout leads to the delete dialog,
            // any other visibility to the exit confirmation.
            if (this.scene.getContentLayout().getVisibility() == 0) {
                this.scene.showDeleteDialog();
            } else {
                this.scene.confirmExit();
            }
        }
        // Reached even when the content view is not shown, so the key is still consumed.
        return true;
    }
}
