/*
 * Filters gift collections in place by removing items through their iterators, so each collection
 * passed in must support Iterator.remove. Items are cast to Gift, null items are kept, and a null
 * collection is ignored. removeNonLinkMicGifts runs the fly-mic filter before its own, while the
 * other filters run alone. getGiftManager lazily provides the shared gift manager.
 */
package app.ui;

import Y.ARunnableS111S0100000_26;

import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftManagerKotlin;
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftPanelLoadDurationSettings;
import com.bytedance.android.livesdk.model.Gift;

import java.util.Collection;
import java.util.Iterator;

public final class GiftPanelFilters {

    /**
     * Removes gifts of sub-type 3 or 4 when shouldFilterFlyMicGift says so. With the load-duration
     * setting on, that check runs once before the loop; otherwise it runs again for every matching
     * gift.
     */
    public static void removeFlyMicGifts(Collection oldList) {
        if (oldList == null) {
            return;
        }
        Iterator iterator = oldList.iterator();
        Boolean micFilterOld = null;
        if (LiveGiftPanelLoadDurationSettings.INSTANCE.getEnable()) {
            micFilterOld = GiftPollStore.shouldFilterFlyMicGift();
        }
        while (iterator.hasNext()) {
            Object it = iterator.next();
            if (it != null) {
                Gift gift = (Gift) it;
                int subType = gift.giftSubType;
                if (subType == 3 || subType == 4) {
                    Boolean filterOld = micFilterOld;
                    boolean shouldRemove = filterOld != null ? filterOld : GiftPollStore.shouldFilterFlyMicGift();
                    if (shouldRemove) {
                        iterator.remove();
                    }
                }
            }
        }
    }

    /**
     * Lazily creates the shared GiftManagerKotlin instance. When the exit-clear cache setting is
     * on, every call also posts a runnable holding that manager to the main thread.
     */
    public final synchronized GiftManagerKotlin getGiftManager() {
        GiftManagerKotlin manager = GiftManagerKotlin.sInst;
        if (manager == null) {
            manager = new GiftManagerKotlin();
        }
        GiftManagerKotlin.sInst = manager;
        if (GiftCacheSettings.getSettings().getExitClearGiftCache()) {
            final GiftManagerKotlin capturedManager = manager;
            MainThreadExecutor.post(new ARunnableS111S0100000_26(capturedManager, 67));
        }
        return manager;
    }

    /**
     * Runs the fly-mic filter first and then keeps only gifts flagged forLinkMic, so what remains
     * passes both rules.
     */
    public static void removeNonLinkMicGifts(Collection oldList) {
        Iterator iterator;
        if (oldList == null) {
            return;
        }
        removeFlyMicGifts(oldList);
        iterator = oldList.iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            if (item != null) {
                if (((Gift) item).forLinkMic) {
                    continue;
                }
                iterator.remove();
            }
        }
    }

    public static void removeSpecialGifts(Collection giftCollection) {
        long specialId;
        Iterator iterator;
        if (giftCollection == null) {
            return;
        }
        // Reads the first-recharge gift id once, then removes every gift whose id equals it.
        FirstRechargeManager firstRecharge = (FirstRechargeManager) FirstRechargeLocator.getService();
        specialId = firstRecharge.getFirstRechargeGiftId();
        iterator = giftCollection.iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            if (item != null) {
                if (((Gift)item).id != specialId) {
                    continue;
                }
                iterator.remove();
            }
        }
    }

    /**
     * Keeps only gifts whose isDisplayedOnPanel flag is set.
     */
    public static void removeUndisplayedGifts(Collection pollResult) {
        Iterator iterator;
        if (pollResult == null) {
            return;
        }
        iterator = pollResult.iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            if (item != null) {
                if (((Gift)item).isDisplayedOnPanel) {
                    continue;
                }
                iterator.remove();
            }
        }
    }
}
