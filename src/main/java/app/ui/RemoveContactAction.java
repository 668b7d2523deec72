/*
 * Runs AuthHelper.startRemoval with a captured Context and LifecycleOwner as the body of a
 * two-argument suspend lambda, wrapped in a trace section. invoke builds a fresh instance through
 * create, copying both captured values, and then runs invokeSuspend with Unit as the resumed
 * value. The lambda's own first argument is ignored, and Unit is returned once startRemoval
 * returns.
 */
package app.ui;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineMetadata(className = "com.ss.android.ugc.aweme.setting.services.FindCtxSettingServiceImpl$tryToRemoveContact$1$1$1$1", fileName = "FindCtxSettingServiceImpl.kt", lines = {}, methodName = "invokeSuspend")
public final class RemoveContactAction extends SuspendLambda implements Function2 {
    public final Context context;
    // Passed together with context to AuthHelper.startRemoval. Neither value is checked for null
    // here.
    public final LifecycleOwner owner;

    @Override
    public final Object invokeSuspend(Object object) {
        TraceLogger.begin("FindCtxSettingServiceImpl@2114.tryToRemoveContact$1$1$1$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // A failed resumed value goes to ResultUtils.throwOnFailure before the removal starts.
        ResultUtils.throwOnFailure(object);
        AuthHelper.startRemoval(this.context, this.owner);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("FindCtxSettingServiceImpl@2114.tryToRemoveContact$1$1$1$1");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RemoveContactAction) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The first argument is dropped. Only the captured state moves to the new instance.
        return (Continuation<Unit>) (Continuation) new RemoveContactAction(this.context, this.owner, (Continuation) continuation);
    }

    public RemoveContactAction(Context context2, LifecycleOwner lifecycleOwner, Continuation<? super RemoveContactAction> continuation) {
        super(2, (Continuation) continuation);
        this.context = context2;
        this.owner = lifecycleOwner;
    }
}
