/*
 * Coroutine body that opens the cameo draft detail route, passing the cameo draft and the AIGC
 * draft's entrance info as route parameters. create rebinds the captured context, AIGC draft and
 * cameo draft to a new continuation, and invoke runs that copy at once with Unit.LIZ. The body
 * does not suspend and always returns Unit.LIZ.
 */
package app.ui;

import android.content.Context;

import com.bytedance.router.SmartRoute;
import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.aikit.api.common.AIGCDraft;
import com.ss.android.ugc.aweme.aikit.api.common.task.CameoDraft;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import excluded.ContinuationImpl;

@DebugInfo(c = "com.ss.android.ugc.aweme.aigc.NavigateServiceImpl$realNavigateCameoPreview$2", f = "NavigateServiceImpl.kt", l = {}, m = "invokeSuspend")
public final class RealNavigateCameoPreviewContinuation extends SuspendLambda implements Function2 {
    public final Context context;
    public final CameoDraft cameoDraft;
    public final AIGCDraft draft;

    // The constructor takes the AIGC draft before the cameo draft, while the fields are listed the
    // other way round; create passes them in this constructor order.
    public RealNavigateCameoPreviewContinuation(Context context, AIGCDraft draft, CameoDraft cameoDraft, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.cameoDraft = cameoDraft;
        this.draft = draft;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        Context context = this.context;
        CameoDraft cameoDraft = this.cameoDraft;
        return (Continuation<Unit>) (Continuation) new RealNavigateCameoPreviewContinuation(context, this.draft, cameoDraft, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ContinuationImpl) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.LIZ);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("NavigateServiceImpl@832b.realNavigateCameoPreview$2");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        // Both parameters are attached to the route before open is called.
        SmartRoute route = SmartRouter.buildRoute(this.context, "//cameo/profile/draft_detail");
        route.withParam("cameo_draft", this.cameoDraft);
        // draft is dereferenced here, so a null draft throws before the route opens.
        route.withParam("aigc_entrance_info", this.draft.getAigcEntranceInfo());
        route.open();
        // Unit.LIZ is returned whether or not the route finds a page; no result comes back from
        // open.
        Unit unit = Unit.LIZ;
        TraceLogger.end("NavigateServiceImpl@832b.realNavigateCameoPreview$2");
        return unit;
    }
}
