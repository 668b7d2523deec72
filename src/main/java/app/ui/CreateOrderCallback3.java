/*
 * On confirm, collects the user's tracked order ids from the shared BillingOrderTrackerV2 map,
 * capped by a setting, and launches ContractStatusUpdateSuspend in a scope built from
 * IoDispatcher. The ids, a counter, the controller, the request and an error-context action are
 * handed to it. It mirrors CheckOrderCallback, but works for a PgcPurchaseController and keys
 * orders by the request's userId.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.subscription.setting.SubCheckOrderIdListSizeSetting;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

public final class CreateOrderCallback3 implements ConfirmCallback2 {
    public final Throwable error;
    public final PgcPurchaseController pgcPurchaseController;
    public final SubscribeResponse2 request;

    public CreateOrderCallback3(PgcPurchaseController pgcPurchaseController, SubscribeResponse2 subscribeResponse2, Throwable th) {
        this.pgcPurchaseController = pgcPurchaseController;
        this.request = subscribeResponse2;
        this.error = th;
    }

    @Override
    public final void onConfirm() {
        PgcPurchaseController pgcPurchaseController = this.pgcPurchaseController;
        SubscribeResponse2 subscribeResponse2 = this.request;
        Throwable th = this.error;
        ErrorContextAction errorContextAction = new ErrorContextAction(pgcPurchaseController, th);
        // Only a null check on the controller; a null controller throws here before any work.
        pgcPurchaseController.getClass();
        ValueBox valueBox = new ValueBox();
        // The lazy value is created if needed and only null-checked; the order map itself is read
        // statically below.
        Object value = pgcPurchaseController.lazyDefault.getValue();
        String str = subscribeResponse2.userId;
        value.getClass();
        // An unknown userId gives null, so the empty-list branch is taken.
        Iterable iterable = (Iterable) ((LinkedHashMap) BillingOrderTrackerV2.orderMap).get(str);
        List list;
        List list1;
        List list2;
        // The list is cut to the setting's size; with 4 tracked orders and a setting of 2, only
        // the first 2 ids are checked.
        if (iterable != null && (list = ListUtils17.toList(iterable)) != null
                && (list1 = ListUtils17.take(list, SubCheckOrderIdListSizeSetting.INSTANCE.getValue())) != null) {
            // Capacity is the list's size when it is a collection, else 10.
            ArrayList ids = new ArrayList<>(IterableUtils.collectionSizeOrDefault(list1, 10));
            list2 = ids;
            for (TrackedOrderV2 trackedOrder : (List<TrackedOrderV2>) list1) {
                ids.add(trackedOrder.orderId);
            }
        } else {
            list2 = EmptyList2.INSTANCE;
        }
        valueBox.element = list2;
        // With no known order ids, check once with a blank id
        if (list2.isEmpty()) {
            // The list is copied into a mutable one before the blank id is added, giving [""].
            ArrayList withBlank = new ArrayList<>((Collection) valueBox.element);
            withBlank.add("");
            valueBox.element = withBlank;
        }
        IntHolder intHolder = new IntHolder();
        MainCoroutineDispatcher mainDispatcher = CoroutineDispatchers.mainDispatcher;
        CoroutineLauncher6.launch(CoroutineScopeFactory2.create(IoDispatcher.INSTANCE), null, null, new ContractStatusUpdateSuspend(valueBox, intHolder, pgcPurchaseController, subscribeResponse2, errorContextAction, null), 3);
    }
}
