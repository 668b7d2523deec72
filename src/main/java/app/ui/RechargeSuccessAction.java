/*
 * Recharge action that carries a success event result to be handled.
 */
package app.ui;

public final class RechargeSuccessAction extends RechargeAction2 {
    public final RechargeSuccessEvent2 result;

    public RechargeSuccessAction(RechargeSuccessEvent2 result) {
        this.result = result;
    }
}
