/*
 * Click listener for a gift cell's claim action. It reads enter_from and source_entrance from the
 * item's host view data. It passes them, the anchor view's context and the "claim" tag to
 * ViewJsonUtils.requireLoginThen, together with a GiftCellClickHandler.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.search.gift.SearchGameGiftCard;

public final class GiftClaimClickListener implements View.OnClickListener {

    public final View anchorView;
    public final GiftItem cellItem;
    public final SearchGameGiftCard.GiftCell cellRef;

    public GiftClaimClickListener(View anchorView, SearchGameGiftCard.GiftCell cellRef, GiftItem cellItem) {
        this.anchorView = anchorView;
        this.cellItem = cellItem;
        this.cellRef = cellRef;
    }

    @Override
    public final void onClick(View view) {
        // The handler receives the clicked view, while the context comes from the anchorView
        // captured at construction.
        ViewJsonUtils.requireLoginThen(this.anchorView.getContext(), "claim",
                MixDataHelper.getDataString(MixDataHelper.getDataHandle(this.cellItem.hostView), "enter_from"),
                MixDataHelper.getDataString(MixDataHelper.getDataHandle(this.cellItem.hostView), "source_entrance"),
                new GiftCellClickHandler(view, this.cellRef, this.cellItem));
    }
}
