/*
 * Forwards gift-list changes from a GiftListListener callback to the data channel of a
 * FansClubViewModel and ignores loaded-gift callbacks. The view model is fixed at construction,
 * and its channel is looked up again on every change.
 */
package app.ui;

import com.bytedance.android.livesdk.dataChannel.UpdateGiftListEvent;
import com.bytedance.android.livesdk.gift.model.GiftStrategyData;
import com.bytedance.android.livesdk.model.Gift;
import com.bytedance.android.livesdk.revenue.level.impl.fansclub.viewmodel.FansClubViewModel;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.List;

public final class FansClubGiftListListener extends GiftListListener {
    public final FansClubViewModel viewModel;

    public FansClubGiftListListener(FansClubViewModel vm) {
        this.viewModel = vm;
    }

    @Override
    public final void onGiftsLoaded(List<Gift> giftList) {
    }

    @Override
    public final void onGiftListChanged(List giftList, GiftStrategyData giftStrategyData, long j, int i) {
        // Only the list reaches Py0, keyed by UpdateGiftListEvent.class; giftStrategyData, j and i
        // are not forwarded, and a null channel drops the change.
        DataChannel dataChannel = this.viewModel.getDataChannel();
        if (dataChannel != null) {
            dataChannel.Py0(UpdateGiftListEvent.class, giftList);
        }
    }
}
