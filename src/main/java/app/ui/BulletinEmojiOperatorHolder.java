/*
 * Creates one EmojiDetailRepository per holder, returns that same instance as its operator, and
 * does nothing on release.
 */
package app.ui;

public final class BulletinEmojiOperatorHolder implements OperatorHolder4 {
    public final EmojiDetailRepository repository = new EmojiDetailRepository();

    @Override
    public final Operator2 getOperator() {
        return this.repository;
    }

    @Override
    public final void release() {
    }
}
