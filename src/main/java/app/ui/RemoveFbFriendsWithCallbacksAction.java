/*
 * Forwards a captured Context, LifecycleOwner and two callbacks to
 * AuthHelper.removeFbFriendsWithCallbacks, as the body of a two-argument suspend lambda inside a
 * trace section. invoke builds a fresh instance through create with all four values and runs
 * invokeSuspend with Unit. The class only stores and forwards the callbacks. Whether and when they
 * fire depends on AuthHelper. Unit is returned once that call returns.
 */
package app.ui;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@CoroutineMetadata(className = "com.ss.android.ugc.aweme.setting.services.FindCtxSettingServiceImpl$tryToRemoveFBFriends$1$1$1$3", fileName = "FindCtxSettingServiceImpl.kt", lines = {}, methodName = "invokeSuspend")
public final class RemoveFbFriendsWithCallbacksAction extends SuspendLambda implements Function2 {
    public final Context context;
    public final LifecycleOwner owner;
    // Receives an Integer. It is stored after a cast from Function1<? super Integer, Unit>.
    public final Function1<Integer, Unit> onCode;
    // Receives a Boolean, stored by the same kind of cast.
    public final Function1<Boolean, Unit> onResult;

    @Override
    public final Object invokeSuspend(Object object) {
        TraceLogger.begin("FindCtxSettingServiceImpl@2114.tryToRemoveFBFriends$1$1$1$3");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(object);
        // The call is made synchronously from invokeSuspend, and nothing here waits for either
        // callback.
        AuthHelper.removeFbFriendsWithCallbacks(this.context, this.owner, this.onCode, this.onResult);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("FindCtxSettingServiceImpl@2114.tryToRemoveFBFriends$1$1$1$3");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RemoveFbFriendsWithCallbacksAction) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new RemoveFbFriendsWithCallbacksAction(this.context, this.owner, this.onCode, this.onResult, (Continuation) continuation);
    }

    public RemoveFbFriendsWithCallbacksAction(Context context2, LifecycleOwner lifecycleOwner, Function1<? super Integer, Unit> function1,
            Function1<? super Boolean, Unit> function12, Continuation<? super RemoveFbFriendsWithCallbacksAction> continuation) {
        super(2, (Continuation) continuation);
        this.context = context2;
        this.owner = lifecycleOwner;
        this.onCode = (Function1<Integer, Unit>) function1;
        // The cast narrows a contravariant type, so a function that accepts a supertype of Boolean
        // is still called correctly.
        this.onResult = (Function1<Boolean, Unit>) function12;
    }
}
