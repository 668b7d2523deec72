/*
 * Reports gift panel analytics: panel show and stage timings, which gifts are visible, gift clicks
 * and gift previews. Visible ranges are kept between calls, so postScroll can hand both the
 * earlier and the new range to a coroutine on the main dispatcher. GiftPanelExceptionHandler logs
 * and reports failures of that coroutine. Gift positions sent in events are counted so that the
 * first gift is 1, whether or not the list starts with an activity item. The fields are plain
 * mutable state with no synchronisation.
 */
package app.ui;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class GiftPanelEventTracker {
    public long baseTime;
    public boolean hasRefreshed;
    /**
     * Set once the panel-show event has been reported. After that, logPanelShow only reports the
     * stage.
     */
    public boolean panelShown;
    public long panelShowTime;
    /**
     * The next postScroll reads and clears this flag, then passes the value to its coroutine.
     */
    public boolean pendingFetch;
    public int prevFirstVisible;
    public int prevLastVisible;
    /**
     * Starts at the extreme int values until postScroll or logGiftClick stores a real range.
     */
    public int firstVisible = Integer.MIN_VALUE;
    public int lastVisible = Integer.MAX_VALUE;
    /**
     * Tracker coroutines run on the main dispatcher. Uncaught exceptions go to
     * GiftPanelExceptionHandler, which logs and reports them.
     */
    public final CoroutineContext trackerContext = CoroutineDispatchers.mainDispatcher.plus(new GiftPanelExceptionHandler(CoroutineExceptionHandler.Key));
    public long lastPreviewId = -1;

    /**
     * Sends one gift-show event for list, counting only AnchorGiftUiItem entries by their index in
     * the whole list. The range i..i2 picks the gifts whose ids, positions, types and community
     * status are sent. The range i3..i4 picks the positions sent as show_gift_position, and their
     * count becomes show_gift_cnt.
     */
    public final void logGiftShow(String str, String str2, int i, int i2, int i3, int i4, List<? extends DiffItem2> list) {
        Logger26.info("GiftAnchorPanelEventTracker", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("logGiftShow enterFrom(").append(str).append(") fv(").append(this.firstVisible).append(") lv(").append(this.lastVisible).append(") fcv(").append(i).append(") lcv(").append(i2).append(") ")));
        LinkedList shownGifts = new LinkedList<>();
        LinkedList showPositions = new LinkedList<>();
        LinkedList giftPositions = new LinkedList<>();
        LinkedList giftIds = new LinkedList<>();
        // When the list opens with an activity item, gift indexes already start at 1 and are used
        // as they are; otherwise 1 is added. For example, both [gift, gift] and [activity, gift,
        // gift] report their gifts at positions 1 and 2.
        boolean z = ListUtils17.firstOrNull(list) instanceof AnchorActivityUiItem;
        int i5 = 0;
        for (Object obj : list) {
            int i6 = i5 + 1;
            // Guards the running index against int overflow.
            if (i5 < 0) {
                ListUtils16.throwIndexOverflow();
                throw null;
            }
            DiffItem2 diffItem2 = (DiffItem2) obj;
            if (diffItem2 instanceof AnchorGiftUiItem) {
                if (i3 <= i5 && i5 <= i4) {
                    showPositions.add(Integer.valueOf(z ? i5 : i6));
                }
                if (i <= i5 && i5 <= i2) {
                    shownGifts.add(diffItem2);
                    // i5 is reset to i6 at the end of every iteration anyway, so this early
                    // advance only changes the position recorded just below.
                    if (!z) {
                        i5 = i6;
                    }
                    giftPositions.add(Integer.valueOf(i5));
                    AnchorGiftUiItem anchorGiftItem = (AnchorGiftUiItem) diffItem2;
                    long j;
                    // items of type 3 are reported under a fixed id
                    if (anchorGiftItem.itemType == 3) {
                        j = 7777777;
                    } else {
                        j = anchorGiftItem.giftId;
                    }
                    giftIds.add(Long.valueOf(j));
                }
            }
            i5 = i6;
        }
        int size = showPositions.size();
        EventBuilder2 newBuilder = LiveEventFactory.createEvent("livesdk_creator_gift_show");
        GiftPanelAnalytics.addCommonParams(newBuilder);
        newBuilder.putValue(str, "gift_enter_from");
        newBuilder.putValue(str2, "action_type");
        newBuilder.putValue(size, "show_gift_cnt");
        newBuilder.putValue(giftIds, "gift_id_set");
        newBuilder.putValue(showPositions, "show_gift_position");
        newBuilder.putValue(giftPositions, "gift_position");
        // The type and community-status lists follow the order of shownGifts, so their entries
        // line up with gift_id_set and gift_position.
        ArrayList arrayList = new ArrayList<>(CollectionUtils2.collectionSizeOrDefault(shownGifts, 10));
        Iterator it = shownGifts.iterator();
        while (it.hasNext()) {
            arrayList.add(GiftPanelAnalytics.getGiftType((AnchorGiftUiItem) it.next()));
        }
        newBuilder.putValue(arrayList, "gift_type_set");
        ArrayList arrayList2 = new ArrayList<>(CollectionUtils2.collectionSizeOrDefault(shownGifts, 10));
        Iterator it2 = shownGifts.iterator();
        while (it2.hasNext()) {
            arrayList2.add(GiftPanelAnalytics.getCommunityGiftStatus((AnchorGiftUiItem) it2.next()));
        }
        newBuilder.putValue(arrayList2, "community_gift_status");
        newBuilder.send();
    }

    /**
     * Sends the panel-show event only on the first call per tracker, with j4 measured from
     * baseTime, and records panelShowTime. Every call then sends a stage event, 10 when z is true
     * and 9 otherwise, carrying the uptime elapsed since j.
     */
    public final void logPanelShow(String str, long j, boolean z, long j2, long j3, boolean z2, long j4) {
        Logger26.info("GiftAnchorPanelEventTracker", "logPanelShow");
        if (!this.panelShown) {
            GiftPanelAnalytics.reportPanelShow(j2, j3, j4 - this.baseTime, str, z, z2);
            this.panelShowTime = SystemClock.uptimeMillis();
            this.panelShown = true;
        }
        GiftPanelAnalytics.reportPanelStage(z ? 10 : 9, str, SystemClock.uptimeMillis() - j, null, 8);
    }

    /**
     * Takes and clears pendingFetch, then moves both range pairs to i..i2. It launches the scroll
     * report with the new range, the old values of both pairs and ListUtils17.toList(list), so the
     * coroutine gets the state from before this call.
     */
    public final void postScroll(int i, int i2, String str, List list) {
        boolean z = this.pendingFetch;
        this.pendingFetch = false;
        int i3 = this.prevFirstVisible;
        int i4 = this.prevLastVisible;
        this.prevFirstVisible = i;
        this.prevLastVisible = i2;
        int i5 = this.firstVisible;
        int i6 = this.lastVisible;
        this.firstVisible = i;
        this.lastVisible = i2;
        CoroutineLauncher6.launch(EmptyCoroutineScope.INSTANCE, this.trackerContext, null, new GiftAnchorPostScrollContinuation(this, str, z, i, i2, i3, i4, ListUtils17.toList(list), i5, i6, null), 2);
    }

    /**
     * Sets both range pairs to i..i2 and reports the panel show as stage 9. When z is true it also
     * reports a preview with action "call". Finally it sends a gift show with action "click",
     * using i..i2 for both ranges, so show_gift_cnt equals the number of gifts logged.
     */
    public final void logGiftClick(String str, int i, int i2, List<? extends DiffItem2> list, boolean z, Long l, long j, long j2, long j3, boolean z2, long j4) {
        this.firstVisible = i;
        this.lastVisible = i2;
        this.prevFirstVisible = i;
        this.prevLastVisible = i2;
        logPanelShow(str, j, false, j2, j3, z2, j4);
        if (z) {
            logGiftPreview(i, i2, l, str, "call", list);
        }
        logGiftShow(str, "click", i, i2, i, i2, list);
    }

    /**
     * Reports a preview for gift id l, and does nothing when l is null or no item carries that id.
     * The first activity item's gift list is searched first. A match there is reported with its
     * 1-based index in that list as both positions and flag 1, and the method returns. Otherwise
     * the first AnchorGiftUiItem in list with that id is reported with flag 0.
     */
    public static void logGiftPreview(int i, int i2, Long l, String str, String str2, List list) {
        Object next;
        if (l != null) {
            l.longValue();
            ArrayList activityItems = new ArrayList<>();
            for (Object obj : list) {
                if (obj instanceof AnchorActivityUiItem) {
                    activityItems.add(obj);
                }
            }
            AnchorActivityUiItem anchorActivityUiItem = (AnchorActivityUiItem) ListUtils17.firstOrNull(activityItems);
            if (anchorActivityUiItem != null && anchorActivityUiItem.gifts != null) {
                int i3 = 0;
                for (Object obj2 : anchorActivityUiItem.gifts) {
                    int i4 = i3 + 1;
                    if (i3 < 0) {
                        ListUtils16.throwIndexOverflow();
                        throw null;
                    }
                    AnchorGiftUiItem gift = (AnchorGiftUiItem) obj2;
                    if (gift.giftId == l.longValue()) {
                        Logger26.info("GiftAnchorPanelEventTracker", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("logGiftPreviewFromActivity index(").append(i3).append(") ")));
                        GiftPanelAnalytics.reportGiftPreview(gift, str, str2, gift.giftId, i4, i4, 1, gift.logExtra);
                        return;
                    }
                    i3 = i4;
                }
            }
            ArrayList giftItems = new ArrayList<>();
            for (Object obj3 : list) {
                if (obj3 instanceof AnchorGiftUiItem) {
                    giftItems.add(obj3);
                }
            }
            Iterator it = giftItems.iterator();
            while (true) {
                if (it.hasNext()) {
                    next = it.next();
                    if (((AnchorGiftUiItem) next).giftId == l.longValue()) {
                        break;
                    }
                } else {
                    next = null;
                    break;
                }
            }
            AnchorGiftUiItem anchorGiftItem = (AnchorGiftUiItem) next;
            if (anchorGiftItem != null) {
                // Index of the gift in the full list, counting non-gift items too.
                Iterator it2 = list.iterator();
                int i5 = 0;
                while (true) {
                    if (!it2.hasNext()) {
                        i5 = -1;
                        break;
                    }
                    DiffItem2 next2 = (DiffItem2) it2.next();
                    if ((next2 instanceof AnchorGiftUiItem) && ((AnchorGiftUiItem) next2).giftId == anchorGiftItem.giftId) {
                        break;
                    }
                    i5++;
                }
                Logger26.info("GiftAnchorPanelEventTracker", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("logGiftPreviewFromList index(").append(i5).append(") fv(").append(i).append(") lv(").append(i2).append(") ")));
                int i6;
                // Works out the gift's position in the visible window and in the list. For
                // example, with no activity item, a gift at index 5 and i = 3 gets window position
                // 5 - 3 + 1 = 3 and list position 6. With a leading activity item and i = 0, both
                // positions are the raw index.
                if (ListUtils17.firstOrNull(list) instanceof AnchorActivityUiItem) {
                    if (i == 0) {
                        i6 = i5;
                    } else {
                        i6 = (i5 - i) + 1;
                    }
                } else {
                    i6 = (i5 - i) + 1;
                    i5++;
                }
                GiftPanelAnalytics.reportGiftPreview(anchorGiftItem, str, str2, anchorGiftItem.giftId, i6, i5, 0, anchorGiftItem.logExtra);
            }
        }
    }
}
