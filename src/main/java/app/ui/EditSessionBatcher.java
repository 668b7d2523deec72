/*
 * Defers EditOperations while a batch is open. endBatch calls editor.LIZJ() and then applies each
 * queued operation to the session in insertion order. Both methods lock on the instance.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEEditor;

import java.util.LinkedList;

public final class EditSessionBatcher {
    public final NLEEditor editor;
    public final EditorEnvironment session;
    public final LinkedList<EditOperation> pendingOperations;
    public boolean batching;

    public EditSessionBatcher(NLEEditor editor, EditorEnvironment session) {
        this.editor = editor;
        this.session = session;
        this.pendingOperations = new LinkedList<>();
    }

    public final synchronized void beginBatch() {
        // A second beginBatch while a batch is open is ignored and keeps the queued operations.
        if (batching) return;
        batching = true;
        pendingOperations.clear();
    }

    public final synchronized void endBatch() {
        if (!batching) return;
        System.currentTimeMillis();
        // This runs before the queued operations are applied, so each operation sees the editor
        // after this call.
        editor.LIZJ();
        System.currentTimeMillis();
        // The lock covers only these two methods, so the list must not be changed from other
        // threads during this loop.
        for (EditOperation op : pendingOperations) {
            op.apply(session);
        }
        System.currentTimeMillis();
        pendingOperations.clear();
        batching = false;
    }
}
