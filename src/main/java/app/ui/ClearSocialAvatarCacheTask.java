/*
 * Clears the shared social avatar cache by setting SocialAvatarCache's live data to null, inside a
 * trace section. invoke ignores its first argument, builds a fresh instance around the given
 * continuation and runs it at once. create builds an instance the same way for the coroutine
 * runtime.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.profile.business.ur.utils.SocialAvatarCache$clearCache$1", f = "SocialAvatarCache.kt", l = {}, m = "invokeSuspend")
public final class ClearSocialAvatarCacheTask extends SuspendLambda implements Function2 {


    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("SocialAvatarCache@6895.clearCache$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed resume result is rethrown here, so in that case the cache is left as it was.
        ResultKt.throwOnFailure(obj);
        // Observers of the live data receive null, the same value the cache holds before any
        // result is published.
        SocialAvatarCache.liveData.setValue(null);
        Unit unit = Unit.INSTANCE;
        TraceSection.end("SocialAvatarCache@6895.clearCache$1");
        return unit;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return new ClearSocialAvatarCacheTask((Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    public ClearSocialAvatarCacheTask(Continuation<? super ClearSocialAvatarCacheTask> continuation) {
        // Arity 2 matches Function2: one ignored argument plus the continuation.
        super(2, (Continuation) continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ClearSocialAvatarCacheTask((Continuation) continuation);
    }
}
