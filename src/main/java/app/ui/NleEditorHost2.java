/*
 * Single host interface that combines fourteen editing interfaces with read access to the NLE
 * model and a settable NLEEditor, so callers can reach all of them through one reference.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEEditor;
import com.bytedance.ies.nle.editor_jni.NLEModel;

public interface NleEditorHost2 extends
        TrackOperations,
        MainTrackEditor,
        TrackEditor,
        TransitionEditorApi,
        NleSlotOps,
        FilterTrackOperator,
        EditTrackController2,
        AudioOperator,
        TrackEditor2,
        SlotTrackOperations,
        AnimationEditor,
        FilterEditor,
        SlotEditOperations,
        MaskEditor {

   NLEModel getModel();

   NLEEditor getEditor();

   void setEditor(NLEEditor editor);
}
