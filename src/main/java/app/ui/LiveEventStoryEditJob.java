/*
 * Coroutine body that opens story editing from a live event using the stored context and intent.
 * invokeSuspend chooses the target each time it runs. When StoryEditPageGateKt reports the new
 * edit page enabled, it calls openStoryEdit with a false flag; otherwise it calls openEditor.
 * create copies both captured values into a new instance, and invoke runs that instance's body
 * immediately, with no suspension.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.ContinuationImplBase;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.live.liveevent.LiveEventOuterService$startStoryEditFromLiveEvent$1$1", f = "LiveEventOuterService.kt", l = {}, m = "invokeSuspend")
public final class LiveEventStoryEditJob extends SuspendLambdaBase implements Function2 {
    public final Context context;
    public final Intent intent;

    public LiveEventStoryEditJob(Context context, Intent intent, CoroutineContinuation<? super LiveEventStoryEditJob> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.context = context;
        this.intent = intent;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new LiveEventStoryEditJob(this.context, this.intent, (CoroutineContinuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ContinuationImplBase) create(obj, (CoroutineContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("LiveEventOuterService@2504.startStoryEditFromLiveEvent$1$1");
        CoroutineIntrinsics.getSuspendedMarker();
        ResultUtils.throwOnFailure(obj);
        // The gate is read when the body runs, not when the job is constructed, so the route
        // follows the gate's current value.
        if (StoryEditPageGateKt.isStoryNewEditPageEnabled()) {
            SchemeRouter4.getInstance().openStoryEdit(this.context, this.intent, false);
        } else {
            SchemeRouter4.getInstance().openEditor(this.context, this.intent);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("LiveEventOuterService@2504.startStoryEditFromLiveEvent$1$1");
        return unit;
    }
}
