/*
 * Kotlin Function0 whose invoke always returns one constant string about the data store
 * dispatching update_bind_handle_action; the constructor passes arity 0.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BindUpdateHandleMessage extends Lambda implements Function0 {
    public static final int ZERO = 0;

    static {
        new BindUpdateHandleMessage();
    }

    public BindUpdateHandleMessage() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return "data store dispatch update_bind_handle_action.";
    }
}
