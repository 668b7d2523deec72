/*
 * Coroutine body for a gate step. invoke unboxes its first two arguments, stores them as the flags
 * of a fresh instance built on the third argument (the continuation), and runs invokeSuspend
 * there. invokeSuspend reads the flags back inside a trace section and returns their AND, boxed as
 * a Boolean, with no suspension point.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function3;

import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

/**
 * 3 元回调：接收 enabled/started 两个布尔，返回两者的与运算。
 */
@DebugMetadata(c = "com.ss.android.ugc.aweme.tako.autoplay.TakoAutoPlayController$buildCommandFlow$gateFlow$1", f = "TakoAutoPlayController.kt", l = {}, m = "invokeSuspend")
final public class TakoAutoPlayGateTask extends SuspendLambda implements Function3 {
    // Written by invoke on the fresh instance just before invokeSuspend reads it.
    public boolean enabled;
    public boolean started;

    public TakoAutoPlayGateTask(Continuation<? super TakoAutoPlayGateTask> continuation) {
        super(3, continuation);
    }

    @Override
    final public Object invoke(Object obj, Object obj2, Object continuation) {
        // A null or non-Boolean argument fails here with an exception before any instance is
        // built.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        boolean booleanValue2 = ((Boolean) obj2).booleanValue();
        TakoAutoPlayGateTask takoAutoPlayGateTask = new TakoAutoPlayGateTask((Continuation<? super TakoAutoPlayGateTask>) continuation);
        takoAutoPlayGateTask.enabled = booleanValue;
        takoAutoPlayGateTask.started = booleanValue2;
        return takoAutoPlayGateTask.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("TakoAutoPlayController@e714.buildCommandFlow$gateFlow$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        boolean isEnabled = this.enabled;
        boolean isStarted = this.started;
        // Example: enabled true and started false gives false; only true and true gives true.
        boolean allowed = isEnabled && isStarted;
        // 构建的描述字符串未被使用
        StringBuilderUtils.build(StringBuilderUtils.obtain().append("gateFlow: enabled=").append(isEnabled).append(" started=").append(isStarted)
                .append(" -> allowed=").append(allowed));
        Boolean bool = allowed;
        TraceLogger.end("TakoAutoPlayController@e714.buildCommandFlow$gateFlow$1");
        return bool;
    }
}
