/*
 * Coroutine body that runs one captured no-argument callback inside a trace section labelled for
 * postNormalVoiceShow. invoke asks create for a new instance carrying the callback on the given
 * continuation and runs invokeSuspend on it. With no suspension point, the callback completes
 * during that call.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * 混合圆形语音显示任务
 * 
 * <p>在 MixedRoundFloatingButtonAssem.postNormalVoiceShow() 启动的协程中执行回调</p>
 *
 */
@DebugMetadata(c = "com.ss.android.ugc.aweme.search.pages.middlepage.takoentrance.ui.MixedRoundFloatingButtonAssem$postNormalVoiceShow$1", f = "MixedRoundFloatingButtonAssem.kt", l = {}, m = "invokeSuspend")
final public class MixedRoundVoiceShowTask extends SuspendLambda implements Function2 {
    public final Function0<Unit> callback;

    public MixedRoundVoiceShowTask(Function0<Unit> function0, Continuation<? super MixedRoundVoiceShowTask> continuation) {
        super(2, continuation);
        callback = function0;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each invoke gets its own instance here, so one task object can be invoked more than
        // once.
        return (Continuation) new MixedRoundVoiceShowTask(this.callback, (Continuation<? super MixedRoundVoiceShowTask>) continuation);
    }

    @Override
    final public Object invoke(Object obj, Object obj2) {
        return ((MixedRoundVoiceShowTask) create(obj, (Continuation<?>) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("MixedRoundFloatingButtonAssem@59d2.postNormalVoiceShow$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // If the prior result is a failure, it is rethrown, and neither the callback nor the trace
        // end runs.
        ResultKt.throwOnFailure(obj);
        this.callback.invoke();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("MixedRoundFloatingButtonAssem@59d2.postNormalVoiceShow$1");
        return unit;
    }
}
