/*
 * Contract for any object that can report a scene name as a string.
 */
package app.ui;

public interface CommentScene {
    String getScene();
}
