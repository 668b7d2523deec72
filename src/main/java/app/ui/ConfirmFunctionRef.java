/*
 * Two-argument function reference bound to a CameraNLEPlayerForTemplateComponent; invoke casts its
 * arguments to a List and an NLEModel, calls confirm on the receiver and returns Unit.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ConfirmFunctionRef extends FunctionReferenceBase implements Function2 {

    public ConfirmFunctionRef(CameraNLEPlayerForTemplateComponent component) {
        // Arity 2 must match the two-argument invoke below; the name and JVM signature describe
        // confirm.
        super(2, component, CameraNLEPlayerForTemplateComponent.class, "confirm", "confirm(Ljava/util/List;Lcom/bytedance/ies/nle/editor_jni/NLEModel;)V", 0);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        List param1 = (List) p1;
        NLEModel param2 = (NLEModel) p2;
        ((CameraNLEPlayerForTemplateComponent) this.receiver).confirm(param1, param2);
        return Unit.INSTANCE;
    }
}
