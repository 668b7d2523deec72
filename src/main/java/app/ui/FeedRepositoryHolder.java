package app.ui;

/**
 * Exposes one FeedRepositoryImpl, created with the holder, as its operator.
 */
public final class FeedRepositoryHolder implements OperatorHolder4 {

    public final FeedRepositoryImpl repository = new FeedRepositoryImpl();

    /**
     * Returns the same repository instance on every call.
     */
    @Override // app.ui.OperatorHolder4
    public final Operator2 getOperator() {
        return this.repository;
    }

    /**
     * Does nothing, so the repository is not torn down here.
     */
    @Override // app.ui.OperatorHolder4
    public final void release() {
    }
}
