package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Adapts a no-argument callback to a one-argument function; the argument is ignored.
 */
public final class ArgumentIgnoringCallback extends Lambda implements Function1 {
    public final Function0<Unit> callback;

    /**
     * Arity 1 matches Function1; callback runs once per invoke.
     */
    public ArgumentIgnoringCallback(Function0<Unit> callback) {
        super(1);
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object argument) {
        // The argument may be anything, including null, since it is never read.
        this.callback.invoke();
        return Unit.INSTANCE;
    }
}
