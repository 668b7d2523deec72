/*
 * Coroutine body that asks the feed skylight common service to mark a user as disliked, using the
 * stored type and userId, then builds a string of the boolean outcome. invoke makes a fresh
 * instance through create and runs invokeSuspend directly with Unit, so the body runs to
 * completion without suspending.
 */
package app.ui;

import com.ss.android.ugc.aweme.service.IFeedSkylightCommonService;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.ContinuationImpl;

@DebugMetadata(c = "com.ss.android.ugc.aweme.story.avatar.StoryUserRelationServiceImpl$markDislike$1", f = "StoryUserRelationServiceImpl.kt", l = {}, m = "invokeSuspend")
public final class MarkDislikeAction extends SuspendLambda implements Function2 {
    public final String userId;
    public final int type;

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("StoryUserRelationServiceImpl@f7e1.markDislike$1");
        CoroutineSingletons.getCoroutineSuspended();
        // A failed resume value throws here, before the service is called.
        ResultUtils.throwOnFailure(value);
        IFeedSkylightCommonService service = FeedServiceProvider.INSTANCE.getSkylightCommonService();
        boolean success = service.markDislike(this.type, this.userId);
        StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("markDislike: success=").append(success));
        Unit unit = Unit.LIZ;
        TraceLogger.end("StoryUserRelationServiceImpl@f7e1.markDislike$1");
        return unit;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ContinuationImpl) create(p1, (Continuation) p2)).invokeSuspend(Unit.LIZ);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // The constructor takes type first and userId second, the reverse of the field order.
        return (Continuation<Unit>) (Continuation) new MarkDislikeAction(this.type, this.userId, continuation);
    }

    // Arity 2 matches Function2.
    public MarkDislikeAction(int i, String str, Continuation continuation) {
        super(2, continuation);
        this.userId = str;
        this.type = i;
    }
}
