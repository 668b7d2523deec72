/*
 * Returns the same UpvoteApiServiceImpl, created along with the provider, as its operator on every
 * call; release does nothing.
 */
package app.ui;

public final class OrderCenterGuideProviderA implements OperatorHolder4 {
    public final UpvoteApiServiceImpl operator = new UpvoteApiServiceImpl();

    @Override
    public final Operator2 getOperator() {
        return operator;
    }

    @Override
    public final void release() {
    }
}
