/*
 * Plain holder for settings, an enabled flag that starts true, and a pending flag.
 */
package app.ui;

public final class CommentConfig3 {
    public CommentSettings2 settings;
    public boolean enabled = true;
    public boolean pending;
}
