/*
 * Two-argument function that ignores both arguments and runs the wrapped zero-argument callback if
 * present, returning Unit, so a no-argument action can serve where a two-argument listener is
 * expected.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DialogCallbackB extends LambdaBase implements Function2 {
    public final Function0<Unit> callback;

    public DialogCallbackB(CallbackAdapterB callbackAdapterB) {
        super(2);
        this.callback = callbackAdapterB;
    }

    @Override 
    public final Object invoke(Object unused1, Object unused2) {
        Function0<Unit> function0 = callback;
        if (function0 != null) {
            function0.invoke();
        }
        return Unit.INSTANCE;
    }
}
