/*
 * Carries one comment event: its source, defaulting to the UNKNOWN source value, plus user
 * actions, comment id and timestamp, all null until set.
 */
package app.ui;

public final class CommentEventInfo {
    public String source = EventSource.UNKNOWN.getValue();
    public CommentTechUserActions techActions;
    public String commentId;

    public Long timestamp;
}
