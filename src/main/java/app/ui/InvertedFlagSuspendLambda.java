/*
 * Coroutine body that returns the negation of its boolean argument as a boxed value, traced under
 * a fixed label. create stores the argument in flag on a fresh instance, and invoke runs that
 * instance at once, so an argument of true yields false and false yields true.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@SuspendDebugMetadata(c = "com.ss.android.ugc.tools.chat.message.component.AiChatMessageFeatureComponent$init$3$1", f = "AiChatMessageFeatureComponent.kt", l = {}, m = "invokeSuspend")
public final class InvertedFlagSuspendLambda extends BaseSuspendLambda implements Function2 {
    // Only create sets this; on an instance not built through create it keeps the default false,
    // and the body would return true.
    public boolean flag;

    public InvertedFlagSuspendLambda(SuspendContinuation<? super InvertedFlagSuspendLambda> continuation) {
        super(2, (SuspendContinuation) continuation);
    }

    @Override
    public final SuspendContinuation<Unit> create(Object obj, SuspendContinuation<?> continuation) {
        InvertedFlagSuspendLambda invertedFlagSuspendLambda = new InvertedFlagSuspendLambda((SuspendContinuation) continuation);
        invertedFlagSuspendLambda.flag = ((Boolean) obj).booleanValue();
        return (SuspendContinuation) invertedFlagSuspendLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Unboxing needs a non-null Boolean: null throws NullPointerException and any other type
        // throws ClassCastException.
        boolean booleanValue = (Boolean) obj;
        SuspendContinuation continuation = (SuspendContinuation) obj2;
        return ((InvertedFlagSuspendLambda) (Object) create(Boolean.valueOf(booleanValue), continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AiChatMessageFeatureComponent@a7b8.init$3$1");
        SuspendIntrinsics.coroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        Object valueOf = Boolean.valueOf(!this.flag);
        TraceLogger.end("AiChatMessageFeatureComponent@a7b8.init$3$1");
        return valueOf;
    }
}
