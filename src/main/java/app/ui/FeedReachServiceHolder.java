/*
 * Holds one FeedReachApiImpl, created with the holder, and returns it from getOperator; release
 * does nothing.
 */
package app.ui;

public final class FeedReachServiceHolder implements OperatorHolder4 {
    public final FeedReachApiImpl service = new FeedReachApiImpl();

    @Override
    public final Operator2 getOperator() {
        return this.service;
    }

    @Override
    public final void release() {
    }
}
