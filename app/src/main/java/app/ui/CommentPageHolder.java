/*
 * Holds only a shared singleton instance and declares no state or behavior.
 */
package app.ui;

public final class CommentPageHolder {
    public final static CommentPageHolder INSTANCE = new CommentPageHolder();
}
