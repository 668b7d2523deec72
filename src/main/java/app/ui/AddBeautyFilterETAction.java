/*
 * Coroutine body that reads the JSON parameter stored under key 4 in the data holder, applies it
 * to the event parameters when it is non-empty, then runs the completion callback. invoke builds a
 * fresh instance through create for each call and runs invokeSuspend at once. The body has no
 * suspension point, so it finishes in one pass between its trace markers.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.sticker.EffectET$addBeautyFilterApplyETData$1", f = "EffectET.kt", l = {}, m = "invokeSuspend")
public final class AddBeautyFilterETAction extends SuspendLambda implements Function2 {
    public final RecordComponentHost2 dataHolder;
    public final EventParams7 eventParams;
    public final Function0<Unit> onComplete;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("EffectET@c9c7.addBeautyFilterApplyETData$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        String jsonParam = this.dataHolder.getJsonParam(4);
        // An empty or missing parameter only skips the apply step; it does not skip the callback
        // below.
        if (StringExtensions.isNotEmpty(jsonParam)) {
            this.dataHolder.applyJsonParams(this.eventParams, jsonParam);
        }
        // Runs whether or not anything was applied, so the caller is notified in both cases.
        this.onComplete.invoke();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("EffectET@c9c7.addBeautyFilterApplyETData$1");
        return unit;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is ignored by create; only the continuation is carried into the new
        // instance.
        return ((AddBeautyFilterETAction) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public AddBeautyFilterETAction(RecordComponentHost2 recordDataHolder, EventParams7 eventParams, Function0<Unit> function0, Continuation<? super AddBeautyFilterETAction> continuation) {
        super(2, (Continuation) continuation);
        this.dataHolder = recordDataHolder;
        this.eventParams = eventParams;
        this.onComplete = function0;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The copy shares the same holder, params and callback, so repeated invocations all act on
        // the same objects.
        return (Continuation<Unit>) (Continuation) new AddBeautyFilterETAction(this.dataHolder, this.eventParams, this.onComplete, (Continuation) continuation);
    }
}
