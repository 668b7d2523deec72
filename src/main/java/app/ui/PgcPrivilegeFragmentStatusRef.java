/*
 * A function reference for the PGC SubscriptionPrivilegeDetailFragment that relays subscription
 * status changes to the fragment through the AbsPrivilegeDetailBaseFragment method.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.privilegepage.fragment.AbsPrivilegeDetailBaseFragment;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.privilegepage.fragment.SubscriptionPrivilegeDetailFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PgcPrivilegeFragmentStatusRef extends FunctionReferenceBase implements Function1 {

    public PgcPrivilegeFragmentStatusRef(SubscriptionPrivilegeDetailFragment controller) {
        // The declared owner is the concrete fragment class, while invoke calls through the base
        // class, so the call reaches whichever override the receiver has.
        super(1, controller, SubscriptionPrivilegeDetailFragment.class, "onSubscriptionStatusChanged", "onSubscriptionStatusChanged(Lcom/bytedance/android/livesdk/comp/api/subscription/status/SubscriptionStatus;)V", 0);
    }

    @Override
    public final Object invoke(Object controller) {
        // The invoke argument named controller is the status value, and it must be a
        // SubscriptionStatus for the cast to succeed.
        SubscriptionStatus it = (SubscriptionStatus) controller;
        ((AbsPrivilegeDetailBaseFragment)this.receiver).onSubscriptionStatusChanged(it);
        return Unit.INSTANCE;
    }
}
