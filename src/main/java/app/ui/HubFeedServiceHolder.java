/*
 * Returns one HubFeedFetcher, created with the holder, every time an operator is requested.
 * release does nothing.
 */
package app.ui;

public final class HubFeedServiceHolder implements OperatorHolder {
    public final HubFeedFetcher feedService = new HubFeedFetcher();

    @Override
    public final void release() {
    }

    @Override
    public final Operator getOperator() {
        return this.feedService;
    }
}
