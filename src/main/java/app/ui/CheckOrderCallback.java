/*
 * On retry, collects the recipient's tracked order ids from the shared BillingOrderTracker map,
 * capped by a setting, and launches ContractStatusUpdateSubscriptionSuspend in a scope built from
 * IoDispatcher. The ids, a counter, the presenter, the response and an error-toast action are
 * handed to it. The presenter and response come from the failed attempt that created this
 * callback, so the recheck targets the same recipient.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.subscription.setting.SubCheckOrderIdListSizeSetting;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

public final class CheckOrderCallback implements RetryCallback3 {
    public final Throwable error;
    public final SubscriptionPresenter presenter;
    public final PlanChangeResponse response;

    public CheckOrderCallback(SubscriptionPresenter subscriptionPresenter, PlanChangeResponse planChangeResponse, Throwable th) {
        this.presenter = subscriptionPresenter;
        this.response = planChangeResponse;
        this.error = th;
    }

    @Override
    public final void onRetry() {
        SubscriptionPresenter subscriptionPresenter = this.presenter;
        PlanChangeResponse planChangeResponse = this.response;
        Throwable th = this.error;
        ErrorToastAction errorToastAction = new ErrorToastAction(subscriptionPresenter, th);
        // Only a null check on the presenter; a null presenter throws here before any work.
        subscriptionPresenter.getClass();
        ValueBox valueBox = new ValueBox();
        // The lazy value is created if needed and only null-checked; the order map itself is read
        // statically below.
        Object value = subscriptionPresenter.reportHelper.getValue();
        String str = planChangeResponse.toUid;
        value.getClass();
        // Orders are keyed by the response's toUid; an unknown uid gives null and falls to the
        // empty-list branch.
        Iterable iterable = (Iterable) ((LinkedHashMap) BillingOrderTracker.orderMap).get(str);
        List list;
        List list1;
        List list2;
        // The list is cut to the setting's size; with 5 tracked orders and a setting of 3, only
        // the first 3 ids are checked.
        if (iterable != null && (list = ListUtils17.toList(iterable)) != null
                && (list1 = ListUtils17.take(list, SubCheckOrderIdListSizeSetting.INSTANCE.getValue())) != null) {
            // Capacity is the list's size when it is a collection, else 10.
            ArrayList ids = new ArrayList<>(IterableUtils.collectionSizeOrDefault(list1, 10));
            list2 = ids;
            for (TrackedOrder trackedOrder : (List<TrackedOrder>) list1) {
                ids.add(trackedOrder.orderId);
            }
        } else {
            list2 = EmptyList2.INSTANCE;
        }
        valueBox.element = list2;
        // With no known order ids, check once with a blank id
        if (list2.isEmpty()) {
            // The list is copied into a mutable one before the blank id is added, giving a
            // one-element list [""].
            ArrayList withBlank = new ArrayList<>((Collection) valueBox.element);
            withBlank.add("");
            valueBox.element = withBlank;
        }
        IntHolder intHolder = new IntHolder();
        MainCoroutineDispatcher mainDispatcher = CoroutineDispatchers.mainDispatcher;
        CoroutineLauncher6.launch(CoroutineScopeFactory2.create(IoDispatcher.INSTANCE), null, null, new ContractStatusUpdateSubscriptionSuspend(valueBox, intHolder, subscriptionPresenter, planChangeResponse, errorToastAction, null), 3);
    }
}
