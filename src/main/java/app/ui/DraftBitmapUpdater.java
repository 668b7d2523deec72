/*
 * A two-argument function bound to a NoticeBoardPresenter that refreshes a draft from the editor
 * and a content bitmap. It commits and then finishes the editor, stamps the time, and stores the
 * serialized editor state and the UUID of the branch's node. An empty string is stored for either
 * one whenever any link in its chain is null. Last, it saves the bitmap through the shared draft
 * manager and returns the same draft.
 */
package app.ui;

import android.graphics.Bitmap;

import com.bytedance.ies.nle.editor_jni.NLEBranch;
import com.bytedance.ies.nle.editor_jni.NLEEditor;
import com.bytedance.ies.nle.editor_jni.NLENode;

import kotlin.jvm.functions.Function2;

public final class DraftBitmapUpdater extends FunctionReferenceBase implements Function2 {
    public DraftBitmapUpdater(ResultCallback69 presenter) {
        super(2, presenter, NoticeBoardPresenter.class, "updateDraftItemByBitmap", "updateDraftItemByBitmap(Lcom/bytedance/android/live/liveinteract/multiguestv3/main/multicanvas/draft/DraftItem;Landroid/graphics/Bitmap;)Lcom/bytedance/android/live/liveinteract/multiguestv3/main/multicanvas/draft/DraftItem;", 0);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        DraftItem2 var1 = (DraftItem2) p1;
        Bitmap contentBmp = (Bitmap) p2;
        NoticeBoardPresenter presenter = (NoticeBoardPresenter) this.receiver;
        NLEEditor editor = presenter.editor;
        if (editor != null) {
            // Commit comes before done, so the serialized state below includes the latest change.
            editor.commit();
        }

        // presenter.editor is read again before each use instead of being held in one local.
        editor = presenter.editor;
        if (editor != null) {
            editor.done();
        }

        var1.timestamp = System.currentTimeMillis();
        editor = presenter.editor;
        String nodeUuid = "";
        String editorState;
        if (editor == null || (editorState = editor.serialize()) == null) {
            editorState = "";
        }

        var1.editorId = editorState;
        editor = presenter.editor;
        if (editor != null) {
            NLEBranch branch = editor.getBranch();
            if (branch != null) {
                NLENode node = branch.getNode();
                if (node != null) {
                    String uuid = node.getUUID();
                    if (uuid != null) {
                        nodeUuid = uuid;
                    }
                }
            }
        }

        var1.nodeUuid = nodeUuid;
        // The first call here creates the draft manager and loads stored drafts before saving.
        DraftCacheManager.repository.getDraftManager().saveContentImage(var1, contentBmp);
        return var1;
    }
}
