/*
 * Coroutine body that refreshes the play-fun view of the captured AdPlayFunAssem inside a trace
 * section. invoke builds a fresh instance through create and runs invokeSuspend right away with
 * Unit. The body has no suspension point, so it completes in one step and returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.commercialize.feed.assem.playfun.AdPlayFunAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.commercialize.feed.assem.playfun.AdPlayFunAssem$captionToggleChangeListener$1$1", f = "AdPlayFunAssem.kt", l = {}, m = "invokeSuspend")
public final class CaptionToggleChangeCoroutine extends SuspendLambdaBase implements Function2 {

    public final AdPlayFunAssem assem;

    public CaptionToggleChangeCoroutine(AdPlayFunAssem assem, CoroutineContinuation<? super CaptionToggleChangeCoroutine> continuation) {
        // Arity 2 matches the two-argument Function2 call: an input value and the continuation.
        super(2, (CoroutineContinuation) continuation);
        this.assem = assem;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        // Each start gets its own instance sharing the same assem, so separate runs keep no
        // coroutine state in common.
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new CaptionToggleChangeCoroutine(assem, (CoroutineContinuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is ignored beyond being handed to create; the body always resumes
        // with Unit.
        return ((CaptionToggleChangeCoroutine) (Object) create(obj, (CoroutineContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceSection.begin("AdPlayFunAssem@ff85.captionToggleChangeListener$1$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // Throws if the resumed result holds a failure, so a failed earlier step never reaches the
        // refresh.
        ResultUtils.throwOnFailure(result);
        this.assem.getPlayFunView().refresh();

        Unit unit = Unit.INSTANCE;
        TraceSection.end("AdPlayFunAssem@ff85.captionToggleChangeListener$1$1");
        return unit;
    }
}
