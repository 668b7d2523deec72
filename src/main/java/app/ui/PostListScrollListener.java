/*
 * Routes each RecyclerView callback to one of four static handlers picked by the constructor's
 * integer, casting the shared ref field to whatever type that handler needs. State changes go to
 * kinds 0-2, which start or stop a count reporter, set a view model's isLiked value, or report a
 * gift-panel event. Offset changes go to kind 3, which starts a fragment's duration timer once.
 * Any other kind falls through to the parent listener, and a ref that does not match its kind
 * fails with ClassCastException on the first callback.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.comment.model.CommentContextSource;
import com.ss.android.ugc.aweme.comment.model.CommentContextSourceKt;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.lemon.postmode.ui.fragment.Lemon8PostCommentListFragment;
import com.ss.android.ugc.aweme.viewmodel.PostModePageViewModel;

/**
 * Scroll listener whose behaviour is selected by {@link #kindTag}.
 *
 * Kinds 0-2 handle scroll state changes (0 idle, 1 dragging, 2 settling); kind 3 handles
 * scroll offsets. Anything else delegates to the parent.
 */
public class PostListScrollListener extends ScrollListenerBase {

    /**
     * Underlying host/view-model/adapter/reporter; its Java class depends on {@link #kindTag}.
     */
    public Object ref;

    /**
     * Selects which placement of this listener is active.
     */
    public final int kindTag;

    /**
     * Nothing checks that ref matches kindTag here; the cast happens only inside the handler when
     * the first scroll callback arrives.
     */
    public PostListScrollListener(Object ref, int kindTag) {
        this.ref = ref;
        this.kindTag = kindTag;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Kind 3 has no state-change handler, so its state changes go to the parent; likewise
        // kinds 0-2 send offset changes to the parent below.
        switch (kindTag) {
            case 0:
                toggleCountReporter(this, recyclerView, newState);
                return;
            case 1:
                updateIsLiked(this, recyclerView, newState);
                return;
            case 2:
                reportGiftPanelOpen(this, recyclerView, newState);
                return;
            default:
                super.onScrollStateChanged(recyclerView, newState);
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        switch (kindTag) {
            case 3:
                startDurationTimer(this, recyclerView, dx, dy);
                return;
            default:
                super.onScrolled(recyclerView, dx, dy);
        }
    }

    /** kind 0: stops the reporter on IDLE, starts it otherwise. */
    public static final void toggleCountReporter(PostListScrollListener listener, RecyclerView recyclerView, int newState) {
        // Only the idle state stops the reporter. Dragging, settling and any other value all start
        // it, so start() runs again when a drag turns into a fling, and the reporter keeps running
        // until the list comes to rest.
        switch (newState) {
            case 0:
                ((CountReporter) listener.ref).stop();
                return;
            case 1:
            case 2:
                ((CountReporter) listener.ref).start();
                return;
            default:
                ((CountReporter) listener.ref).start();
        }
    }

    /** kind 1: sets the flag to false on IDLE and to true on DRAGGING. */
    public static final void updateIsLiked(PostListScrollListener listener, RecyclerView recyclerView, int newState) {
        // Settling and other states leave the value unchanged, so after a fling it stays true from
        // the drag until the list reaches idle.
        switch (newState) {
            case 0:
                ((PostModePageViewModel) listener.ref).isLiked.setValue(Boolean.FALSE);
                return;
            case 1:
                ((PostModePageViewModel) listener.ref).isLiked.setValue(Boolean.TRUE);
                return;
            default:
        }
    }

    /** kind 2: reports the vertical_scroll_gift_panel event when the list starts settling. */
    public static final void reportGiftPanelOpen(PostListScrollListener listener, RecyclerView recyclerView, int newState) {
        // Only settling (2) reports. Idle returns at once and dragging falls through without doing
        // anything, so a drag released without a fling (1 then 0) sends nothing, while each fling
        // sends the event once.
        if (newState == 0) {
            return;
        }
        if (newState == 2) {
            GiftPagerAdapter adapter = (GiftPagerAdapter) listener.ref;
            ParamsBuilder builder = new ParamsBuilder();
            // Each field falls back to "" when its lookup gives null, so all three keys are always
            // put. For example, if the comment source has no aweme, the event is sent with
            // group_id "" and author_id "".
            String enterFrom = CommentContextSourceKt.enterFrom(adapter.getCommentSource());
            builder.putSanitized("enter_from", enterFrom != null ? enterFrom : "");
            CommentContextSource commentSource2 = adapter.getCommentSource();
            Aweme aweme;
            String aid;
            // The assignments inside the condition run left to right and stop at the first null,
            // so aid is only read from a non-null aweme.
            if (commentSource2 == null || (aweme = CommentContextSourceKt.aweme(commentSource2)) == null
                    || (aid = aweme.getAid()) == null) {
                aid = "";
            }
            builder.putSanitized("group_id", aid);
            CommentContextSource commentSource3 = adapter.getCommentSource();
            String authorUid = null;
            if (commentSource3 != null) {
                Aweme authorAweme = CommentContextSourceKt.aweme(commentSource3);
                if (authorAweme != null) {
                    authorUid = AwemeExtKt.getAuthorUid(authorAweme);
                }
            }
            builder.putSanitized("author_id", authorUid != null ? authorUid : "");
            EventTracker43.trackEventAll("vertical_scroll_gift_panel", builder.params);
        }
    }

    /** kind 3: starts the fragment's duration timer if not already running. */
    public static final void startDurationTimer(PostListScrollListener listener, RecyclerView recyclerView, int dx, int dy) {
        DurationTimer durationTimer =
                ((Lemon8PostCommentListFragment) listener.ref).getPostViewModel().durationTimer;
        // A startTime of zero or less means the timer is not running. The first scroll callback
        // starts it, and later callbacks do nothing while startTime stays positive.
        if (durationTimer != null && durationTimer.startTime <= 0L) {
            durationTimer.startTime = System.currentTimeMillis();
            durationTimer.onStart();
        }
    }
}
