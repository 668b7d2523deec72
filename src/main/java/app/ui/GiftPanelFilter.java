/*
 * Drops gifts that should not be shown from gift panel pages. Each page is rebuilt with the same
 * fields, but its gifts and frequently used gifts lists are passed through shouldFilterGift, which
 * returns true for a gift to remove. When LiveGiftPanelLoadDurationSettings is enabled,
 * filterPages reads the fly-mic flag and the first-recharge gift id once, before the loop, and
 * hands them to every call. Otherwise it passes nulls, so each call looks both values up itself.
 */
package app.ui;

import com.bytedance.android.livesdk.gift.model.GiftPage;
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftPanelLoadDurationSettings;
import com.bytedance.android.livesdk.model.Gift;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

public final class GiftPanelFilter {

    /**
     * Returns true when the gift must be hidden, checking in this order: not displayed on the
     * panel, equal to the first-recharge gift id, then sub type 3 or 4 while fly-mic filtering is
     * on. If none of these applies, a GUEST role hides gifts without forLinkMic. A null
     * needFilterFlyMicGift or currentFirstRechargeGiftId means the value is fetched now.
     */
    public static boolean shouldFilterGift(Gift gift, GiftPanelRole role, Boolean needFilterFlyMicGift, Long currentFirstRechargeGiftId) {
        long firstRechargeGiftId;
        if (!gift.isDisplayedOnPanel) {
            return true;
        }
        // The cached id has to be checked for null before it is unboxed into the primitive long.
        if (currentFirstRechargeGiftId != null) {
            firstRechargeGiftId = currentFirstRechargeGiftId;
        } else {
            IFirstRechargeService firstRechargeService = (IFirstRechargeService) FirstRechargeServiceHolder.get();
            firstRechargeGiftId = firstRechargeService.getFirstRechargeGiftId();
        }
        if (firstRechargeGiftId == gift.id) {
            return true;
        }
        int subType = gift.giftSubType;
        // Sub types other than 3 and 4, or fly-mic filtering turned off, fall through to the role
        // check. For example, subType 3 with the flag true skips this branch and returns true
        // below. A non-null flag is used as given.
        if (subType != 3 && subType != 4 || (needFilterFlyMicGift != null ? !needFilterFlyMicGift : !GiftPollStore.shouldFilterFlyMicGift())) {
            // For example, role GUEST with forLinkMic false gives true, so the gift is dropped;
            // any other role keeps the gift.
            return role == GiftPanelRole.GUEST && !gift.forLinkMic;
        }
        return true;
    }

    public static List filterPages(List pages, GiftPanelRole role) {
        ListBuilder2 result = ListFactory.createListBuilder();
        // When the setting is on, both values are read once for the whole call instead of once per
        // gift. When it is off, the null pair makes shouldFilterGift look them up for each gift.
        Pair cached = LiveGiftPanelLoadDurationSettings.INSTANCE.getEnable() ? new Pair(GiftPollStore.shouldFilterFlyMicGift(), ((IFirstRechargeService) FirstRechargeServiceHolder.get()).getFirstRechargeGiftId()) : new Pair(null, null);
        Boolean needFiltering = (Boolean) cached.getFirst();
        Long currentFirstRechargeGiftId = (Long) cached.getSecond();

        for (GiftPage page : (List<GiftPage>) pages) {
            Iterable list = page.gifts;
            ArrayList newCollection = new ArrayList();
            for (Object element : list) {
                Gift gift = (Gift) element;
                boolean shouldFilter = shouldFilterGift(gift, role, needFiltering, currentFirstRechargeGiftId);
                if (!shouldFilter) {
                    newCollection.add(element);
                }
            }
            List filteredGifts = newCollection;
            Iterable list2 = page.frequentlyUsedGifts;
            ArrayList newCollection2 = new ArrayList();
            for (Object element2 : list2) {
                Gift gift2 = (Gift) element2;
                boolean shouldFilter2 = shouldFilterGift(gift2, role, needFiltering, currentFirstRechargeGiftId);
                if (!shouldFilter2) {
                    newCollection2.add(element2);
                }
            }
            List filteredFrequentlyUsedGifts = newCollection2;

            // A new GiftPage is built, so the caller's pages keep their unfiltered lists.
            // backfillGifts and favouriteGifts are copied as they are, without filtering.
            GiftPage newPage = new GiftPage();
            newPage.useBackfillSpecialText = page.useBackfillSpecialText;
            newPage.groupsInTab = page.groupsInTab;
            newPage.backfillGifts = page.backfillGifts;
            newPage.pageType = page.pageType;
            newPage.pageName = page.pageName;
            newPage.gifts = filteredGifts;
            newPage.display = page.display;
            newPage.operation = page.operation;
            newPage.eventName = page.eventName;
            newPage.pagePanelBanner = page.pagePanelBanner;
            newPage.frequentlyUsedGifts = filteredFrequentlyUsedGifts;
            newPage.forceInsertMetrics = page.forceInsertMetrics;
            newPage.region = page.region;
            newPage.forceInsertPriorityMap = page.forceInsertPriorityMap;
            newPage.favouriteGifts = page.favouriteGifts;

            result.add(newPage);
        }
        return ListFactory.build(result);
    }

}
