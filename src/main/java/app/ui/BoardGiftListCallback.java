/*
 * Forwards loaded gift pages to the owner's sendCallback. The callback is read on each call, so
 * one set after construction still gets the pages. A null callback drops them, and the strategy
 * data, timestamp, page count and plain gift loads are ignored.
 */
package app.ui;

import com.bytedance.android.livesdk.gift.model.GiftStrategyData;
import com.bytedance.android.livesdk.model.Gift;

import java.util.List;

/**
 * Load callback that forwards gift page results to the
 * queue sender's current page callback.
 */
public final class BoardGiftListCallback extends GiftListListener {

    public final GiftQueueSender owner;

    public BoardGiftListCallback(GiftQueueSender owner) {
        this.owner = owner;
    }

    @Override
    public final void onGiftsLoaded(List<Gift> gifts) {
    }

    @Override
    public final void onPagesLoaded(List pages, GiftStrategyData strategyData, long timestamp, int pageCount) {
        GiftPageCallback callback = this.owner.sendCallback;
        if (callback != null) {
            callback.showPages(pages);
        }
    }
}
