package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEModel;

/**
 * Finds the editor session, and its NLE model, behind an editor state, draft, player or editor
 * that the edit pages hold. A session or model answers itself; the build keeps no registry of
 * live sessions, so anything else answers null, as for an edit that has none.
 */
public final class NleModelProvider {
    private NleModelProvider() {
    }

    public static EditorSession getEditorSession(Object source) {
        return source instanceof EditorSession ? (EditorSession) source : null;
    }

    public static EditorSession sessionOf(Object source) {
        return source instanceof EditorSession ? (EditorSession) source : null;
    }

    public static EditorSession getSession(Object source) {
        return source instanceof EditorSession ? (EditorSession) source : null;
    }

    public static EditorSession resolveSession(Object source) {
        return source instanceof EditorSession ? (EditorSession) source : null;
    }

    public static EditorSession findSession(Object source) {
        return source instanceof EditorSession ? (EditorSession) source : null;
    }

    public static EditorSession getEditor(Object source) {
        return source instanceof EditorSession ? (EditorSession) source : null;
    }

    public static NLEModel getNleModel(Object source) {
        return source instanceof NLEModel ? (NLEModel) source : null;
    }

    public static NLEModel modelOf(Object source) {
        return source instanceof NLEModel ? (NLEModel) source : null;
    }

    public static NLEModel getModel(Object source) {
        return source instanceof NLEModel ? (NLEModel) source : null;
    }

    public static NLEModel resolveModel(Object source) {
        return source instanceof NLEModel ? (NLEModel) source : null;
    }

    public static NLEModel nleModelOf(Object source) {
        return source instanceof NLEModel ? (NLEModel) source : null;
    }

    public static NLEModel toNleModel(Object source) {
        return source instanceof NLEModel ? (NLEModel) source : null;
    }
}
