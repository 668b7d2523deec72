/*
 * Coroutine predicate that decides whether a relation item counts as a recent contact and returns
 * a Boolean. create stores the item being tested in data, on a fresh copy bound to the same
 * source. invoke runs that copy at once, so separate calls never share data.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@SuspendMetadata(
    c = "com.ss.android.ugc.aweme.im.sharepanel.impl.relations.data.core.BaseRelationModel$recentLoader$1$1",
    f = "BaseRelationModel.kt",
    l = {},
    m = "invokeSuspend"
)
public final class RecentLoaderAction extends SuspendLambdaBase implements Function2 {
    public Object data;
    public final CacheSource6 source;

    public RecentLoaderAction(CacheSource6 receiver, CoroutineContinuation<? super RecentLoaderAction> completion) {
        super(2, (CoroutineContinuation) completion);
        this.source = receiver;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.beginSection("BaseRelationModel@f20a.recentLoader$1$1");
        CoroutineMarkers.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        Object cachedData = this.data;
        BaseRelationModel model = this.source;
        // Starts false, so anything that is not a RelationItem is never recent.
        boolean isRecent = false;
        // A recent entry needs a last message; excluded, banned or invalid groups and author-chat sessions are skipped.
        if (cachedData instanceof RelationItem) {
            RelationItem item = (RelationItem) cachedData;
            if (item instanceof GroupListItem) {
                // excludeGroupChats rejects every group before its banned or valid state is
                // checked.
                if (model.params.excludeGroupChats) {
                    Boolean excluded = isRecent;
                    // Each early return closes the trace section opened above, just as the final
                    // return does.
                    TraceLogger.endSection("BaseRelationModel@f20a.recentLoader$1$1");
                    return excluded;
                }
                GroupListItem group = (GroupListItem) item;
                if (group.getExtra().isBanned() || !group.getExtra().isValid()) {
                    Boolean invalid = isRecent;
                    TraceLogger.endSection("BaseRelationModel@f20a.recentLoader$1$1");
                    return invalid;
                }
            }
            LightInteractionInboxVo single;
            SessionExtraData extra;
            // An item is recent only if it is not a LightInteractionInboxVo whose extra marks the
            // author as supporting chat, and its last message time is above 0. A last message time
            // of 5 counts; 0 does not.
            if ((!(item instanceof LightInteractionInboxVo) || (single = (LightInteractionInboxVo) item) == null
                    || (extra = single.getExtra()) == null || !extra.isAuthorSupportChat())
                    && ((RelationItemExtra) item.getExtra()).getLastMsgCreatedAt() > 0L) {
                isRecent = true;
            }
        }
        Boolean recentPredicate = isRecent;
        TraceLogger.endSection("BaseRelationModel@f20a.recentLoader$1$1");
        return recentPredicate;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((BaseContinuation) (Object) create(obj, (CoroutineContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> completion) {
        RecentLoaderAction recentLoaderAction = new RecentLoaderAction(this.source, (CoroutineContinuation) completion);
        recentLoaderAction.data = obj;
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) recentLoaderAction;
    }
}
