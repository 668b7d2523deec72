/*
 * Supplies a single network-source operator, created with this holder, and returns that same
 * instance from every getOperator call. release does nothing.
 */
package app.ui;

public final class RepostFeedOperatorHolder implements OperatorProvider {
    public boolean enabled = true;

    @Override
    public void release() {
    }

    public final RepostFeedNetworkSource networkSource = new RepostFeedNetworkSource(this);

    @Override
    public Operator getOperator() {
        return this.networkSource;
    }
}
