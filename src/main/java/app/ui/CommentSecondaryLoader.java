/*
 * Starts a secondary comment load for a comment and reports the load event. It marks the callback
 * as loading, gets the load's live data, and attaches a PinEventObserver bound to the lifecycle
 * owner. It then reports the load with author and video ids taken from the aweme.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.ss.android.ugc.aweme.comment.model.Comment;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;

import kotlin.jvm.functions.Function1;

public final class CommentSecondaryLoader {
    public static final CommentSecondaryLoader INSTANCE = new CommentSecondaryLoader();

    public static void observeSecondaryLoad(LifecycleOwner lifecycleOwner, Comment comment, CommentLoadCallback2 callback, boolean refresh, Aweme aweme, Function1 onReplyListLoaded, MutableListState listState, Fragment fragment, String eventSource) {
        // Set before fetching the data, so it stays set if the early return below is taken.
        callback.setSecondaryLoading(true);
        LiveData loadData = callback.getLoadData(refresh);

        // No live data means no observer and no report.
        if (loadData == null) {
            return;
        }

        Observer pinEventObserver = new PinEventObserver(comment, listState, callback, onReplyListLoaded, fragment, loadData, lifecycleOwner, aweme, eventSource);

        // LiveData stops delivering to this observer once the lifecycle owner is destroyed.
        loadData.observe(lifecycleOwner, pinEventObserver);
        Comment currentComment = callback.getComment();

        String authorUid = null;
        if (aweme != null) {
            authorUid = AwemeExtKt.getAuthorUid(aweme);
        }
        // A null aweme, author uid or aid each become an empty string, so the report never gets
        // nulls.
        String aid = "";
        if (authorUid == null) {
            authorUid = "";
        }
        if (aweme != null) {
            String awemeAid = aweme.getAid();
            if (awemeAid != null) {
                aid = awemeAid;
            }
        }

        // The reported comment comes from the callback, not from the comment parameter.
        EventReporter41.reportCommentLoad(true, currentComment, eventSource, authorUid, aid);
    }
}
