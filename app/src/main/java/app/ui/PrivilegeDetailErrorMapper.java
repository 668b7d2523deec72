/*
 * Function that ignores its argument's value and builds a new page state holding the stored error
 * result inside a OneShot; getClass on the argument throws NullPointerException when it is null.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PrivilegeDetailErrorMapper extends Lambda implements Function1 {
    public final PrivilegeDetailErrorResult error;

    public PrivilegeDetailErrorMapper(PrivilegeDetailErrorResult privilegeDetailErrorResult) {
        super(1);
        this.error = privilegeDetailErrorResult;
    }

    @Override
    public final Object invoke(Object obj) {
        OneShot oneShot = new OneShot(this.error);
        obj.getClass();
        return new PrivilegePageVMState(oneShot);
    }
}
