/*
 * Returns the Boolean it is invoked with, unchanged, as a suspend lambda. create unboxes the first
 * argument into the value field of a new instance bound to the continuation, invoke feeds the
 * argument and continuation to create and starts the result with Unit, and invokeSuspend returns
 * the stored flag boxed again without suspending; for example invoke(true, c) yields Boolean.TRUE.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* compiled from: MessageListComponentImpl.kt */
@DebugMetadata(c = "com.ss.android.ugc.aweme.im.messagelist.provider.MessageListComponentImpl$init$1$1", f = "MessageListComponentImpl.kt", l = {}, m = "invokeSuspend")
public final class BooleanPassthroughCoroutine extends SuspendLambda implements Function2 {
    // Filled only by create; the constructor leaves it false.
    public boolean value;

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        BooleanPassthroughCoroutine booleanPassthroughCoroutine = new BooleanPassthroughCoroutine((Continuation) continuation);
        booleanPassthroughCoroutine.value = ((Boolean) obj).booleanValue();
        return (Continuation<Unit>) (Continuation) booleanPassthroughCoroutine;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Unboxing throws NullPointerException if obj is null, and the cast throws if it is not a
        // Boolean.
        boolean booleanValue = (Boolean) obj;
        Continuation continuation = (Continuation) obj2;
        return ((BooleanPassthroughCoroutine) (Object) create(Boolean.valueOf(booleanValue), continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("MessageListComponentImpl@f19e.init$1$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        Boolean result = this.value;
        TraceSection.end("MessageListComponentImpl@f19e.init$1$1");
        return result;
    }

    public BooleanPassthroughCoroutine(Continuation<? super BooleanPassthroughCoroutine> continuation) {
        super(2, (Continuation) continuation);
    }
}
