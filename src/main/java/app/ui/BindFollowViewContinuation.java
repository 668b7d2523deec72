/*
 * A suspend lambda bound to a comment title/description cell's follow view. Each run reports a
 * click_follow event carrying the cell's comment context source and returns false. create builds a
 * fresh copy for each completion, and invoke runs that copy's invokeSuspend with Unit, so one
 * instance can start many runs. Trace begin and end markers bracket every run.
 */
package app.ui;

import com.ss.android.ugc.aweme.comment.model.CommentContextSource;
import com.ss.android.ugc.aweme.commentv2.commentlist.powercell.TitleDescCell;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.ss.android.ugc.aweme.commentv2.commentlist.powercell.TitleDescCell$bindFollowView$1", f = "TitleDescCell.kt", l = {}, m = "invokeSuspend")
public final class BindFollowViewContinuation extends SuspendLambda implements Function1 {
    public final TitleDescCell cell;

    public BindFollowViewContinuation(TitleDescCell cell, Continuation<? super BindFollowViewContinuation> completion) {
        super(1, (Continuation) completion);
        this.cell = cell;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> completion) {
        return (Continuation) new BindFollowViewContinuation(this.cell, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object object) {
        return ((BindFollowViewContinuation) create((Continuation) object)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("TitleDescCell@186d.bindFollowView$1");
        CoroutineSingletons.getCoroutineSuspended();
        // A failed incoming result is rethrown here, before the event is tracked.
        ResultUtils.throwOnFailure(result);
        EventTracker18 eventTracker18 = EventTracker18.INSTANCE;
        CommentContextSource contextSource = this.cell.getContextSource();
        // Dereferences INSTANCE only; the tracking call that follows is static.
        eventTracker18.getClass();
        // Logs the follow click; the lambda itself always yields false.
        EventTracker18.trackEvent(contextSource, "click_follow");
        Boolean valueOf = Boolean.valueOf(false);
        TraceLogger.end("TitleDescCell@186d.bindFollowView$1");
        return valueOf;
    }
}
