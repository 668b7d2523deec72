/*
 * Handles the result of a subscribe flow for the privilege detail fragment. When subscribe data is
 * present, it dismisses the page, binds the buttons as subscribed and reloads the detail. When
 * plan-change data is present, it binds the buttons, shows the bottom panel and reloads the same
 * way. A single result can run both parts.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.privilegepage.fragment.SubscriptionPrivilegeDetailFragment;
import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.privilegepage.viewmodel.PrivilegeDetailViewModel;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PrivilegeResultHandler2 extends LambdaBase implements Function1 {
    public final SubscriptionPrivilegeDetailFragment fragment;

    public PrivilegeResultHandler2(SubscriptionPrivilegeDetailFragment subscriptionPrivilegeDetailFragment) {
        super(1);
        this.fragment = subscriptionPrivilegeDetailFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        SubscribedNotExpired result = (SubscribedNotExpired) obj;
        SubscribeSuccessData subscribeData = result.subscribeData;
        // i is the button state used for an upgraded plan change further down.
        int i = 2;
        if (subscribeData != null) {
            SubscriptionPrivilegeDetailFragment subscriptionPrivilegeDetailFragment = this.fragment;
            subscriptionPrivilegeDetailFragment.onDismiss.invoke();
            // The button state is 2 for an upgrade and 1 otherwise; plan changes below use the
            // same mapping.
            Integer buttonState = subscribeData.isUpgrade ? 2 : 1;
            subscriptionPrivilegeDetailFragment.bindSubscribeButtons(Boolean.TRUE, buttonState);
            PrivilegeDetailViewModel viewModel = subscriptionPrivilegeDetailFragment.getViewModel();
            if (viewModel != null) {
                String anchorId = viewModel.anchorId;
                Map<String, String> map = MapFactory.emptyMap();
                long roomId = viewModel.roomId;
                // Fetches the detail again with the view model's anchor, entry source and room id
                // and an empty extra-parameter map, then reloads the view model's data.
                viewModel.detailRepository.fetchDetail(viewModel.scope, true, anchorId, true, viewModel.enterFrom, map, roomId);
                viewModel.loadData(false, true);
            }
        }
        PlanChangeSuccessData planChangeData = result.planChangeSuccessData;
        if (planChangeData == null) {
            // Without plan-change data the function returns null rather than Unit, even when the
            // subscribe branch above ran.
            return null;
        }
        SubscriptionPrivilegeDetailFragment subscriptionPrivilegeDetailFragment2 = this.fragment;
        Integer buttonState2 = !planChangeData.isUpgrade ? 1 : i;
        subscriptionPrivilegeDetailFragment2.bindSubscribeButtons(Boolean.TRUE, buttonState2);
        BottomPanelView bottomPanel = subscriptionPrivilegeDetailFragment2.getBottomPanel();
        if (bottomPanel != null) {
            // 0 is the value of View.VISIBLE.
            ViewUtils.setVisibility(bottomPanel, 0);
        }
        PrivilegeDetailViewModel viewModel2 = subscriptionPrivilegeDetailFragment2.getViewModel();
        if (viewModel2 != null) {
            String anchorId = viewModel2.anchorId;
            Map<String, String> map = MapFactory.emptyMap();
            long roomId = viewModel2.roomId;
            viewModel2.detailRepository.fetchDetail(viewModel2.scope, true, anchorId, true, viewModel2.enterFrom, map, roomId);
            viewModel2.loadData(false, true);
        }
        return Unit.INSTANCE;
    }
}
