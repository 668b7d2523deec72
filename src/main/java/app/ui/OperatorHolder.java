/*
 * Holds one LiveFeedFetcher created with the holder and returns it as its operator; release does
 * nothing.
 */
package app.ui;

public final class OperatorHolder implements OperatorHolder4 {

    public final LiveFeedFetcher operator = new LiveFeedFetcher();

    @Override
    public final Operator2 getOperator() {
        return this.operator;
    }

    @Override
    public final void release() {
    }
}
