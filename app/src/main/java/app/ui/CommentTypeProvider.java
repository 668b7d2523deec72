/*
 * Supplies an integer type. Handlers receive one when they create a renderer.
 */
package app.ui;

public interface CommentTypeProvider {
    int getType();
}
