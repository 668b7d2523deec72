/*
 * Handles the result of a subscribe operation for the detail fragment. After a successful
 * subscription it calls onDismiss, rebinds the subscribe buttons with type 2 for auto-renew or 1
 * otherwise, and refetches and reloads the privilege detail. After a successful plan change it
 * rebinds with 1 for an immediate change or 2 for a pending one, shows the body container, and
 * refetches the same way. One result can trigger both parts.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.privilegepage.fragment.SubscriptionPrivilegeDetailFragment;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.privilegepage.viewmodel.PrivilegeDetailViewModel;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PrivilegeResultHandler extends BaseLambda implements Function1 {
    public final SubscriptionPrivilegeDetailFragment $fragment;

    public PrivilegeResultHandler(SubscriptionPrivilegeDetailFragment subscriptionPrivilegeDetailFragment) {
        super(1);
        this.$fragment = subscriptionPrivilegeDetailFragment;
    }

    @Override
    public final Object invoke(Object o) {
        SubscribeOperationResult subscribeOperationResult = (SubscribeOperationResult) o;
        SubscribeUpdateResult subscribeSuccess = subscribeOperationResult.subscribeSuccess;
        // 2 is the button type used below for a pending plan change.
        int i = 2;
        if (subscribeSuccess != null) {
            SubscriptionPrivilegeDetailFragment subscriptionPrivilegeDetailFragment = this.$fragment;
            subscriptionPrivilegeDetailFragment.onDismiss.invoke();
            Integer subscribeType = subscribeSuccess.isAutoRenewSub ? 2 : 1;
            subscriptionPrivilegeDetailFragment.bindSubscribeButtons(true, subscribeType);
            PrivilegeDetailViewModel model = subscriptionPrivilegeDetailFragment.getModel();
            if (model != null) {
                String requestKey = model.requestKey;
                Map<String, String> params = CommonParamsProvider.getParams();
                long requestTime = model.requestTime;
                // The detail is refetched with the model's stored request key, context, extra data
                // and request time, plus freshly read common parameters. The reload runs after
                // that.
                model.detailRepository.fetchPrivilegeDetail(model.requestContext, true, requestKey, true, model.requestExtra, params, requestTime);
                model.reload(false, true);
            }
        }
        PlanChangeResult changePlanSuccess = subscribeOperationResult.changePlanSuccess;
        if (changePlanSuccess == null) {
            // Returns null rather than Unit when there is no plan change, even if the subscription
            // part already ran.
            return null;
        }
        SubscriptionPrivilegeDetailFragment subscriptionPrivilegeDetailFragment2 = this.$fragment;
        // Example: a plan change that is not pending binds type 1, and a pending change binds type
        // 2.
        subscriptionPrivilegeDetailFragment2.bindSubscribeButtons(true, Integer.valueOf(!changePlanSuccess.isPendingChange ? 1 : i));
        LoadingView loadingView = subscriptionPrivilegeDetailFragment2.getBodyContainer();
        if (loadingView != null) {
            // Visibility 0 is View.VISIBLE, so the body container is shown while the detail is
            // fetched again.
            ViewUtils.setVisibility(loadingView, 0);
        }
        PrivilegeDetailViewModel model2 = subscriptionPrivilegeDetailFragment2.getModel();
        if (model2 != null) {
            String requestKey = model2.requestKey;
            Map<String, String> params = CommonParamsProvider.getParams();
            long requestTime = model2.requestTime;
            // Uses the same refetch and reload sequence as the subscription part.
            model2.detailRepository.fetchPrivilegeDetail(model2.requestContext, true, requestKey, true, model2.requestExtra, params, requestTime);
            model2.reload(false, true);
        }
        return Unit.INSTANCE;
    }
}
