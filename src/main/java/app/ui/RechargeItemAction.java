/*
 * Recharge action that carries a diamond item's data together with its position in the list.
 */
package app.ui;

public final class RechargeItemAction extends RechargeAction2 {
    public final int position;
    public final RechargeDiamondItemData item;

    public RechargeItemAction(int position, RechargeDiamondItemData item) {
        this.position = position;
        this.item = item;
    }
}
