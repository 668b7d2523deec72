/*
 * A two-argument suspend lambda that runs a stored one-argument block on a stored value and
 * returns Unit. The value and block are fixed when the instance is built; create copies them into
 * a new instance bound to the given continuation, and invoke runs that copy straight away.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;


@DebugMetadata(c = "com.bytedance.iap.core.IAPExtKt$withIAPScope$1$1", f = "IAPExt.kt", l = {}, m = "invokeSuspend")
public final class IapScopeContinuation extends SuspendLambda implements Function2 {
    public final Function1 block;
    public final Object value;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceSection.begin("IAPExtKt@f812.withIAPScope$1$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        // The block's own return value is dropped; only Unit leaves the body.
        block.invoke(value);
        Unit unit = Unit.INSTANCE;
        TraceSection.end("IAPExtKt@f812.withIAPScope$1$1");
        return unit;
    }

    @Override
    public final Object invoke(Object result, Object continuation) {
        return ((IapScopeContinuation) create(result, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public IapScopeContinuation(Object value, Continuation continuation, Function1 function1) {
        super(2, continuation);
        this.block = function1;
        this.value = value;
    }

    @Override
    public final Continuation<Unit> create(Object result, Continuation<?> continuation) {
        // The first argument of create is not used, so the value passed to invoke never reaches
        // the block; only this.value does.
        Function1 function = this.block;
        return (Continuation<Unit>) (Continuation)new IapScopeContinuation(this.value, continuation, function);
    }

    }
