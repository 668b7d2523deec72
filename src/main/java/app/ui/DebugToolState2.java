/*
 * Shared on/off flag and current wrapper for the comment debug tool.
 */
package app.ui;

public final class DebugToolState2 {
    public static final int INITIAL_STATE = 0;

    public boolean enabled;
    public CommentWrapper wrapper;
}
