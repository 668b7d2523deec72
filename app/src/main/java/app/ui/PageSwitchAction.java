/*
 * Recharge action that carries one immutable integer index.
 */
package app.ui;

public final class PageSwitchAction extends RechargeAction2 {
    public final int index;

    public PageSwitchAction(int index) {
        this.index = index;
    }
}
