/*
 * Function1 bound to a RemoveMLBBFriendsUnit as a reference to its setRemoveIVState(int). Invoking
 * it unboxes the argument and posts a runnable carrying that int and the unit to the main handler,
 * returning Unit without waiting for it to run.
 */
package app.ui;

import Y.ARunnableS44S0101000_34;

import com.ss.android.ugc.aweme.setting.unit.privacy.RemoveMLBBFriendsUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RemoveMLBBFriendsIvStateInvoker extends FunctionReferenceBase implements Function1 {
    public RemoveMLBBFriendsIvStateInvoker(RemoveMLBBFriendsUnit removeMLBBFriendsUnit) {
        super(1, removeMLBBFriendsUnit, RemoveMLBBFriendsUnit.class, "setRemoveIVState", "setRemoveIVState(I)V", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Non-integer numbers are truncated by intValue; a non-Number argument throws
        // ClassCastException.
        int intValue = ((Number) obj).intValue();
        RemoveMLBBFriendsUnit removeMLBBFriendsUnit = (RemoveMLBBFriendsUnit) this.receiver;
        MainHandlerHolder.post(new ARunnableS44S0101000_34(intValue, removeMLBBFriendsUnit, 17));
        return Unit.INSTANCE;
    }
}
