/*
 * Reducer that stores a RepostReplyCountSyncEvent, built from a post id, reply id and count, as
 * the latest reply count event.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

// 状态更新：将最近一次回复计数事件写入状态
public final class RepostEventInvoker extends LambdaBase implements Function1 {
    public final String awemeId;
    public final String replyId;
    public final long count;

    public RepostEventInvoker(String awemeId, String replyId, long count) {
        super(1);
        this.awemeId = awemeId;
        this.replyId = replyId;
        this.count = count;
    }

    @Override
    public Object invoke(Object obj) {
        // In Kotlin's copy$default, mask 7 (binary 0111) keeps the first three components. Only
        // the fourth, the reply count event, is replaced by the new event.
        return UpvoteViewState.copy$default((UpvoteViewState)obj, null, null, null, new RepostReplyCountSyncEvent(this.awemeId, this.replyId, this.count), 7);
    }
}
