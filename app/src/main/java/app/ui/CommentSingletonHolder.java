/*
 * Keeps one eagerly created shared instance in a public constant field.
 */
package app.ui;

public final class CommentSingletonHolder {
    public static final CommentSingletonHolder INSTANCE = new CommentSingletonHolder();
}
