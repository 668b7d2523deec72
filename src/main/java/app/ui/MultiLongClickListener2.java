/*
 * Handles long clicks for two kinds of target, chosen at construction. Kind 0 asks the gift panel
 * view model to handle a long press on the cell's bound gift. Kind 1 passes the cell's current
 * item to the add-yours collection ability. Both return true and consume the event, even when they
 * do nothing because the item or ability is null. Any other kind returns false, leaving the event
 * to other handlers.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.gift.base.platform.business.panel.anchor.center.gift.center.GiftAnchorPanelGiftPageCenterViewModel;
import com.bytedance.android.livesdk.gift.base.platform.business.panel.anchor.center.gift.center.list.AnchorGiftCell;
import com.ss.android.ugc.tiktok.addyours.collection.AddYoursCollectionAbility;
import com.ss.android.ugc.tiktok.addyours.collection.AddYoursCollectionCellAssem;

public class MultiLongClickListener2 implements View.OnLongClickListener {
    public final int kind;
    /**
     * Cast per kind to the cell its handler expects; a mismatch throws only when the view is
     * long-pressed.
     */
    public Object target;

    public static final boolean onLongClick$0(MultiLongClickListener2 multiLongClickListener2, View view) {
        // The bound item is read at click time, so a cell that has been rebound reports the gift
        // it currently shows. A null item makes the press a consumed no-op.
        AnchorGiftItem anchorGiftItem = ((AnchorGiftCell) multiLongClickListener2.target).boundItem;
        if (anchorGiftItem != null) {
            AnchorGiftCell anchorGiftCell = (AnchorGiftCell) multiLongClickListener2.target;
            ((GiftAnchorPanelGiftPageCenterViewModel) anchorGiftCell.centerViewModel.getValue()).onGiftLongClick(anchorGiftItem.giftId, null);
        }
        return true;
    }

    public static final boolean onLongClick$1(MultiLongClickListener2 multiLongClickListener2, View view) {
        AddYoursPayload addYoursPayload;
        // The item is looked up only when the ability is non-null; otherwise the press is still
        // consumed.
        AddYoursCollectionAbility addYoursCollectionAbility = (AddYoursCollectionAbility) ((AddYoursCollectionCellAssem) multiLongClickListener2.target).abilityLazy.getValue();
        if (addYoursCollectionAbility != null) {
            addYoursPayload = (AddYoursPayload) ItemParamsProvider.getItem((AddYoursCollectionCellAssem) multiLongClickListener2.target);
            addYoursCollectionAbility.onItemLongClick(addYoursPayload);
        }
        return true;
    }

    public MultiLongClickListener2(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        // The return value tells Android whether the long click was consumed: true from both
        // handlers, false for unknown kinds.
        switch (this.kind) {
            case 0:
                return onLongClick$0(this, view);
            case 1:
                return onLongClick$1(this, view);
            default:
                return false;
        }
    }
}
