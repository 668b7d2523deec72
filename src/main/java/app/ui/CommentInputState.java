/*
 * Mutable comment-input state: an enabled flag plus draft, hint and text strings, each starting
 * empty.
 */
package app.ui;

public final class CommentInputState implements DataSource2 {
    public boolean enabled;
    public String draft = "";
    public String hint = "";
    public String text = "";
}
