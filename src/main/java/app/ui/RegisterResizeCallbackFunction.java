/*
 * One-argument callable bound to an EditorProComponent2. It casts its argument to Function0, hands
 * it to observeRender on the receiver, and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class RegisterResizeCallbackFunction
extends FunctionReference
implements Function1 {
    public RegisterResizeCallbackFunction(EditorProComponent2 editorProComponent2) {
        super(1, editorProComponent2, EditorProComponent2.class, "registerResizeCallback",
                "registerResizeCallback(Lkotlin/jvm/functions/Function0;)V", 0);
    }

    @Override
    public final Object invoke(Object object) {
        // An argument of another type throws ClassCastException, while null passes through to
        // observeRender.
        Function0 function0 = (Function0) object;
        ((EditorProComponent2)this.receiver).observeRender(function0);
        return Unit.INSTANCE;
    }
}
