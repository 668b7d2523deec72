/*
 * Runnable that binds comment actions for a video item inside a named trace section. It obtains a
 * comment service, the assem's host activity, the item, its event type and an optional page
 * parameter, then passes them all to bindCommentAction. Throwables that the exception filter marks
 * as ignorable are swallowed; any other throwable is rethrown.
 */
package app.ui;

import com.ss.android.ugc.aweme.comment.services.CommentService;
import com.ss.android.ugc.aweme.feed.assem.videocomment.VideoCommentAssem;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.BaseFeedPageParams;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;

public final class CommentBindTask implements Runnable {
    public final VideoCommentAssem assem;
    public final VideoItemParams params;

    public CommentBindTask(VideoCommentAssem videoCommentAssem, VideoItemParams videoItemParams) {
        this.assem = videoCommentAssem;
        this.params = videoItemParams;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TraceSection.begin("VideoCommentAssem@5078.onBind$1");
        try {
            CommentService.Companion.getClass();
            CommentService commentService = CommentServiceFactory.create();
            HostActivity activityOf = FragmentUtils.activityOf(this.assem);
            Aweme aweme = this.params.getAweme();
            String str = this.params.mEventType;
            BaseFeedPageParams baseFeedPageParams = this.params.baseFeedPageParams;
            // The page parameter is null when the item has no base feed page params.
            commentService.bindCommentAction(activityOf, aweme, str, baseFeedPageParams != null ? baseFeedPageParams.param : null);
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldIgnore(th)) {
                throw th;
            }
        }
        // Reached only after success or after an ignored throwable.
        TraceSection.end("VideoCommentAssem@5078.onBind$1");
    }
}
