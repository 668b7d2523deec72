/*
 * Function that discards its argument and returns a new alternate page state wrapping the stored
 * error state in a OneShot; a null argument throws at getClass.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PrivilegeDetailErrorMapperAlt extends Lambda implements Function1 {
    public final ErrorStateAlt result;

    public PrivilegeDetailErrorMapperAlt(ErrorStateAlt errorStateAlt) {
        super(1);
        this.result = errorStateAlt;
    }

    @Override
    public final Object invoke(Object obj) {
        OneShot oneShot = new OneShot(this.result);
        obj.getClass();
        return new PrivilegePageVMStateAlt(oneShot);
    }
}
