/*
 * Four-argument callback that unboxes its second and fourth arguments as Boolean, logs a warning
 * that no invite callback is set, and returns Unit; a null or non-Boolean there throws.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class NotSetInviteCallback extends Lambda
        implements FourArgCallback {
    public NotSetInviteCallback() {
        super(4);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        ((Boolean) obj2).booleanValue();
        ((Boolean) obj4).booleanValue();
        Logger26.warn("not set invite callback");
        return Unit.INSTANCE;
    }
}
