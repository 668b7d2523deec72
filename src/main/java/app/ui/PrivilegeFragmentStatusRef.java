/*
 * A bound function reference from a subscription SubscriptionPrivilegeDetailFragment that forwards
 * subscription status updates to its onSubscriptionStatusChanged.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.privilegepage.fragment.AbsPrivilegeDetailBaseFragment;
import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.privilegepage.fragment.SubscriptionPrivilegeDetailFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PrivilegeFragmentStatusRef extends FunctionReferenceBase implements Function1 {

    public PrivilegeFragmentStatusRef(SubscriptionPrivilegeDetailFragment controller) {
        // The arity of 1 and the JVM signature describe a one-argument status callback on the
        // concrete fragment class.
        super(1, controller, SubscriptionPrivilegeDetailFragment.class, "onSubscriptionStatusChanged", "onSubscriptionStatusChanged(Lcom/bytedance/android/livesdk/comp/api/subscription/status/SubscriptionStatus;)V", 0);
    }

    @Override
    public final Object invoke(Object updater) {
        // The argument named updater is the SubscriptionStatus; any other type fails this cast
        // before the fragment sees it.
        SubscriptionStatus status = (SubscriptionStatus) updater;
        ((AbsPrivilegeDetailBaseFragment)this.receiver).onSubscriptionStatusChanged(status);
        return Unit.INSTANCE;
    }
}
