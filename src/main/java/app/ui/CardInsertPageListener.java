/*
 * Reacts to feed page changes through RealTimeCardManager's shared static state. When the page
 * state becomes 0, the card waiting for insertion is inserted. This happens either at once or,
 * with LynxCardStatusFlag enabled, only after its content load succeeded. When a page is selected,
 * the manager records the index, drops the waiting-to-consume card whose type matches the current
 * item, and remembers the item's group id. The other callbacks do nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.lynxcard.dynamic.RealTimeCardModel;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.cardinsert.CardInsertInfo;
import com.ss.android.ugc.feed.platform.panel.viewpager.IViewPagerComponentAbility;

import java.util.Map;

public final class CardInsertPageListener implements FeedPageChangeListener {
    @Override
    public final void onBeforePageChange() {
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
        Aweme aweme;
        CardInsertInfo cardInsertInfo;
        Integer cardType;
        // Other states leave the waiting card untouched, so insertion waits for the pager to reach
        // state 0.
        if (i == 0) {
            RealTimeCardModel realTimeCardModel = RealTimeCardManager.waitInsertCardModel;
            // A missing link anywhere in the chain from waiting model to card type means there is
            // nothing to insert.
            if (realTimeCardModel == null || (aweme = realTimeCardModel.feedCard) == null || (cardInsertInfo = aweme.getCardInsertInfo()) == null || (cardType = cardInsertInfo.getCardType()) == null) {
                return;
            }
            int intValue = cardType.intValue();
            if (!LynxCardStatusFlag.enabled) {
                RealTimeCardManager.insertCard(realTimeCardModel);
                return;
            }
            // Only insert the card once its content has loaded successfully.
            String aid = aweme.getAid();
            // The load state is looked up per card type and item aid, so a type 3 card for aid
            // "123" is inserted only when that pair's wrapper reports SUCCESS. A missing wrapper
            // counts as not loaded.
            SparkResult wrapper = SparkManager.getWrapper(intValue, aid);
            if (wrapper == null || wrapper.loadState != LoadState.SUCCESS) {
                return;
            }
            RealTimeCardManager.insertCard(realTimeCardModel);
        }
    }

    @Override
    public final void onPageScrolled(int i, float f, int i2) {
    }

    @Override
    public final void onPageScrolledEnd(int i, float f, int i2) {
    }

    @Override
    public final void onPageSelected(int i) {
        CardInsertInfo cardInsertInfo;
        // Stores the selected page index in the manager's shared state.
        RealTimeCardManager.pendingCount = i;
        IViewPagerComponentAbility iViewPagerComponentAbility = RealTimeCardManager.viewPagerAbility;
        Integer num = null;
        Aweme currentAweme = iViewPagerComponentAbility != null ? iViewPagerComponentAbility.getCurrentAweme() : null;
        if (currentAweme != null && (cardInsertInfo = currentAweme.getCardInsertInfo()) != null) {
            num = cardInsertInfo.getCardType();
        }
        // num stays null when there is no current item or when the item carries no insert info.
        Map<Integer, RealTimeCardModel> map = RealTimeCardManager.waitConsumeCards;
        if (map.containsKey(num)) {
            Map<Integer, RealTimeCardModel> mutable = CollectionCasts.toMutable(map);
            mutable.remove(num);
        }
        // Items without a group id are not remembered.
        if (currentAweme != null) {
            String groupId = currentAweme.getGroupId();
            if (groupId != null) {
                RealTimeCardManager.rememberKey(groupId);
            }
        }
    }

    @Override
    public final void onPageSelected(int i, boolean z) {
    }

    @Override
    public final void onPageUnSelected(PageInfo pageInfo) {
    }

    @Override
    public final void onScrollToItemStart(int i) {
    }

    @Override
    public final void onScrollToItemStart(int i, boolean z) {
    }
}
