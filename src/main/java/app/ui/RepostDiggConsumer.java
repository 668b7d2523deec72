/*
 * Callback run when a repost like or unlike call emits. It clears the view model's reposted flag
 * and records the new like state in RepostInteractManager. It then pushes a RepostLikeEvent into
 * the view state through RepostStateUpdater and reports the API call to RepostEventTracker with 0.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.upvote.RepostReplyStruct;
import com.ss.android.ugc.aweme.upvote.detail.replypanel.vm.RepostSyncViewModel;

// diggRepost 的回调：更新点赞状态、写入最近事件并上报
public final class RepostDiggConsumer<T> implements Consumer2 {
    public final RepostSyncViewModel viewModel;
    public final Aweme aweme;
    public final String reply;
    public final RepostReplyStruct replyStruct;
    public final int actionType;
    public final boolean liked;

    public RepostDiggConsumer(RepostSyncViewModel viewModel, Aweme aweme, String reply, int actionType, boolean liked) {
        this.viewModel = viewModel;
        this.aweme = aweme;
        this.reply = reply;
        this.replyStruct = null;
        this.actionType = actionType;
        this.liked = liked;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("RepostSyncViewModel@ea3b.diggRepost$2");
        RepostSyncViewModel vm = this.viewModel;
        vm.reposted = false;
        Aweme aweme = this.aweme;
        String replyText = this.reply;
        String replyId = null;
        // The reply id comes from replyStruct when it is set and is otherwise null. The same value
        // goes to both the manager and the state event.
        RepostReplyStruct repostReplyStruct = this.replyStruct;
        if (repostReplyStruct != null) {
            replyId = repostReplyStruct.getReplyId();
        }
        // aweme must be non-null, since getAid is called on it without a check.
        String aid = aweme.getAid();
        RepostInteractManager.updateLikeState(this.actionType, aid, replyText, replyId, this.liked);

        String awemeId = aweme.getAid();
        // setState receives a reducer, not a new state, so the like event is applied on top of
        // whatever state is current when the view model runs it.
        vm.setState(new RepostStateUpdater(actionType, awemeId, replyText, replyId, liked));

        RepostEventTracker.trackRepostDiggApi(0);
        TraceLogger.end("RepostSyncViewModel@ea3b.diggRepost$2");
    }
}
