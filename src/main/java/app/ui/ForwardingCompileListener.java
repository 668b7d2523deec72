/*
 * Adapts the compile listener interface onto an editor-side listener, forwarding completion,
 * errors and progress unchanged.
 */
package app.ui;

public final class ForwardingCompileListener implements CompileListener3 {
    public final EditorCompileListener delegate;

    public ForwardingCompileListener(EditorCompileListener editorCompileListener) {
        this.delegate = editorCompileListener;
    }

    @Override
    public final void onCompileDone() {
        EditorCompileListener editorCompileListener = this.delegate;
        // A null delegate is allowed, and every callback then becomes a no-op instead of throwing.
        if (editorCompileListener != null) {
            editorCompileListener.onCompileDone();
        }
    }

    @Override
    public final void onCompileError(int i, int i2, float f, String str) {
        EditorCompileListener editorCompileListener = this.delegate;
        if (editorCompileListener != null) {
            // All four error arguments pass through in the same order.
            editorCompileListener.onCompileError(i, i2, f, str);
        }
    }

    @Override
    public final void onCompileProgress(float f) {
        EditorCompileListener editorCompileListener = this.delegate;
        if (editorCompileListener != null) {
            editorCompileListener.onCompileProgress(f);
        }
    }
}
