/*
 * Function1 wrapper that runs EditorFlags2.checkNLEModel on the NLEModel it receives unless the
 * static skipNLEModelCheck flag is set, then returns Unit.
 */
package app.ui;

import X._18oj;

import com.bytedance.ies.nle.editor_jni.NLEModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NleModelCheckRef extends _18oj implements Function1<NLEModel, Unit> {
    public NleModelCheckRef(EditorFlags2 editorFlags) {
        // Arity 1, the owner class, the name and the JVM descriptor describe the wrapped method.
        super(1, editorFlags, EditorFlags2.class, "checkNLEModel", "checkNLEModel(Lcom/bytedance/ies/nle/editor_jni/NLEModel;)V", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(NLEModel nLEModel) {
        NLEModel p1 = nLEModel;
        // The flag is read on each invoke, so changing it affects the next call.
        if (!EditorFlags2.skipNLEModelCheck) {
            EditorFlags2.checkNLEModel(p1);
        }
        return Unit.INSTANCE;
    }
}
