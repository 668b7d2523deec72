/*
 * Placeholder view holder that hides its view on every bind with visibility 8 (View.GONE),
 * ignoring the item, the data channel and the tab.
 */
package app.ui;

import android.view.View;

import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class LiveGiftDummyViewHolderV2 extends GiftPanelViewHolder {
    public final View dummyView;
    public final String logTag;

    public LiveGiftDummyViewHolderV2(View view) {
        super(view);
        this.dummyView = view;
        this.logTag = "LiveGiftDummyViewHolderV2";
    }

    @Override
    public final void bind(GiftPanelItem<? extends LinkBase> giftItem, DataChannel dataChannel,
                     int currentTab) {
        ViewUtils.setVisibility(8, this.dummyView);
    }

    @Override
    public final String getLogTag() {
        return this.logTag;
    }
}
