/*
 * Holds one RechargeRepository created with the module and hands it out as its operator; release
 * does nothing.
 */
package app.ui;

public final class RechargeModule implements OperatorHolder4 {

    public final RechargeRepository operator = new RechargeRepository();

    @Override
    public final Operator2 getOperator() {
        return this.operator;
    }

    @Override
    public final void release() {
    }
}
