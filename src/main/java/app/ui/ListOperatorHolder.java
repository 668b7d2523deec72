/*
 * Creates one HighlightMusicRepo with the holder and returns that same object as its Operator2 on
 * every call; release does nothing.
 */
package app.ui;

public final class ListOperatorHolder implements OperatorHolder4 {
    public final HighlightMusicRepo operator = new HighlightMusicRepo();

    @Override
    public final Operator2 getOperator() {
        return operator;
    }

    @Override
    public final void release() {}
}
