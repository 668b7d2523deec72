/*
 * Runs as a two-argument suspend task that posts one of two tips, chosen by a shared boolean
 * result. The constructor keeps a mutable BooleanHolder, a poster and a parameter map. create
 * copies these three values into a new instance tied to the completion continuation, and invoke
 * runs that copy's invokeSuspend at once with Unit. The flag is read only when invokeSuspend runs,
 * so the value written to the holder before that moment decides which tip is shown.
 */
package app.ui;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.ContinuationBase;

@CoroutineDebugInfo(c = "com.bytedance.android.live.effect.schema.EffectSchemaDispatchCenter$setBeauty$1$2", f = "EffectSchemaDispatchCenter.kt", l = {}, m = "invokeSuspend")
public final class BeautyResultTips extends SuspendTask implements Function2 {
    public final BooleanHolder succeeded;
    public final BackgroundPoster poster;
    public final Map<String, String> params;

    public BeautyResultTips(BooleanHolder booleanHolder, BackgroundPoster backgroundPoster, Map<String, String> map, SuspendContinuation<? super BeautyResultTips> continuation) {
        super(2, (SuspendContinuation) continuation);
        this.succeeded = booleanHolder;
        this.poster = backgroundPoster;
        this.params = map;
    }

    @Override
    public final SuspendContinuation<Unit> create(Object obj, SuspendContinuation<?> completion) {
        return (SuspendContinuation<Unit>) (SuspendContinuation) new BeautyResultTips(this.succeeded, this.poster, this.params, (SuspendContinuation) completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ContinuationBase) (Object) create(obj, (SuspendContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The same label opens and closes the timing log around the body.
        TimeLogger.log("EffectSchemaDispatchCenter@53fc.setBeauty$1$2");
        CoroutineMarkers.getSuspended();
        // A failure carried in the resumed value is rethrown here, before any tip is posted.
        ResultChecks.throwOnFailure(obj);
        // A true flag posts the params value under "success_tips", and a false flag posts the one
        // under "fail_tips". If the key is absent, Map.get passes null to post.
        if (this.succeeded.element) {
            BackgroundPoster.post(this.params.get("success_tips"));
        } else {
            BackgroundPoster.post(this.params.get("fail_tips"));
        }
        Unit unit = Unit.INSTANCE;
        TimeLogger.on("EffectSchemaDispatchCenter@53fc.setBeauty$1$2");
        return unit;
    }
}
