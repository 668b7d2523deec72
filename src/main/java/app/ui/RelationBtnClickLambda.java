/*
 * Coroutine body run when the relation button in an upvote panel cell is clicked; it logs an IM
 * click event for the cell's aweme. It reads the event type, mob tag, the user's follow state and
 * the upvote struct from the view holder. It turns the follow state into a status label and calls
 * trackRepostPanelIm. Both return paths close the trace section opened at the start and return
 * false.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.profile.model.User;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.ss.android.ugc.aweme.upvote.detail.panel.PanelCellBtnManager$showRelationBtn$1$2", f = "PanelCellBtnManager.kt", l = {}, m = "invokeSuspend")
public final class RelationBtnClickLambda extends SuspendLambda implements Function1 {
    public final UpvoteItemViewHolder panelState;

    public RelationBtnClickLambda(UpvoteItemViewHolder upvoteItemViewHolder, Continuation<? super RelationBtnClickLambda> continuation) {
        super(1, (Continuation) continuation);
        panelState = upvoteItemViewHolder;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> continuation) {
        // create binds a fresh instance to the same view holder; invoke builds one and runs its
        // body with Unit.
        return (Continuation<Unit>) (Continuation) new RelationBtnClickLambda(panelState, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((RelationBtnClickLambda) (Object) create((Continuation<?>) (Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("PanelCellBtnManager@6d4e.showRelationBtn$1$2");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed incoming result is rethrown here; the body has no suspension points.
        ResultKt.throwOnFailure(obj);

        Aweme aweme = panelState.aweme;
        // Without an aweme nothing is tracked, but the trace section is still closed.
        if (aweme == null) {
            Boolean ret = false;
            TraceLogger.end("PanelCellBtnManager@6d4e.showRelationBtn$1$2");
            return ret;
        }
        final String eventType = panelState.getEventType();
        final String mob_tag = panelState.mobTag;

        User user = panelState.getUser();
        Integer followStatus = user != null ? Boxing.boxInt(user.getFollowStatus()) : null;
        User user1 = panelState.getUser();
        Integer followerStatus = user1 != null ? Boxing.boxInt(user1.getFollowerStatus()) : null;

        // Label precedence: a plane user gives plane, else follow status 4 gives follow_requested,
        // else follower status 1 gives follow_back, else the label stays empty.
        String repostFollowStatus = "";
        User user2 = panelState.getUser();
        boolean isPlane = user2 != null && UpvoteListUtils.isPlaneUser(user2);
        if (isPlane) {
            repostFollowStatus = "plane";
        } else if (followStatus != null && followStatus == 4) {
            repostFollowStatus = "follow_requested";
        } else if (followerStatus != null && followerStatus == 1) {
            repostFollowStatus = "follow_back";
        }

        // A null mob tag is sent as an empty string, and the upvote struct is null when the holder
        // has no item.
        RepostEventTracker.INSTANCE.trackRepostPanelIm(eventType, mob_tag != null ? mob_tag : "", "click", repostFollowStatus, aweme, panelState.item != null ? panelState.item.upvote : null);
        Boolean ret = false;
        TraceLogger.end("PanelCellBtnManager@6d4e.showRelationBtn$1$2");
        return ret;
    }
}
