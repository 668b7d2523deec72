/*
 * A one-argument Kotlin function reference bound to a subscription privilege fragment that
 * forwards each status update to the fragment's onSubscriptionStatusChanged.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.privilegepage.fragment.AbsPrivilegeDetailBaseFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BaseStatusChangedRef extends FunctionReferenceBase implements Function1 {

    public BaseStatusChangedRef(Object binding) {
        super(1, binding, AbsPrivilegeDetailBaseFragment.class, "onSubscriptionStatusChanged", "onSubscriptionStatusChanged(Lcom/bytedance/android/livesdk/comp/api/subscription/status/SubscriptionStatus;)V", 0);
    }

    @Override
    public final Object invoke(Object connector) {
        // The argument must be a SubscriptionStatus; any other type fails this cast with
        // ClassCastException before the fragment is called.
        SubscriptionStatus it = (SubscriptionStatus) connector;
        ((AbsPrivilegeDetailBaseFragment)this.receiver).onSubscriptionStatusChanged(it);
        return Unit.INSTANCE;
    }
}
