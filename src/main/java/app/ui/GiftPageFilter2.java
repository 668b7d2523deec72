/*
 * Filters gift pages passed to a gift-list listener. With the gift-manager setting on, each page's
 * gifts and frequently used gifts are filtered by recipient role and then for locked and special
 * gifts. Otherwise the whole list goes to GiftManager.filterUnSupportGifts.
 */
package app.ui;

import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftManager;
import com.bytedance.android.livesdk.gift.model.GiftPage;
import com.bytedance.android.livesdk.gift.model.GiftStrategyData;
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftJavaToKotlinGiftManagerSetting;
import com.bytedance.android.livesdk.model.Gift;

import java.util.List;

public final class GiftPageFilter2 extends GiftListListener {
    /**
     * Read only on the setting-off path, where it is passed to filterUnSupportGifts.
     */
    public final boolean allowUnsupported;

    public GiftPageFilter2(boolean allowUnsupported) {
        this.allowUnsupported = allowUnsupported;
    }

    @Override
    public final void filterGiftList(List list, GiftStrategyData giftStrategyData, long j, int i) {
        if (list == null) {
            return;
        }
        if (LiveGiftJavaToKotlinGiftManagerSetting.isEnabled()) {
            for (GiftPage giftPage : (List<GiftPage>) list) {
                // Only a single guest recipient gets the guest filter. Several or no recipients
                // take the anchor filter, because getSingleRecipientRole returns ANCHOR for them.
                if (GiftRecipientHolder.getSingleRecipientRole() == GiftPanelRole.GUEST) {
                    List list2 = giftPage.gifts;
                    GiftPanelFilter2.filterForGuest(list2);
                    GiftPanelFilter2.filterForGuest(giftPage.frequentlyUsedGifts);
                } else {
                    List list3 = giftPage.gifts;
                    GiftPanelFilter2.filterForAnchor(list3);
                    GiftPanelFilter2.filterForAnchor(giftPage.frequentlyUsedGifts);
                }
                GiftPanelFilter2.filterLocked(giftPage.gifts);
                GiftPanelFilter2.filterLocked(giftPage.frequentlyUsedGifts);
                GiftPanelFilter2.removeSpecialGifts(giftPage.gifts);
                GiftPanelFilter2.removeSpecialGifts(giftPage.frequentlyUsedGifts);
            }
            return;
        }
        GiftManager.filterUnSupportGifts(list, this.allowUnsupported);
    }

    @Override
    public final void onGiftsReady(List<Gift> list) {
    }
}
