/*
 * Handles a bonus-redeem switch inside one of two cell types, chosen by kind: 0 for
 * USHalfPageBonusCell and 1 for BonusInfoCell. Both paths take the same steps in the same order.
 * They dismiss the cell's popup if it exists, copy the button's checked state into the cell's view
 * model, and request an order refresh tagged with a USE_BONUS ChangeInfo. They then mirror the
 * state into the shared BonusInfo and dispatch an event on scope that carries the cell and the
 * bonus info.
 */
package app.ui;

import android.widget.CompoundButton;

import com.ss.android.ugc.aweme.ecommerce.base.osp.module.eu.bonus.BonusInfoCell;
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.bonus.USHalfPageBonusCell;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BonusInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.ChangeInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel;

public class BonusToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final int kind;

    /**
     * Cast to USHalfPageBonusCell or BonusInfoCell according to kind.
     */
    public Object cell;
    /**
     * A BonusInfo whose useBonusRedeem flag is overwritten on every toggle.
     */
    public Object bonusInfo;
    /**
     * Cast to CheckableView2 and used as the target of the dispatched event.
     */
    public Object scope;

    public BonusToggleListener(Object cell, Object bonusInfo, Object scope, int kind) {
        this.kind = kind;
        this.cell = cell;
        this.bonusInfo = bonusInfo;
        this.scope = scope;
    }

    /**
     * The state is read from button.isChecked(), not from z, for both the view model flag and the
     * BonusInfo.
     */
    public static final void onCheckedChangedHalfPage(BonusToggleListener l, CompoundButton button, boolean z) {

        PopupDialog popupDialog = ((USHalfPageBonusCell) l.cell).popupDialog;
        if (popupDialog != null) {
            popupDialog.dismiss();
        }
        ((USHalfPageBonusCell) l.cell).getViewModel36().MonitorBridgeBase = button.isChecked();
        // The view-model flag is set before refreshOrder is called on that same view model.
        OrderSubmitAssemViewModel.refreshOrder(((USHalfPageBonusCell) l.cell).getViewModel36(), false, false, null, false, false, false, null, null, null, false, null, null, new ChangeInfo(ChangeType.USE_BONUS.getValue(), null, null, null), null, null, null, null, null, null, null, 4186111);
        ((BonusInfo) l.bonusInfo).useBonusRedeem = button.isChecked();
        // The last ActionCallback2 argument is 66 here and 93 on the BonusInfoCell path. It is
        // passed through unchanged.
        EventDispatcher3.dispatch((CheckableView2) l.scope, new ActionType4(), new ActionCallback2((USHalfPageBonusCell) l.cell, (BonusInfo) l.bonusInfo, 66));
    }

    public static final void onCheckedChangedBonusInfo(BonusToggleListener l, CompoundButton button, boolean z) {

        PopupDialog popupDialog = ((BonusInfoCell) l.cell).popupDialog;
        if (popupDialog != null) {
            popupDialog.dismiss();
        }
        ((BonusInfoCell) l.cell).getViewModel34().MonitorBridgeBase = button.isChecked();
        OrderSubmitAssemViewModel.refreshOrder(((BonusInfoCell) l.cell).getViewModel34(), false, false, null, false, false, false, null, null, null, false, null, null, new ChangeInfo(ChangeType.USE_BONUS.getValue(), null, null, null), null, null, null, null, null, null, null, 4186111);
        ((BonusInfo) l.bonusInfo).useBonusRedeem = button.isChecked();
        // BonusInfo is updated before dispatch, so the callback receives the object already
        // holding the new state.
        EventDispatcher3.dispatch((CheckableView2) l.scope, new ActionType4(), new ActionCallback2((BonusInfoCell) l.cell, (BonusInfo) l.bonusInfo, 93));
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean z) {
        // Kinds other than 0 and 1 leave the toggle unhandled.
        switch (kind) {
            case 0:
                onCheckedChangedHalfPage(this, button, z);
                break;
            case 1:
                onCheckedChangedBonusInfo(this, button, z);
                break;
        }
    }
}
