/*
 * Logs each undo or redo result and, only when the update succeeded, reapplies the panel
 * configuration for that operation; completed operations are ignored.
 */
package app.ui;

import com.ss.android.ugc.gamora.editorpro.bottom.panel.DTResourcePanelFragment;

public final class FragmentUndoRedoListener extends NoOpEventListener {
    public final DTResourcePanelFragment panelFragment;

    public FragmentUndoRedoListener(DTResourcePanelFragment panelFragment) {
        this.panelFragment = panelFragment;
    }

    @Override
    public final void onUndoRedoResult(AnimTarget Operation, boolean updateSucceed) {
        EditorAnalytics.log("BaseUndoRedoFragment::UndoRedoListener::succeed=" + updateSucceed + ", Operation=" + Operation);
        // After a failed update the panel's config is not reapplied.
        if (updateSucceed) {
            panelFragment.applyPanelConfig(Operation);
        }
    }

    @Override
    public final void onOperationDone(AnimTarget doOperation) {
    }
}
