/*
 * Three-argument coroutine body that ignores its inputs and resolves to false inside a trace
 * section labelled for rememberLottieComposition. invoke builds a new instance directly on the
 * third argument, the continuation, and runs invokeSuspend, which has no suspension point.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function3;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

/**
 * Lottie Compose 三参数回调
 * 
 * <p>用于 rememberLottieComposition()，始终返回 false</p>
 *
 */
@DebugMetadata(c = "com.airbnb.lottie.compose.RememberLottieCompositionKt$rememberLottieComposition$1", f = "rememberLottieComposition.kt", l = {}, m = "invokeSuspend")
final public class RememberLottieCompositionTask extends SuspendLambda implements Function3 {
    public RememberLottieCompositionTask(Continuation<? super RememberLottieCompositionTask> continuation) {
        // Arity 3 matches Function3: two arguments plus the continuation.
        super(3, continuation);
    }

    @Override
    final public Object invoke(Object obj, Object obj2, Object obj3) {
        ((Number) obj).intValue();
        return new RememberLottieCompositionTask((Continuation<? super RememberLottieCompositionTask>) obj3).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("RememberLottieCompositionKt@1ea3.rememberLottieComposition$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        // This boxed Boolean is returned as the coroutine result and is the same value for every
        // input.
        Boolean result = false;
        TraceLogger.end("RememberLottieCompositionKt@1ea3.rememberLottieComposition$1");
        return result;
    }
}
