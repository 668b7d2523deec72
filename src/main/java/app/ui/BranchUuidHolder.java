/*
 * Remembers the UUID of the editor's current branch node when the presenter is created, and later
 * hands it back to the editor. onCreate walks from the state through the editor and current branch
 * to its node, and stores that node's UUID or null. updateBranchUuid then calls setBranchUuid with
 * the saved UUID and the UUID the editor holds at that moment. onCreate must run first; otherwise
 * branchUuid stays null and updateBranchUuid does nothing.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEBranch;
import com.bytedance.ies.nle.editor_jni.NLEEditor;
import com.bytedance.ies.nle.editor_jni.NLENode;

public final class BranchUuidHolder extends BasePanelPresenter implements BranchUuidUpdater {
    public String branchUuid;
    public final DiContainer diContainer;
    public static final int MAX_DEPTH = 8;

    @Override
    public ComponentMarker getApiComponent() {
        asApiComponent();
        return this;
    }

    @Override
    public void updateBranchUuid() {
        String pendingUuid = branchUuid;
        // Nothing was captured in onCreate, because there was no context, editor, branch or node,
        // so there is nothing to restore.
        if (pendingUuid == null) return;

        EditorContext2 editorContext = getState();
        if (editorContext != null) {
            NLEBranch currentBranch = editorContext.getEditorBridge().getNleEditor().getCurrentBranch();
            NLENode node;
            String currentUuid;
            // A missing branch, node or UUID falls back to an empty string, so setBranchUuid
            // always receives a non-null current UUID.
            if (currentBranch == null || (node = currentBranch.getNode()) == null || (currentUuid = node.getUUID()) == null) {
                currentUuid = "";
            }
            // The first argument is the UUID saved at creation and the second is the live one, so
            // the order of the two must not be swapped.
            editorContext.getEditorBridge().getNleEditor().setBranchUuid(pendingUuid, currentUuid);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        EditorContext2 editorContext = getState();
        String branchUuid = null;
        if (editorContext != null) {
            NLEEditor editor = editorContext.getEditorBridge().getNleEditor();
            if (editor != null) {
                NLEBranch currentBranch = editor.getCurrentBranch();
                if (currentBranch != null) {
                    NLENode node = currentBranch.getNode();
                    if (node != null) {
                        branchUuid = node.getUUID();
                    }
                }
            }
        }
        // The field is assigned once, after the whole chain has been checked, so it ends up null
        // if any link was missing.
        this.branchUuid = branchUuid;
    }

    public BranchUuidHolder(DiContainer diContainer) {
        super(diContainer);
        this.diContainer = diContainer;
    }

    public BranchUuidUpdater asApiComponent() {
        return this;
    }
}
