/*
 * Handles loaded gift pages for the gift dialog. When the presenter has a view, it scans the pages
 * for unlocked exclusive gifts, reports each one, and then passes a copy of the page list to the
 * view. Gift list updates are ignored. The presenter's view and dataChannel are read again on
 * every call.
 */
package app.ui;

import com.bytedance.android.livesdk.ExclusiveGiftUnlockEvent;
import com.bytedance.android.livesdk.api.revenue.level.IUserLevelService;
import com.bytedance.android.livesdk.gift.model.GiftPage;
import com.bytedance.android.livesdk.gift.model.GiftStrategyData;
import com.bytedance.android.livesdk.model.Gift;
import com.bytedance.android.livesdk.model.GiftLockInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class GiftExclusivePageFilter extends GiftListListener {
    public final GiftDialogController presenter;

    public GiftExclusivePageFilter(GiftDialogController presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onGiftsUpdated(List<Gift> gifts) {
    }

    @Override
    public final void onPagesLoaded(List<GiftPage> gifts, GiftStrategyData giftStrategyData, long j, int i) {
        List<GiftPage> _giftPages;
        // Without a view the call does nothing, not even the unlock reports.
        if (this.presenter.view != null) {
            // A null page list is scanned as empty, but the view still receives null below.
            if (gifts == null) {
                _giftPages = new ArrayList<>();
            } else {
                _giftPages = gifts;
            }
            Iterator<GiftPage> iterator = _giftPages.iterator();
            while (iterator.hasNext()) {
                GiftPage page = iterator.next();
                // Only displayed pages of type 15 are scanned, which is the same code
                // GiftPanelCodes gives EXCLUSIVE; every gift on such a page is visited.
                if (page.pageType == 15 && page.display) {
                    Iterator<Gift> it = page.gifts.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        Gift gift = it.next();
                        if (gift.giftSubInfo != null) {
                            GiftLockInfo lockInfo = gift.giftSubInfo;
                            // notify about exclusive gifts that are unlocked
                            if (lockInfo.mLockType == 1 && !lockInfo.mLock) {
                                // The unlock event is put only when the data channel exists, but
                                // the level service is called either way.
                                if (this.presenter.dataChannel != null) {
                                    this.presenter.dataChannel.put(ExclusiveGiftUnlockEvent.class, gift);
                                }
                                ServiceLocator26.getService(IUserLevelService.class).setLevelScore(gift.id);
                            }
                        }
                    }
                }
            }
            List<? extends GiftPage> _gifts2;
            if (gifts != null) {
                // Shallow copy, so later changes to the caller's list do not reach the list the
                // view holds.
                _gifts2 = new ArrayList<>(gifts);
            } else {
                _gifts2 = null;
            }
            this.presenter.view.showPages(_gifts2);
        }

    }
}
