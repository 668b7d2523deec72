/*
 * Function that ignores its argument's value and returns a new page state holding the stored
 * success result inside a OneShot; getClass on a null argument throws NullPointerException before
 * the state is built.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PrivilegeDetailSuccessMapper extends Lambda implements Function1 {
    public final PrivilegeDetailSuccessResult result;

    public PrivilegeDetailSuccessMapper(PrivilegeDetailSuccessResult privilegeDetailSuccessResult) {
        super(1);
        this.result = privilegeDetailSuccessResult;
    }

    @Override
    public final Object invoke(Object obj) {
        OneShot oneShot = new OneShot(this.result);
        obj.getClass();
        return new PrivilegePageVMState(oneShot);
    }
}
