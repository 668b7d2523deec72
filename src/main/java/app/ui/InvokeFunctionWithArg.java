/*
 * Binds a LinkEventListener to a one-argument function so the call can be passed around as a
 * no-argument action; invoking it applies the function to that listener and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class InvokeFunctionWithArg extends Lambda implements Function0 {
    public final Function1<LinkEventListener, Unit> function;
    public final LinkEventListener listener;

    public InvokeFunctionWithArg(Function1<? super LinkEventListener, Unit> function1, LinkEventListener listener) {
        super(0);
        this.function = (Function1<LinkEventListener, Unit>) function1;
        this.listener = listener;
    }

    @Override
    public final Object invoke() {
        this.function.invoke(this.listener);
        return Unit.INSTANCE;
    }
}
