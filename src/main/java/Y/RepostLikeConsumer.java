/*
 * Two callbacks for a repost like click, each built with the view model, a like flag, the list
 * item and the video. Both run the same steps: they set the model's liked flag to false, call
 * updateUpvote with the opposite of the captured like flag for the item and the video's aid, and
 * report through RepostEventTracker.trackRepostDiggApi(0). Only their trace tags differ, and the
 * delivered result is never read.
 */
package Y;

import common.Consumer2;
import common.RepostEventTracker;
import app.ui.RepostListItem2;
import app.ui.TraceLogger;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.upvote.detail.panel.RepostLikeViewModel;

// RepostLikeViewModel.handleRepostLikeClick callbacks

public class RepostLikeConsumer implements Consumer2 {

    public final int kind;
    public Object model;
    public boolean like;
    public Object source;
    public Object aweme;

    public RepostLikeConsumer(RepostLikeViewModel model,
                                boolean like,
                                RepostListItem2 source,
                                Aweme aweme,
                                int kind) {
        this.kind = kind;
        this.model = model;
        this.like = like;
        this.source = source;
        this.aweme = aweme;
    }

    @Override
    public final void accept(Object result) {
        switch (kind) {
            case 0:
                acceptFirstClick(this, result);
                break;
            case 1:
                acceptSecondClick(this, result);
                break;
            default:
                break;
        }
    }

    // Clears model.liked, passes the inverted like flag to model.updateUpvote,
    // then reports through RepostEventTracker.trackRepostDiggApi.
    public static final void acceptFirstClick(RepostLikeConsumer self, Object runtimeValue) {
        String tag = "RepostLikeViewModel@7a3b.handleRepostLikeClick$2";
        TraceLogger.begin(tag);
        RepostLikeViewModel model = (RepostLikeViewModel) self.model;
        boolean liked = false;
        model.liked = liked;
        // Example: a consumer built with like true calls updateUpvote(false, ...), and one built
        // with like false calls updateUpvote(true, ...).
        boolean upvoteState = !self.like;
        RepostListItem2 source = (RepostListItem2) self.source;
        Aweme aweme = (Aweme) self.aweme;
        // The aweme must not be null here. getAid is called after liked has already been cleared,
        // so a null aweme leaves liked false without any upvote update or tracking.
        String aid = aweme.getAid();
        model.updateUpvote(upvoteState, source, aid);
        RepostEventTracker.INSTANCE.getClass();
        RepostEventTracker.trackRepostDiggApi(0);
        TraceLogger.end(tag);
    }

    // Same handling as acceptFirstClick, traced under the $4 tag.
    public static final void acceptSecondClick(RepostLikeConsumer self, Object runtimeValue) {
        String tag = "RepostLikeViewModel@7a3b.handleRepostLikeClick$4";
        TraceLogger.begin(tag);
        RepostLikeViewModel model = (RepostLikeViewModel) self.model;
        model.liked = false;
        boolean upvoteState = !self.like;
        RepostListItem2 source = (RepostListItem2) self.source;
        Aweme aweme = (Aweme) self.aweme;
        // Same precondition as in acceptFirstClick: liked is already false when this call needs a
        // non-null aweme.
        String aid = aweme.getAid();
        model.updateUpvote(upvoteState, source, aid);
        RepostEventTracker.INSTANCE.getClass();
        RepostEventTracker.trackRepostDiggApi(0);
        TraceLogger.end(tag);
    }
}
