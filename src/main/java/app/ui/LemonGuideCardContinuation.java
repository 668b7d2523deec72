/*
 * A coroutine body that recomputes the guide card's margins by calling updateMargins on the
 * captured LemonGuideCardComponent inside a trace section, then returns Unit. invoke goes through
 * create, so each run gets a new instance bound to the same component.
 */
package app.ui;

import com.ss.android.ugc.aweme.lemon.feed.component.LemonGuideCardComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.lemon.feed.component.LemonGuideCardComponent$doAdaption$1", f = "LemonGuideCardComponent.kt", l = {}, m = "invokeSuspend")
public final class LemonGuideCardContinuation extends SuspendLambda implements Function2 {
    // Shared with every copy that create makes; the body only calls into it.
    public final LemonGuideCardComponent this$0;

    public LemonGuideCardContinuation(LemonGuideCardComponent lemonGuideCardComponent, Continuation<? super LemonGuideCardContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = lemonGuideCardComponent;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((LemonGuideCardContinuation) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LemonGuideCardContinuation(this.this$0, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("LemonGuideCardComponent@265f.doAdaption$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // A failed resume value is rethrown before any margins change.
        ResultKt.throwOnFailure(obj);
        // Runs on whatever dispatcher launched the coroutine, because this body never suspends.
        this.this$0.updateMargins();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("LemonGuideCardComponent@265f.doAdaption$1");
        return unit;
    }
}
