/*
 * Reducer that records the latest like or unlike as a RepostLikeEvent in the UpvoteViewState,
 * leaving the state's other parts unchanged.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

// 状态更新：将最近一次点赞/取消点赞事件写入状态
public final class RepostStateUpdater extends LambdaBase implements Function1 {
    public final String awemeId;
    public final String reply;
    public final String replyId;
    public final boolean liked;
    public final int state;

    public RepostStateUpdater(int state, String awemeId, String reply, String replyId, boolean liked) {
        super(1);
        this.awemeId = awemeId;
        this.reply = reply;
        this.replyId = replyId;
        this.liked = liked;
        this.state = state;
    }

    @Override
    public Object invoke(Object obj) {
        UpvoteViewState upvoteViewState = (UpvoteViewState)obj;
        String awemeId = this.awemeId;
        String reply = this.reply;
        String replyId = this.replyId;
        boolean liked = this.liked;
        int state = this.state;
        // The state code, stored last in the constructor, is passed first to RepostLikeEvent.
        RepostLikeEvent repostLikeEvent = new RepostLikeEvent(state, awemeId, reply, replyId, liked);
        // Mask 11 (binary 1011) marks the first, second and fourth arguments as defaults, so copy
        // keeps them. Only the third component, the like event, is replaced.
        return UpvoteViewState.copy$default(upvoteViewState, null, null, repostLikeEvent, null, 11);
    }
}
