/*
 * Two-argument suspend lambda that takes a feed-ready Boolean and returns it unchanged after
 * building a status string. invoke unboxes the flag and boxes it again, and create makes a new
 * instance bound to the continuation. invokeSuspend then runs at once with no suspension point,
 * between begin and end trace markers.
 */
package app.ui;

import app.coroutines.BaseSuspendImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.journey.step.interestselector.BaseInterestSelectionComponent$showBottomSkipWithAnimation$1$1$1", f = "BaseInterestSelectionComponent.kt", l = {}, m = "invokeSuspend")
public final class FeedReadyStatusLogger extends SuspendLambda implements Function2 {
    public boolean feedReady;

    public FeedReadyStatusLogger(Continuation<? super FeedReadyStatusLogger> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A null argument throws NullPointerException on unboxing.
        boolean booleanValue = (Boolean) obj;
        Continuation continuation = (Continuation) obj2;
        return ((BaseSuspendImpl) (Object) create(Boolean.valueOf(booleanValue), continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        FeedReadyStatusLogger logger = new FeedReadyStatusLogger((Continuation) continuation);
        // Copies the flag into the new instance so each call keeps its own value.
        logger.feedReady = (Boolean) obj;
        return (Continuation<Unit>) (Continuation) logger;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("BaseInterestSelectionComponent@f1ee.showBottomSkipWithAnimation$1$1$1");
        SuspendIntrinsics.coroutineSuspended();
        // Rethrows any failure in the resume value before the flag is read.
        ResultUtils.throwOnFailure(obj);
        boolean ready = this.feedReady;
        StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("feedReadyStatus: ").append(ready));
        int level = LogConfig.level;
        // Returns the same flag it received, boxed; for example, true in gives true out.
        Boolean result = ready;
        TraceLogger.end("BaseInterestSelectionComponent@f1ee.showBottomSkipWithAnimation$1$1$1");
        return result;
    }
}
