/*
 * Handles the response of a bag item fetch for BagListViewModel and writes the result into the
 * view model. accept logs the request time, stores the show-entrance flag, sets the bag state and
 * refreshes the group map. It then turns each bag item into a MatchItemRow, carrying over state
 * from a matching row already shown. The rows are grouped by group id under banner rows and
 * published to itemList, while the callback receives the ungrouped rows. Finally it schedules a
 * refresh for the earliest pending item and publishes per-type counts of available items along
 * with those items.
 */
package app.ui;

import Y.LiveCallbackConsumer2;

import android.os.SystemClock;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdk.model.GiftPanelBanner;
import com.bytedance.android.livesdk.pack.viewmodel.BagListViewModel;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

import webcast.api.bag.BagItemListResponse;
import webcast.data.BagItem;
import webcast.data.BagItemPreUpdateInfo;
import webcast.data.Group;

public final class MatchItemsCallback<T> implements Consumer2 {
    /**
     * Start of the fetch. It must be a SystemClock.elapsedRealtime reading, because cost is
     * measured against that clock.
     */
    public final long startTime;
    public final BagListViewModel viewModel;
    /**
     * May be null, in which case it is not invoked.
     */
    public final Function1<List<? extends BaseGiftItem2<MatchItem>>, Unit> callback;

    public MatchItemsCallback(long startTime, BagListViewModel viewModel,
            Function1<? super List<? extends BaseGiftItem2<MatchItem>>, Unit> callback) {
        this.startTime = startTime;
        this.viewModel = viewModel;
        this.callback = (Function1<List<? extends BaseGiftItem2<MatchItem>>, Unit>) (Function1) callback;
    }

    /**
     * Handles any response, including a null one or one without data. Missing data gives an EMPTY
     * state, a false show-entrance flag and empty item lists. TraceLogger.begin and end bracket
     * the work under one label.
     */
    @Override
    public final void accept(Object obj) {
        try {
            TraceLogger.begin("BagListViewModel@cb9.fetchMatchItems$1");
            BaseResponse response = (BaseResponse) obj;
            BagItemListResponse.Data data3 = null;
            if (response != null) {
                data3 = (BagItemListResponse.Data) response.data;
            }

            // Elapsed milliseconds. For example, a start of 10000 and a reading of 10350 give 350.
            long cost = SystemClock.elapsedRealtime() - startTime;
            JSONObject duration = new JSONObject();
            duration.put("cost", cost);

            if (response != null) {
                String logId = response.logId;
                if (logId != null) {
                    JsonUtils9.put("log_id", logId, duration);
                }
            }

            // The succeed event is logged for every response that gets this far, with the cost and
            // the log id when there is one.
            BagEventLogger.logEvent("match_item_list_succeed", new JSONObject(), duration, false);
            boolean showEntrance = data3 != null ? data3.showEntrance : false;
            BagHintStore.store.storeBoolean(
                    BagHintStore.showEntranceKey(),
                    showEntrance);
            // The state is READY only when the data holds at least one item. A null response, null
            // data or an empty item list all give EMPTY.
            if (data3 != null) {
                List<BagItem> items = data3.items;
                if (items != null && !items.isEmpty()) {
                    viewModel.bagState.setValue(BagState.READY);
                } else {
                    viewModel.bagState.setValue(BagState.EMPTY);
                }
            } else {
                viewModel.bagState.setValue(BagState.EMPTY);
            }

            if (data3 != null) {
                List<Group> groups = data3.groups;
                // The map is cleared and refilled only when the response carries groups, so a
                // response without groups keeps the earlier groups for naming banners. A repeated
                // group id overwrites the earlier entry.
                if (groups != null && !groups.isEmpty()) {
                    BagListViewModel bagListViewModel = viewModel;
                    ((LinkedHashMap) bagListViewModel.groupMap).clear();
                    for (Group group : groups) {
                        bagListViewModel.groupMap.put(group.id, group);
                    }
                }
            }

            BagListViewModel ba = viewModel;
            List<BagItem> bagItems;
            AbstractList items2;
            if (data3 != null && (bagItems = data3.items) != null && !bagItems.isEmpty()) {
                // Reads the rows currently published, before they are replaced near the end of
                // this method.
                List previousRows = ba.itemList.getValue();
                ArrayList rows = new ArrayList<>(CollectionUtils2.collectionSizeOrDefault(bagItems, 10));
                items2 = rows;
                for (BagItem bagItem : bagItems) {
                    BagItemPreUpdateInfo preUpdateInfo = bagItem.preUpdateInfo;
                    long count = bagItem.count;
                    Long preCount = preUpdateInfo != null
                            ? Long.valueOf(preUpdateInfo.count)
                            : null;
                    long expireAt = bagItem.minExpireAt;
                    Long preExpireAt = preUpdateInfo != null
                            ? Long.valueOf(preUpdateInfo.minExpireAt)
                            : null;
                    Long minExpireAt = bagItem.minExpireAt;
                    // Time left is measured from now to the item's earliest expiry.
                    String computeTimeLeft = BagListViewModel.formatTimeLeft(
                            BagListViewModel.remainingTime(TimeUtils5.now(), minExpireAt));
                    String name = bagItem.name;
                    ImageModel previewImage = bagItem.previewImage;
                    ImageModel image = bagItem.image;
                    GiftPanelBanner banner = bagItem.banner;
                    int bagItemType = bagItem.itemType;
                    long bagItemId = bagItem.itemId;
                    boolean available = bagItem.available;
                    String toast = bagItem.toast;
                    long activateAt = bagItem.activateAt;
                    long giftPrice = bagItem.giftPrice;
                    boolean combo = bagItem.combo;
                    long groupId = bagItem.groupId;
                    MatchItem matchItem = new MatchItem(
                            bagItem, count,
                            preCount, expireAt,
                            preExpireAt,
                            computeTimeLeft,
                            name,
                            previewImage,
                            image, banner,
                            bagItemType,
                            bagItemId,
                            available, toast,
                            false, giftPrice,
                            combo, groupId,
                            0, 1,
                            0,
                            false,
                            activateAt,
                            false);
                    MatchItemRow row = new MatchItemRow(matchItem);
                    // Carry over the state of the same item from the rows shown before
                    if (previousRows != null && !previousRows.isEmpty()) {
                        // Entries that are not MatchItemRow, such as banners, become null
                        // placeholders. The first earlier row for which isSameItem holds supplies
                        // the row state and the model's viewState and viewFlag. This scan runs
                        // again for every bag item.
                        ArrayList candidates = new ArrayList<>(
                                CollectionUtils2.collectionSizeOrDefault(previousRows, 10));
                        for (BaseGiftItem2 previous : (List<BaseGiftItem2>) previousRows) {
                            candidates.add(previous instanceof MatchItemRow ? previous : null);
                        }
                        BaseGiftItem2 matched = null;
                        for (Object candidate : candidates) {
                            MatchItemRow candidateRow = (MatchItemRow) candidate;
                            if (candidateRow != null && candidateRow.isSameItem(row)) {
                                matched = candidateRow;
                                break;
                            }
                        }
                        if (matched != null) {
                            row.state = matched.state;
                            MatchItem current = row.model;
                            MatchItem previousItem = (MatchItem) matched.model;
                            current.viewState = previousItem.viewState;
                            current.viewFlag = previousItem.viewFlag;
                        }
                    }
                    rows.add(row);
                }
            } else {
                // With no items, both the callback and itemList still receive an empty result.
                items2 = new LinkedList<>();
            }

            Map<Long, Group> map = viewModel.groupMap;
            // The LinkedHashMap keeps groups in order of first appearance. For example, rows in
            // groups 5, 2 and 5 give group 5 holding the first and third rows, followed by group
            // 2.
            LinkedHashMap<Long, LinkedList<BaseGiftItem2>> grouppedSpecialItems = new LinkedHashMap<>();
            for (BaseGiftItem2 item : (AbstractList<BaseGiftItem2>) items2) {
                if (item instanceof MatchItemRow) {
                    Long groupKey = ((MatchItem) item.model).groupId;
                    LinkedList<BaseGiftItem2> list = grouppedSpecialItems.get(groupKey);
                    if (list == null) {
                        list = new LinkedList<>();
                        grouppedSpecialItems.put(groupKey, list);
                    }
                    list.add(item);
                }
            }

            for (Map.Entry<Long, LinkedList<BaseGiftItem2>> entry : grouppedSpecialItems.entrySet()) {
                long groupId = entry.getKey();
                // A null map, a group missing from it or a null name all leave the name empty.
                // Such groups get no banner, but their rows are still published.
                String name = "";
                if (map != null) {
                    Group group = map.get(groupId);
                    if (group != null) {
                        name = group.name;
                    }
                    if (name == null) {
                        name = "";
                    }
                }
                if (name.length() > 0) {
                    // The banner takes the group icon, the group uri as its title (empty when
                    // absent) and the group id as its item id.
                    GiftBannerItem banner = new GiftBannerItem(
                            new GiftChallengeSettings(name));

                    ImageModel icon = null;
                    if (map != null) {
                        Group group = map.get(groupId);

                        if (group != null) {
                            icon = group.icon;
                        }
                    }
                    banner.image = icon;

                    String param = "";
                    if (map != null) {
                        Group group = map.get(groupId);
                        param = group != null
                                && group.uri != null
                                        ? group.uri
                                        : "";
                    }
                    banner.title = param;
                    banner.itemId = groupId;

                    // Groups 2 and 3, compared after narrowing the id to int, start with their
                    // banner checked.
                    if ((int) groupId == 2 || (int) groupId == 3) {
                        banner.checked = true;
                    }

                    // The banner becomes the first row of its group.
                    entry.getValue().addFirst(banner);
                }
            }

            // Flattens the groups in map order into one list, which is published as a new
            // LinkedList.
            ArrayList<BaseGiftItem2> arrayList = new ArrayList<>();
            for (Map.Entry<Long, LinkedList<BaseGiftItem2>> entry : grouppedSpecialItems.entrySet()) {
                ListUtils14.addAll(entry.getValue(), arrayList);
            }
            viewModel.itemList.setValue(new LinkedList<>(arrayList));
            Function1 function1 = callback;
            if (function1 != null) {
                // The callback receives items2, which holds the rows in response order without
                // banners.
                function1.invoke(items2);
            }

            // These counters are ints, and each long count is added and then narrowed with a cast.
            int totalCount = 0;
            int sentThisCombo = 0;
            int specialCount = 0;
            int pandantCount = 0;
            int groupCount = 0;
            int effectCount = 0;
            int distinctCount = 0;
            ArrayList<BagItem> availableItems = new ArrayList<>();
            if (data3 != null) {
                List<BagItem> itemsList = data3.items;
                if (itemsList != null) {
                    BagListViewModel ba2 = viewModel;
                    List<BagItem> pendingItems = new ArrayList<>();
                    for (BagItem it : itemsList) {
                        // Pending items are unavailable ones with a positive activation time.
                        if (!it.available && it.activateAt > 0L) {
                            pendingItems.add(it);
                        }
                    }

                    // Refresh the bag once the earliest pending item becomes active
                    Iterator<BagItem> pendingIterator = pendingItems.iterator();
                    if (pendingIterator.hasNext()) {
                        long minActivateAt = pendingIterator.next().activateAt;
                        while (pendingIterator.hasNext()) {
                            long activeAt2 = pendingIterator.next().activateAt;
                            minActivateAt = Math.min(minActivateAt, activeAt2);
                        }

                        // activateAt is compared with the current time in seconds. For example,
                        // activation at 1000 with now at 970 gives a 30 second delay. A negative
                        // delay, meaning the activation time has passed, schedules nothing. The
                        // subscription is kept in the view model's disposables.
                        long delay = minActivateAt - TimeUtils5.nowSeconds();
                        Logger26.info("BAGS", "delay " + delay + " to refresh backpack");

                        if (delay >= 0L) {
                            ba2.disposables.add(
                                    Observable4.just(1)
                                            .delay(delay, TimeUnit.SECONDS)
                                            .observeOn(IoScheduler2.scheduler())
                                            .doOnNext(new LiveCallbackConsumer2(ba2, 235))
                                            .subscribe());
                        }
                    }

                    // Only available items are counted. Each adds its count to the total and, for
                    // types 1, 2, 3, 4, 7 and 8, to the matching counter; other types add only to
                    // the total. The same items are collected for the global channel.
                    for (BagItem bagItem : itemsList) {
                        if (bagItem.available) {
                            long count = bagItem.count;
                            totalCount = (int) (totalCount + count);

                            switch (bagItem.itemType) {
                                case 1:
                                    pandantCount = (int) (pandantCount + count);
                                    break;
                                case 2:
                                    groupCount = (int) (groupCount + count);
                                    break;
                                case 3:
                                    effectCount = (int) (effectCount + count);
                                    break;
                                case 4:
                                    specialCount = (int) (specialCount + count);
                                    break;
                                case 7:
                                    distinctCount = (int) (distinctCount + count);
                                    break;
                                case 8:
                                    sentThisCombo = (int) (sentThisCombo + count);
                                    break;
                                default:
                                    break;
                            }
                            availableItems.add(bagItem);
                        }
                    }
                }
            }

            // Counts are sent only when the view model has a data channel. The available list is
            // always published globally, and it is empty when there was no data.
            DataChannel channel = viewModel.dataChannel;
            if (channel != null) {
                // The arguments are ordered as the total, then the counts for types 1, 2, 3, 4, 7
                // and 8.
                MatchItemAvailableCount availableCount = new MatchItemAvailableCount(Integer.valueOf(totalCount),
                        Integer.valueOf(pandantCount), Integer.valueOf(groupCount), Integer.valueOf(effectCount),
                        Integer.valueOf(specialCount), Integer.valueOf(distinctCount),
                        Integer.valueOf(sentThisCombo));
                channel.putData(GiftGuideAdapter.class, availableCount);
            }

            DataChannelGlobal.INSTANCE.putGlobalData(BagItemChannel.class, availableItems);
            TraceLogger.end("BagListViewModel@cb9.fetchMatchItems$1");
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions (e.g. from JSONObject.put) without wrapping them
    private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
        // The unchecked cast lets a checked throwable be thrown as it is. The method never
        // returns, and its return type only lets callers write throw rethrow(...).
        throw (E) thrown;
    }
}
