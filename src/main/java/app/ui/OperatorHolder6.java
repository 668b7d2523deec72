package app.ui;

/**
 * Creates one WalletApi2 with the holder, returns it as its operator, and does nothing on release.
 */
public final class OperatorHolder6 implements OperatorHolder4 {

    public final WalletApi2 operator = new WalletApi2();

    @Override
    public final Operator2 getOperator() {
        return this.operator;
    }

    @Override
    public final void release() {
    }
}
