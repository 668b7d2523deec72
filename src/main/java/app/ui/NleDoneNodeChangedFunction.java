/*
 * Three-argument callable bound to an EditorProComponent2. It casts the first argument to
 * NLEModel, unboxes the other two as Booleans, passes all three to syncTrackState, and returns
 * Unit.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEModel;

import kotlin.Unit;

public final class NleDoneNodeChangedFunction
extends FunctionReference
implements ThreeArgCallback {
    public NleDoneNodeChangedFunction(EditorProComponent2 editorProComponent2) {
        super(3, editorProComponent2, EditorProComponent2.class, "onNLEModelDoneNodeChanged",
                "onNLEModelDoneNodeChanged(Lcom/bytedance/ies/nle/editor_jni/NLEModel;ZZ)V", 0);
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        NLEModel nLEModel = (NLEModel) object;
        // Null flags fail on unboxing, before the receiver is touched.
        boolean bl = (Boolean) object2;
        boolean bl2 = (Boolean) object3;
        ((EditorProComponent2)this.receiver).syncTrackState(nLEModel, bl, bl2);
        return Unit.INSTANCE;
    }
}
