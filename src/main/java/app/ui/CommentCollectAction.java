/*
 * Continuation that finishes a collect or uncollect request for a comment in a
 * CommentCollectViewHolder. When the task succeeded, it removes the comment from the holder's
 * adapter, records the status on the comment, posts a CommentCollectEvent, pushes the status to
 * the favorite service and shows a message. A cancelled or faulted task changes nothing. The trace
 * section is closed and Unit is returned in both cases.
 */
package app.ui;

import com.ss.android.ugc.aweme.comment.model.Comment;
import com.ss.android.ugc.aweme.favorites.business.comment.CommentCollectListAdapter;
import com.ss.android.ugc.aweme.favorites.business.comment.CommentCollectViewHolder;
import com.ss.android.ugc.aweme.shortvideo.sticker.comment.CommentFavoriteServiceImpl;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;

public final class CommentCollectAction<TTaskResult, TContinuationResult> implements TaskContinuation {
    public final Comment comment;
    public final int collectStatus;
    public final CommentCollectViewHolder holder;

    public CommentCollectAction(CommentCollectViewHolder commentCollectViewHolder, Comment comment, int i) {
        this.holder = commentCollectViewHolder;
        this.comment = comment;
        this.collectStatus = i;
    }

    @Override
    public final Object then(TaskExecutor9 task) {
        TraceLogger.beginSection("CommentCollectViewHolder@56cd.commentCollect$1");
        if (!task.isCancelled() && !task.isFaulted()) {
            CommentCollectListAdapter collectListAdapter = this.holder.commentCollectAdapter;
            if (collectListAdapter != null) {
                // The comment leaves the adapter list on both collect and uncollect.
                collectListAdapter.removeItem(this.comment);
            }
            // Any status other than 1 is stored on the comment as 0, while the service below
            // receives the raw value; for example, 2 gives comment 0 but service 2.
            if (this.collectStatus == 1) {
                this.comment.setCollectStatus(1);
            } else {
                this.comment.setCollectStatus(0);
            }
            EventBus2.post(new CommentCollectEvent(this.comment, this.comment.getAliasAweme()));
            CommentFavoriteServiceImpl.getInstance().updateCollectStatus(this.collectStatus, this.comment.getCid());
            this.holder.tuxToastGenerator(R.string.iu9, 0);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.endSection("CommentCollectViewHolder@56cd.commentCollect$1");
        return unit;
    }
}
