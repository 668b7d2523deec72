/*
 * Coroutine body that takes the JSON parameter under key 3 from the data holder, hands it back to
 * the holder together with the event parameters when it is not empty, and then calls the
 * completion callback. Each call to invoke first makes a new instance with create and then runs it
 * directly. The body never suspends and runs start to end between the trace begin and end markers.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.sticker.EffectET$addEffectApplyETData$1", f = "EffectET.kt", l = {}, m = "invokeSuspend")
public final class AddEffectETAction extends SuspendLambda implements Function2 {
    public final RecordComponentHost2 dataHolder;
    public final EventParams7 eventParams;
    public final Function0<Unit> onComplete;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("EffectET@c9c7.addEffectApplyETData$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        String jsonParam = this.dataHolder.getJsonParam(3);
        // With an empty value nothing is applied, but execution still falls through to the
        // callback.
        if (StringExtensions.isNotEmpty(jsonParam)) {
            this.dataHolder.applyJsonParams(this.eventParams, jsonParam);
        }
        // Always reached unless an earlier step throws, so completion is signalled even when no
        // parameter was found.
        this.onComplete.invoke();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("EffectET@c9c7.addEffectApplyETData$1");
        return unit;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // create ignores its first argument, so the new instance depends only on the captured
        // fields and the continuation.
        return ((AddEffectETAction) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public AddEffectETAction(RecordComponentHost2 recordDataHolder, EventParams7 eventParams, Function0<Unit> function0, Continuation<? super AddEffectETAction> continuation) {
        super(2, (Continuation) continuation);
        this.dataHolder = recordDataHolder;
        this.eventParams = eventParams;
        this.onComplete = function0;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new AddEffectETAction(this.dataHolder, this.eventParams, this.onComplete, (Continuation) continuation);
    }
}
