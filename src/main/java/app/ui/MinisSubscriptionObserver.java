/*
 * LiveData observer that rebuilds the subscription list screen from each network response. It
 * merges the active and inactive maps, drops the current client's key, sorts with
 * SubscriptionBenefitComparator and splits the result by benefitStatus into the activity's
 * activeItems and inactiveItems. From those it builds header and content rows for the adapter.
 * When both groups are empty it shows the empty view and leaves the adapter unchanged. Every
 * emission overwrites the activity's subscriptionList, activeItems, inactiveItems and adapter
 * items.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.ss.android.ugc.aweme.minis.model.payment.common.MinisPaymentNetworkResponse;
import com.ss.android.ugc.aweme.minis.model.payment.subscription.ListSubscriptionResponseData;
import com.ss.android.ugc.aweme.minis.model.payment.subscription.MinisSubscriptionInfo;
import com.ss.android.ugc.aweme.minis.model.payment.subscription.TiktokMinisSubscriptionListResponse;
import com.ss.android.ugc.aweme.minis.payment.subscription.page.MinisSubscriptionListActivity;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class MinisSubscriptionObserver<T> implements Observer {
    /**
     * Screen whose lists, adapter and empty view are rewritten on every emission.
     */
    public final MinisSubscriptionListActivity activity;

    public MinisSubscriptionObserver(MinisSubscriptionListActivity minisSubscriptionListActivity) {
        this.activity = minisSubscriptionListActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        // Assumes emitted values are MinisPaymentNetworkResponse or null; any other type throws
        // ClassCastException here.
        MinisPaymentNetworkResponse minisPaymentNetworkResponse = (MinisPaymentNetworkResponse) obj;
        int logLevel = DebugFlags.LEVEL;
        StringBuilder logBuilder = StringBuilderOpt.obtain();
        logBuilder.append("observeData, observe resp:");
        logBuilder.append(minisPaymentNetworkResponse);
        StringBuilderOpt.release(logBuilder);
        Map<String, MinisSubscriptionInfo> activeList;
        Map<String, MinisSubscriptionInfo> inactiveList;
        // Reads response.data.data.activeList, where a null at any step yields null. The inactive
        // list is read on its own below, so it can still be present when activeList is null.
        readFirst: {
            TiktokMinisSubscriptionListResponse listResponse;
            ListSubscriptionResponseData listData;
            if (minisPaymentNetworkResponse != null && (listResponse = (TiktokMinisSubscriptionListResponse) minisPaymentNetworkResponse.data) != null
                    && (listData = listResponse.data) != null) {
                activeList = listData.activeList;
            } else {
                activeList = null;
                if (minisPaymentNetworkResponse == null) {
                    inactiveList = null;
                    // Leaves early only when the whole response is null, since the inactive read
                    // below dereferences it.
                    break readFirst;
                }
            }
            TiktokMinisSubscriptionListResponse inactiveResponse = (TiktokMinisSubscriptionListResponse) minisPaymentNetworkResponse.data;
            ListSubscriptionResponseData inactiveData;
            if (inactiveResponse != null && (inactiveData = inactiveResponse.data) != null) {
                inactiveList = inactiveData.inactiveList;
            } else {
                inactiveList = null;
            }
        }
        // Active entries go in first, then inactive ones; on a duplicate key the inactive value
        // wins but keeps the key's first position. Example: active {a:A} plus inactive {a:B, b:C}
        // gives {a:B, b:C}.
        HashMap firstMerged = new LinkedHashMap<>();
        if (activeList != null) {
            firstMerged.putAll(activeList);
        }
        if (inactiveList != null) {
            firstMerged.putAll(inactiveList);
        }
        MinisSubscriptionListActivity minisSubscriptionListActivity = this.activity;
        Map<String, MinisSubscriptionInfo> activeList2;
        Map<String, MinisSubscriptionInfo> inactiveList2;
        // Repeats the same null-safe extraction; the map built from this pass is the one that
        // feeds the screen.
        readSecond: {
            TiktokMinisSubscriptionListResponse listResponse;
            ListSubscriptionResponseData listData;
            if (minisPaymentNetworkResponse != null && (listResponse = (TiktokMinisSubscriptionListResponse) minisPaymentNetworkResponse.data) != null
                    && (listData = listResponse.data) != null) {
                activeList2 = listData.activeList;
            } else {
                activeList2 = null;
                if (minisPaymentNetworkResponse == null) {
                    inactiveList2 = null;
                    break readSecond;
                }
            }
            TiktokMinisSubscriptionListResponse inactiveResponse = (TiktokMinisSubscriptionListResponse) minisPaymentNetworkResponse.data;
            ListSubscriptionResponseData inactiveData;
            if (inactiveResponse != null && (inactiveData = inactiveResponse.data) != null) {
                inactiveList2 = inactiveData.inactiveList;
            } else {
                inactiveList2 = null;
            }
        }
        // Same merge order as above: on a shared key the inactive value replaces the active one.
        LinkedHashMap linkedHashMap = new LinkedHashMap<>();
        if (activeList2 != null) {
            linkedHashMap.putAll(activeList2);
        }
        if (inactiveList2 != null) {
            linkedHashMap.putAll(inactiveList2);
        }
        String currentClientKey = MinisRecentInstances.getCurrentClientKey();
        // The entry under the current client key is removed before the values are copied out; a
        // key that is absent leaves the map as it was.
        MapUtils7.toMutable(linkedHashMap).remove(currentClientKey);
        Collection values = linkedHashMap.values();
        ArrayList valueList = new ArrayList<>(values);
        // A fresh list that the activity takes ownership of below.
        ArrayList subscriptions = new ArrayList<>(valueList);
        ArrayList<MinisSubscriptionInfo> previousList = minisSubscriptionListActivity.subscriptionList;
        if (previousList != null) {
            // Empties the previous list object in place, so anything still holding it sees it
            // empty.
            previousList.clear();
        }
        minisSubscriptionListActivity.activeItems.clear();
        // Reset so repeated emissions do not pile up items from earlier responses.
        minisSubscriptionListActivity.inactiveItems.clear();
        minisSubscriptionListActivity.subscriptionList = subscriptions;
        // Sorts in place the list the activity now references, so subscriptionList ends up in
        // comparator order.
        ListSorter2.sort(subscriptions, new SubscriptionBenefitComparator<>(minisSubscriptionListActivity));
        ArrayList<MinisSubscriptionInfo> sortedList = minisSubscriptionListActivity.subscriptionList;
        if (sortedList != null) {
            int i = 0;
            // Only ACTIVE and INACTIVE statuses are kept, in sorted order. A null or any other
            // status lands in neither group. Example: statuses [ACTIVE, null, INACTIVE] give one
            // active item, one inactive item, and one item shown nowhere.
            for (MinisSubscriptionInfo info : sortedList) {
                int i2 = i + 1;
                Long benefitStatus = info.benefitStatus;
                if (benefitStatus != null && benefitStatus.longValue() == BenefitStatus.ACTIVE.getValue()) {
                    minisSubscriptionListActivity.activeItems.add(info);
                }
                Long benefitStatus2 = info.benefitStatus;
                if (benefitStatus2 != null && benefitStatus2.longValue() == BenefitStatus.INACTIVE.getValue()) {
                    minisSubscriptionListActivity.inactiveItems.add(info);
                }
                i = i2;
            }
        }
        // Nothing to list, so the method returns before the adapter is touched.
        if (minisSubscriptionListActivity.activeItems.isEmpty() && minisSubscriptionListActivity.inactiveItems.isEmpty()) {
            minisSubscriptionListActivity.setEmptyViewVisible(true);
            return;
        }
        String string = minisSubscriptionListActivity.getString(R.string.ag5);
        String string2 = minisSubscriptionListActivity.getString(R.string.ag6);
        // Row layout: an optional active header, the active rows, an optional inactive header,
        // then the inactive rows. Example: two active and zero inactive give [header, item, item].
        ArrayList arrayList2 = new ArrayList<>();
        ArrayList<MinisSubscriptionInfo> activeCheck = minisSubscriptionListActivity.activeItems;
        if (activeCheck != null && activeCheck.size() != 0) {
            // A section header is added only when its section has at least one item.
            arrayList2.add(new HeaderItem7(string));
        }
        ArrayList<MinisSubscriptionInfo> activeItems = minisSubscriptionListActivity.activeItems;
        if (activeItems != null) {
            int i3 = 0;
            for (MinisSubscriptionInfo info : activeItems) {
                int i4 = i3 + 1;
                arrayList2.add(new ContentItem4(info));
                i3 = i4;
            }
        }
        ArrayList<MinisSubscriptionInfo> inactiveCheck = minisSubscriptionListActivity.inactiveItems;
        if (inactiveCheck != null && inactiveCheck.size() != 0) {
            // The inactive header uses the second string, so it appears only when inactive items
            // exist.
            arrayList2.add(new HeaderItem7(string2));
        }
        ArrayList<MinisSubscriptionInfo> inactiveItems = minisSubscriptionListActivity.inactiveItems;
        if (inactiveItems != null) {
            int i5 = 0;
            for (MinisSubscriptionInfo info : inactiveItems) {
                int i6 = i5 + 1;
                arrayList2.add(new ContentItem4(info));
                i5 = i6;
            }
        }
        minisSubscriptionListActivity.setEmptyViewVisible(false);
        MinisSubscriptionAdapter minisSubscriptionAdapter = minisSubscriptionListActivity.adapter;
        if (minisSubscriptionAdapter != null) {
            ((ArrayList) minisSubscriptionAdapter.items).clear();
            ((ArrayList) minisSubscriptionAdapter.items).addAll(arrayList2);
            // Replaces the adapter contents wholesale and asks for a full refresh. With a null
            // adapter the list fields are still updated, but no rows are rendered.
            minisSubscriptionAdapter.notifyDataSetChanged();
        }
    }
}
