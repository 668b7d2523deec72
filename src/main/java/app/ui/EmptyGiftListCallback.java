/*
 * Gift list listener whose two callbacks do nothing. GiftPreloadHelper passes it to syncGiftList,
 * so any results delivered to it are dropped.
 */
package app.ui;

import com.bytedance.android.livesdk.gift.model.GiftStrategyData;
import com.bytedance.android.livesdk.model.Gift;

import java.util.List;

public final class EmptyGiftListCallback extends GiftListListener {
    @Override
    public final void onGiftListLoaded(List<Gift> list) {
    }

    @Override
    public final void onGiftListUpdated(List list, GiftStrategyData giftStrategyData, long j, int i) {
    }
}
