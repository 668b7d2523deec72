/*
 * Mutable holder pairing a comment-open source with its start timestamp.
 */
package app.ui;

public final class CommentOpenState {
    public String enterFrom;
    public long startTime;
}
