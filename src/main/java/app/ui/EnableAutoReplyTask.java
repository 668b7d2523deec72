/*
 * Coroutine block that turns auto reply on for the captured activity by calling
 * setAutoReplyEnabled(true) and then completes with Unit, wrapped in trace markers. create copies
 * the activity into a fresh instance tied to the new continuation. invoke runs that instance's
 * body immediately, so each call sets the flag once without suspending.
 */
package app.ui;

import com.ss.android.ugc.aweme.commercialize.ba.impl.automessage.ui.activity.BaAutoReplyEditActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.commercialize.ba.impl.automessage.ui.activity.BaAutoReplyEditActivity$submitKeywordMessage$2$1$1$2", f = "BaAutoReplyEditActivity.kt", l = {}, m = "invokeSuspend")
public final class EnableAutoReplyTask extends SuspendLambda implements Function2 {
    // Target whose auto-reply setting is switched on; final and shared with copies made by create.
    public final BaAutoReplyEditActivity activity;

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("BaAutoReplyEditActivity@7146.submitKeywordMessage$2$1$1$2");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A resume that carries a failure is rethrown, so the setting is left unchanged.
        ResultKt.throwOnFailure(result);
        // Always passes true; this block can only enable the setting, never disable it.
        activity.setAutoReplyEnabled(true);
        Unit result2 = Unit.INSTANCE;
        TraceLogger.end("BaAutoReplyEditActivity@7146.submitKeywordMessage$2$1$1$2");
        return result2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object receiver, Object completion) {
        // create is used so that the running instance keeps the same activity.
        return ((EnableAutoReplyTask) create(receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    public EnableAutoReplyTask(BaAutoReplyEditActivity activity, Continuation<? super EnableAutoReplyTask> continuation) {
        super(2, (Continuation) continuation);
        this.activity = activity;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // value is discarded; the activity reference is what must survive the copy.
        return (Continuation<Unit>) (Continuation) new EnableAutoReplyTask(activity, (Continuation) continuation);
    }
}
