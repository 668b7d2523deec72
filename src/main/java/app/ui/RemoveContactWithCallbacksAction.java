/*
 * Forwards a captured Context, LifecycleOwner and two callbacks to
 * AuthHelper.removeContactWithCallbacks, as the body of a two-argument suspend lambda inside a
 * trace section. invoke builds a fresh instance via create, copying all four values, and runs
 * invokeSuspend with Unit. This class only holds and forwards the callbacks. Whether and when they
 * fire is decided by AuthHelper. Unit is returned as soon as that call returns.
 */
package app.ui;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@CoroutineMetadata(className = "com.ss.android.ugc.aweme.setting.services.FindCtxSettingServiceImpl$tryToRemoveContact$1$1$1$3", fileName = "FindCtxSettingServiceImpl.kt", lines = {}, methodName = "invokeSuspend")
public final class RemoveContactWithCallbacksAction extends SuspendLambda implements Function2 {
    public final Context context;
    public final LifecycleOwner owner;
    // Receives an Integer. It is stored after a cast from the wider constructor type Function1<?
    // super Integer, Unit>.
    public final Function1<Integer, Unit> onCode;
    // Receives a Boolean, stored the same way as onCode.
    public final Function1<Boolean, Unit> onResult;

    @Override
    public final Object invokeSuspend(Object object) {
        TraceLogger.begin("FindCtxSettingServiceImpl@2114.tryToRemoveContact$1$1$1$3");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(object);
        // No thread switch happens in this class, so the call runs wherever this lambda is run.
        AuthHelper.removeContactWithCallbacks(this.context, this.owner, this.onCode, this.onResult);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("FindCtxSettingServiceImpl@2114.tryToRemoveContact$1$1$1$3");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RemoveContactWithCallbacksAction) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new RemoveContactWithCallbacksAction(this.context, this.owner, this.onCode, this.onResult, (Continuation) continuation);
    }

    public RemoveContactWithCallbacksAction(Context context2, LifecycleOwner lifecycleOwner, Function1<? super Integer, Unit> function1,
            Function1<? super Boolean, Unit> function12, Continuation<? super RemoveContactWithCallbacksAction> continuation) {
        super(2, (Continuation) continuation);
        this.context = context2;
        this.owner = lifecycleOwner;
        this.onCode = (Function1<Integer, Unit>) function1;
        // The casts narrow the contravariant parameter types so the fields match the types passed
        // to AuthHelper. A function that accepts a supertype still works when it is called with a
        // Boolean.
        this.onResult = (Function1<Boolean, Unit>) function12;
    }
}
