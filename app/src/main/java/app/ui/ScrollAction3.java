/*
 * Recharge action that also carries one immutable integer index.
 */
package app.ui;

public final class ScrollAction3 extends RechargeAction2 {
    public final int index;

    public ScrollAction3(int index) {
        this.index = index;
    }
}
