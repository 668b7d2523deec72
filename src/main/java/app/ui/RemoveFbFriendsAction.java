/*
 * Runs AuthHelper.startRemoval with a captured Context and LifecycleOwner inside a trace section,
 * as the body of a two-argument suspend lambda. It makes the same call as RemoveContactAction and
 * differs only in its trace label. invoke builds a fresh instance through create and runs
 * invokeSuspend with Unit, and Unit is returned once startRemoval returns.
 */
package app.ui;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineMetadata(className = "com.ss.android.ugc.aweme.setting.services.FindCtxSettingServiceImpl$tryToRemoveFBFriends$1$1$1$1", fileName = "FindCtxSettingServiceImpl.kt", lines = {}, methodName = "invokeSuspend")
public final class RemoveFbFriendsAction extends SuspendLambda implements Function2 {
    public final Context context;
    public final LifecycleOwner owner;

    @Override
    public final Object invokeSuspend(Object object) {
        TraceLogger.begin("FindCtxSettingServiceImpl@2114.tryToRemoveFBFriends$1$1$1$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // Throws a failed resumed value before the removal starts.
        ResultUtils.throwOnFailure(object);
        // Neither the context nor the owner is null-checked before this call.
        AuthHelper.startRemoval(this.context, this.owner);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("FindCtxSettingServiceImpl@2114.tryToRemoveFBFriends$1$1$1$1");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RemoveFbFriendsAction) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Only the captured context and owner carry over. The lambda's first argument is dropped.
        return (Continuation<Unit>) (Continuation) new RemoveFbFriendsAction(this.context, this.owner, (Continuation) continuation);
    }

    public RemoveFbFriendsAction(Context context2, LifecycleOwner lifecycleOwner, Continuation<? super RemoveFbFriendsAction> continuation) {
        super(2, (Continuation) continuation);
        this.context = context2;
        this.owner = lifecycleOwner;
    }
}
