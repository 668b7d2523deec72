/*
 * Suspend lambda behind the post-mode footer signup button. invoke builds a fresh instance with
 * the given completion and runs its body at once. The body points ActiveLoginCommentHelper at this
 * cell, registers the helper as login listener and starts login, bracketed by trace markers.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.commentv2.commentlist.powercell.PostModeFullPageStatusFooterCell;
import com.ss.android.ugc.aweme.service.proactive.IActiveLoginCommentService;

import java.lang.ref.WeakReference;

import kotlin.Unit;

@CoroutineMetadata(c = "com.ss.android.ugc.aweme.commentv2.commentlist.powercell.PostModeFullPageStatusFooterCell$attachSignupButton$1$1", f = "PostPodeFullPageStatusFooterCell.kt", l = {}, m = "invokeSuspend")
public final class PostModeSignupLambda extends SuspendLambdaBase implements ThreeArgCallback {
    public final PostModeFullPageStatusFooterCell cell;

    public PostModeSignupLambda(PostModeFullPageStatusFooterCell cell, SuspendContinuation<? super PostModeSignupLambda> continuation) {
        // Arity 3 matches invoke, whose first two arguments are ignored.
        super(3, (SuspendContinuation) continuation);
        this.cell = cell;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        SuspendContinuation completion = (SuspendContinuation) obj3;
        // Each call runs on a new instance with Unit as input, so no state carries over between
        // calls.
        return new PostModeSignupLambda(this.cell, completion).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("PostModeFullPageStatusFooterCell@19b1.attachSignupButton$1$1");
        SuspendMarkers.getCoroutineSuspended();
        // Throws again if the input result holds a failure.
        ResultUtils.throwOnFailure(obj);
        ActiveLoginCommentHelper helper = ActiveLoginCommentHelper.INSTANCE;
        Context context;
        // Holds the activity only weakly, so the login flow does not keep it alive; the reference
        // is null when the cell has no context.
        WeakReference activityRef = new WeakReference<>((context = this.cell.getContext()) != null ? ActivityResolver2.resolveActivity(context) : null);
        this.cell.getContext();
        // Must be set before login starts so the helper's result goes to this cell.
        ActiveLoginCommentHelper.stateCallback = this.cell;
        IActiveLoginCommentService loginService = ActiveLoginCommentHelper.loginService;
        // The listener is the helper singleton, which forwards to stateCallback and then clears
        // it.
        loginService.registerLoginResultListener(helper);
        loginService.startLogin(activityRef, ActiveLoginCommentHelper.loginSource);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("PostModeFullPageStatusFooterCell@19b1.attachSignupButton$1$1");

        return unit;
    }
}
