package app.ui;

import com.bytedance.android.livesdk.gift.model.GiftStrategyData;
import com.bytedance.android.livesdk.model.Gift;

import java.util.List;

/**
 * Callback adapter that forwards gift page loading events to the
 * queue sender's current page callback.
 */
public final class ProxyGiftListCallback extends GiftListListener {

    public final GiftQueueSender2 owner;

    public ProxyGiftListCallback(GiftQueueSender2 owner) {
        this.owner = owner;
    }

    @Override
    public final void onGiftsLoaded(List<Gift> gifts) {
    }

    @Override
    public final void onPagesLoaded(List pages, GiftStrategyData strategyData, long timestamp, int pageCount) {
        // The owner's callback is read at delivery time, so pages go to whichever callback is
        // current. They are dropped when it is null.
        GiftPageCallback callback = this.owner.sendCallback;
        if (callback != null) {
            callback.showPages(pages);
        }
    }
}
