/*
 * Marks a gift as locked in the panel leaf that shows it, then refreshes the affected grid cells.
 * lockGift walks the view model's current item list. For each item with the matching id whose data
 * is a Gift, it sets the lock flag and lock type on the gift's sub-info. It copies a reward banner
 * from the team rank manager's reward info when one exists, and caches the gift there by id. It
 * then refreshes that cell and, when the gift is the selected one, the banner widget.
 */
package app.ui;

import androidx.lifecycle.LiveData;

import com.bytedance.android.livesdk.gift.base.platform.business.panel.portrait.leaf.GiftPanelLeafViewModel;
import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftManager;
import com.bytedance.android.livesdk.gift.model.GiftsInfo;
import com.bytedance.android.livesdk.model.Gift;
import com.bytedance.android.livesdk.model.GiftLockInfo;
import com.bytedance.android.livesdk.model.GiftPanelBanner;

import java.util.AbstractSequentialList;
import java.util.Iterator;
import java.util.Map;

public final class GiftLockUpdater implements RankCallback2 {
    public final GiftPanelLeaf panel;

    public GiftLockUpdater(GiftPanelLeaf panelLeaf) {
        this.panel = panelLeaf;
    }

    @Override
    public final void lockGift(long giftId) {
        // A missing view model, LiveData or list value ends the call with no changes.
        GiftPanelLeafViewModel viewModel = this.panel.getViewModel();
        if (viewModel != null) {
            LiveData liveData = viewModel.items;
            if (liveData != null) {
                // The LiveData value must be an AbstractSequentialList, or this cast throws.
                AbstractSequentialList list = (AbstractSequentialList) liveData.getValue();
                if (list != null) {
                    GiftPanelLeaf self = this.panel;
                    int i = 0;
                    Iterator iterator = list.iterator();
                    while (iterator.hasNext()) {
                        // index is the zero-based position of the item just read; null items still
                        // advance it.
                        int index = i;
                        i = index + 1;
                        BaseGiftItem2 item = (BaseGiftItem2) iterator.next();
                        // The loop does not stop at the first match, so every item with this id is
                        // updated and refreshed.
                        if (item != null && item.getId() == giftId) {
                            LinkBase linkBase = item.data;
                            Gift found;
                            if (linkBase instanceof Gift) {
                                found = (Gift) linkBase;
                            } else {
                                found = null;
                            }
                            if (found != null) {
                                // A gift without sub-info gets a new GiftLockInfo so the lock can
                                // be stored on it.
                                if (found.giftSubInfo == null) {
                                    found.giftSubInfo = new GiftLockInfo();
                                }
                                GiftLockInfo subInfo = found.giftSubInfo;
                                if (subInfo != null) {
                                    subInfo.mLock = true;
                                    subInfo.mLockType = 6;
                                }
                                TeamRankGiftQueue queue = GiftManager.inst().getTeamRankManager();
                                long l = found.id;
                                Map<Long, GiftsInfo.LimitedTimeRewardGiftInfo> map = queue.rewardGiftInfos;
                                Long boxedId = l;
                                GiftsInfo.LimitedTimeRewardGiftInfo baseLimitedTimeRewardGiftInfo = map.get(boxedId);
                                // The banner is copied only when both the reward info and its
                                // banner exist; otherwise the gift keeps its current banner.
                                if (baseLimitedTimeRewardGiftInfo != null) {
                                    GiftPanelBanner giftPanelBanner = baseLimitedTimeRewardGiftInfo.giftPanelBanner;
                                    if (giftPanelBanner != null) {
                                        found.giftPanelBanner = giftPanelBanner;
                                    }
                                }
                                // The gift is cached whether or not a banner was found.
                                GiftManager.inst().getTeamRankManager().cachedGifts.put(found.id, found);
                            }
                            // The refresh runs for every matching item, even one whose data is not
                            // a Gift, using the leaf's current tab and this item's position.
                            GiftPanelAdapter2 adapter = self.adapter;
                            if (adapter != null) {
                                adapter.refreshItem(self.currentTab, index);
                            }
                            if (self.getSelectedGiftId() == giftId) {
                                self.notifyBannerWidget(item);
                            }
                        }
                    }
                }
            }
        }
    }
}
