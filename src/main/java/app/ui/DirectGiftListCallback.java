/*
 * Passes loaded gift pages to a page callback that is fixed at construction, rather than one
 * looked up on an owner.
 */
package app.ui;

import com.bytedance.android.livesdk.gift.model.GiftStrategyData;
import com.bytedance.android.livesdk.model.Gift;

import java.util.List;

/**
 * Load callback that forwards gift pages directly to the given page callback.
 */
public final class DirectGiftListCallback extends GiftListListener {

    public final GiftPageCallback callback;

    public DirectGiftListCallback(GiftPageCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onGiftsLoaded(List<Gift> gifts) {
    }

    @Override
    public final void onPagesLoaded(List list, GiftStrategyData strategyData, long timestamp, int pageCount) {
        // A null callback is allowed and simply drops the pages; the other arguments and plain
        // gift loads are ignored.
        if (this.callback != null) {
            this.callback.showPages(list);
        }
    }
}
