/*
 * Owns a single WordListCache, created with the holder, and returns it as its operator; release
 * does nothing.
 */
package app.ui;

public final class BulletinBoardWordOperatorHolder implements OperatorHolder {
    public final WordListCache operator = new WordListCache();

    @Override
    public final Operator getOperator() {
        return this.operator;
    }

    @Override
    public final void release() {
    }
}
