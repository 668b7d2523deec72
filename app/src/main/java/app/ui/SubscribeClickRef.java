/*
 * A bound Kotlin function reference over a privilege detail fragment, so the fragment's subscribe
 * handling can be passed around as a no-argument callback.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.privilegepage.fragment.AbsPrivilegeDetailBaseFragment;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.privilegepage.fragment.SubscriptionPrivilegeDetailFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class SubscribeClickRef extends FunctionReferenceImpl implements Function0 {

    public SubscribeClickRef(Object controller) {
        // The super call records arity 0, the bound receiver, and the declared owner class, name
        // and JVM signature that describe this reference.
        super(0, controller, SubscriptionPrivilegeDetailFragment.class, "onSubscribeButtonClick", "onSubscribeButtonClick()V", 0);
    }

    /**
     * Casts the bound receiver and calls handleSubscribeClick with that same receiver's
     * privilegeData, then returns Unit as the Function0 result.
     */
    @Override
    public final Object invoke() {
        ((AbsPrivilegeDetailBaseFragment)this.receiver).handleSubscribeClick(((AbsPrivilegeDetailBaseFragment)this.receiver).privilegeData);
        return Unit.INSTANCE;
    }
}
