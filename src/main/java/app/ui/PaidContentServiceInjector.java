/*
 * One-argument function that sets a ListHolderStrategy's subscriptionInfo from the
 * PaidContentCommonServiceImpl instance and returns Unit; the argument is cast directly, so any
 * other type throws ClassCastException.
 */
package app.ui;

import com.ss.android.ugc.aweme.subscription.service.ISubscriptionCommonService;
import com.ss.android.ugc.aweme.subscription.urllessaweme.service.PaidContentCommonServiceImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PaidContentServiceInjector extends Lambda implements Function1 {

    public PaidContentServiceInjector() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        ListHolderStrategy holder = (ListHolderStrategy) o;
        SubscriptionInfo subscriptionInfo;
        ISubscriptionCommonService iSubscriptionCommonService = PaidContentCommonServiceImpl.getInstance();
        // When no service instance is available, subscriptionInfo is set to null rather than left
        // as it was, so a value from an earlier call is cleared.
        if (iSubscriptionCommonService != null) {
            subscriptionInfo = iSubscriptionCommonService.getSubscriptionInfo();
        } else {
            subscriptionInfo = null;
        }
        holder.subscriptionInfo = subscriptionInfo;
        return Unit.INSTANCE;
    }
}
