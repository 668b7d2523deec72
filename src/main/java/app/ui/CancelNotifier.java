/*
 * One-argument function that takes a LinkEventListener and passes the captured invite data to
 * onInviteGroup on each non-null entry of its pending-user list. It returns Unit.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CancelNotifier extends Lambda implements Function1 {
    public final InviteGroupData target;

    public CancelNotifier(RustLinkerBiz owner, InviteGroupData target) {
        super(1);
        this.target = target;
    }

    @Override
    public final Object invoke(Object listener) {
        // A null argument throws NullPointerException, and any other type throws
        // ClassCastException; a null list only skips the loop.
        List<GroupEventListener> listeners = ((LinkEventListener) listener).getPendingUsers();
        if (listeners != null) {
            for (GroupEventListener recipient : listeners) {
                if (recipient != null) {
                    recipient.onInviteGroup(target);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
