/*
 * Keeps one CommentAsrApi, created with the provider, and always returns that same instance;
 * release does nothing.
 */
package app.ui;

public final class CommentApiOperatorProvider implements OperatorHolder4 {
    public final CommentAsrApi operator = new CommentAsrApi();

    @Override
    public final ApiOperator getOperator() {
        return operator;
    }

    @Override
    public final void release() {
    }
}
