package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEEditor;

public final class EditorFactory2 {

    // Returns the alternative editor when the configured mode is 1 or 2, a plain NLEEditor otherwise.
    public static final NLEEditor createEditor() {
        // The mode is read on every call; any value other than 1 or 2, including 0, gives the
        // plain editor.
        int resolvedFlag = ((Number) LockConfig.mode.getValue()).intValue();
        if (resolvedFlag == 1 || resolvedFlag == 2) {
            return new LockedNLEEditor();
        }
        return new NLEEditor();
    }
}
