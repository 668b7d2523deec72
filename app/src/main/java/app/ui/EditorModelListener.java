/*
 * Receives the editor or model instance each time either one changes.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEEditor;
import com.bytedance.ies.nle.editor_jni.NLEModel;

public interface EditorModelListener {
    void onEditorChanged(NLEEditor editor);

    void onModelChanged(NLEModel model);
}
