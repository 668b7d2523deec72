/*
 * Holder that owns one MentionServiceImpl2 and returns it from getOperator; release does nothing
 * because that implementation keeps no state.
 */
package app.ui;

public final class MentionServiceProvider implements OperatorHolder4 {
    public final MentionServiceImpl2 impl = new MentionServiceImpl2();

    @Override
    public final Operator2 getOperator() {
        return this.impl;
    }

    @Override
    public final void release() {
    }
}
