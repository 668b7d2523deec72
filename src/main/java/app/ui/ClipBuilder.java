/*
 * Contract that turns an NLEEditor and a ClipRequest into a ClipInfoList.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEEditor;

public interface ClipBuilder {
    ClipInfoList build(NLEEditor editor, ClipRequest request);
}
