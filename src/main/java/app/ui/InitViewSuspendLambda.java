/*
 * Coroutine body that makes the scene show its fallback animation. create builds a fresh instance
 * bound to the same scene for each run, and invoke creates one and runs its body with Unit. The
 * body passes the incoming result to throwOnFailure, calls showFallbackAnimation and completes
 * with Unit, with trace begin and end around it. It never suspends.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.album.EPAICreateSelectMaterialScene;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.shortvideo.album.EPAICreateSelectMaterialScene$initView$3$2", f = "EPAICreateSelectMaterialScene.kt", l = {}, m = "invokeSuspend")
public final class InitViewSuspendLambda extends SuspendLambdaBase implements Function2 {
    public final EPAICreateSelectMaterialScene this$0;

    public InitViewSuspendLambda(EPAICreateSelectMaterialScene scene, CoroutineContinuation<? super InitViewSuspendLambda> continuation) {
        super(2, continuation);
        this.this$0 = scene;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object value, CoroutineContinuation<?> continuation) {
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new InitViewSuspendLambda(this.this$0, (CoroutineContinuation) continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // The first argument goes to create, which ignores it; the body always starts from Unit
        // rather than a prior result.
        return ((InitViewSuspendLambda) (Object) create(object, (CoroutineContinuation) object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("EPAICreateSelectMaterialScene@65c4.initView$3$2");
        SuspendIntrinsics.coroutineSuspended();
        ResultUtils.throwOnFailure($result);
        this.this$0.showFallbackAnimation();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("EPAICreateSelectMaterialScene@65c4.initView$3$2");
        return unit;
    }
}
