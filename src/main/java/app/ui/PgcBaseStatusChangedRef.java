/*
 * A bound Kotlin function reference that forwards a subscription status to
 * onSubscriptionStatusChanged on the PGC privilege detail fragment held as its receiver.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.privilegepage.fragment.AbsPrivilegeDetailBaseFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PgcBaseStatusChangedRef extends FunctionReferenceBase implements Function1 {

    public PgcBaseStatusChangedRef(Object object) {
        // The receiver is typed Object, so a receiver that is not a fragment only fails later,
        // when invoke casts it.
        super(1, object, AbsPrivilegeDetailBaseFragment.class, "onSubscriptionStatusChanged", "onSubscriptionStatusChanged(Lcom/bytedance/android/livesdk/comp/api/subscription/status/SubscriptionStatus;)V", 0);
    }

    @Override
    public final Object invoke(Object state) {
        SubscriptionStatus status = (SubscriptionStatus) state;
        ((AbsPrivilegeDetailBaseFragment)this.receiver).onSubscriptionStatusChanged(status);
        return Unit.INSTANCE;
    }
}
