/*
 * Kotlin Function0 reference around a Function0Adapter17: invoke calls the wrapped function,
 * discards its result and returns Unit.
 */
package app.ui;

import lambdas.Function0Adapter17;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class Function0Adapter
extends FunctionReferenceBase
implements Function0 {
    public Function0Adapter(Function0Adapter17 function0Adapter17) {
        super(0, function0Adapter17, Function0.class, "invoke", "invoke()Ljava/lang/Object;", 0);
    }

    @Override
    public final Object invoke() {
        ((Function0)this.receiver).invoke();
        return Unit.INSTANCE;
    }
}
