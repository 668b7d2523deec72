/*
 * Mutable bag of comment logging fields; unassigned ones keep -1 for durationMs, index and
 * position, an empty pageName and null strings.
 */
package app.ui;

public final class CommentLogParams {
    public String authorId;
    public String awemeId;
    public String commentId;
    public long durationMs = -1L;
    public String enterFrom;
    public int index = -1;
    public String pageName = "";
    public int position = -1;
    public String source;
}
