/*
 * Long-press listener that reports the user of the holder's message under the fixed element label
 * "comment".
 */
package app.ui;

public final class CommentReportLongClickListener extends LongClickActionListener {
    public final MessageViewHolder holder;

    public CommentReportLongClickListener(MessageViewHolder holder) {
        this.holder = holder;
    }

    @Override // app.ui.LongClickActionListener
    public void performAction() {
        this.holder.reportUser("comment");
    }
}
