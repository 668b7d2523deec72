/*
 * Gives editing code the draft session, editor, player holder, frame rate, duration and canvas
 * size of the current edit.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEEditor;
import com.ss.android.vesdk.VESize;

public interface EditSessionProvider {
    EditorState3 getDraftSession();

    NLEEditor getEditor();

    int getFrameRate();

    int getDuration();

    VESize getCanvasSize();

    EditorSession2 getPlayerHolder();
}
