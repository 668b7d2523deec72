/*
 * Holds one RecBoardTemplateRemoteSource, created with the holder, and returns that same instance
 * from getOperator; release does nothing.
 */
package app.ui;

public final class BoardTemplateSourceHolder implements OperatorHolder4 {
    public final RecBoardTemplateRemoteSource boardApiOperator = new RecBoardTemplateRemoteSource();

    @Override
    public final Operator2 getOperator() {
        return this.boardApiOperator;
    }

    @Override
    public final void release() {
    }
}
