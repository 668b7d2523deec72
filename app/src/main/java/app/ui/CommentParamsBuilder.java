/*
 * Collects comment logging fields, with strings defaulting to empty and position and index to -1,
 * and copies them into a fresh CommentLogParams on each build call. The builder keeps its values,
 * so repeated calls give separate but equal results.
 */
package app.ui;

public final class CommentParamsBuilder {
    public String authorId = "";
    public String awemeId = "";
    public String commentId = "";
    public String enterFrom = "";
    public int index = -1;
    public String pageName = "";
    public int position = -1;
    public String source = "";

    public final CommentLogParams build() {
        CommentLogParams commentLogParams = new CommentLogParams();
        commentLogParams.authorId = this.authorId;
        commentLogParams.awemeId = this.awemeId;
        commentLogParams.commentId = this.commentId;
        commentLogParams.source = this.source;
        commentLogParams.enterFrom = this.enterFrom;
        // The builder has no duration field, so every built object gets -1 here.
        commentLogParams.durationMs = -1L;
        commentLogParams.pageName = this.pageName;
        commentLogParams.position = this.position;
        commentLogParams.index = this.index;
        return commentLogParams;
    }
}
