/*
 * Hands out one CommentFetcher, created with the provider and reused on every getOperator call.
 */
package app.ui;

public final class CommentFetcherProvider implements OperatorHolder4 {
    public final CommentFetcher fetcher = new CommentFetcher();

    @Override
    public final void release() {
    }

    @Override
    public final Operator2 getOperator() {
        return fetcher;
    }
}
