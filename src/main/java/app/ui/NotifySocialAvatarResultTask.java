/*
 * Publishes a SocialAvatarUserInfoCache to the shared SocialAvatarCache. It builds a log message
 * that describes the result, marks the cache as loaded, and sets the live data to the given cache
 * object. Each invoke creates a new instance through create that carries the same cache reference.
 */
package app.ui;

import com.ss.android.ugc.profile.business.ur.utils.SocialAvatarUserInfoCache;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.profile.business.ur.utils.SocialAvatarCache$notifyResult$1", f = "SocialAvatarCache.kt", l = {}, m = "invokeSuspend")
public final class NotifySocialAvatarResultTask extends SuspendLambda implements Function2 {
    // The result object to publish; create passes this same reference into each new instance.
    public final SocialAvatarUserInfoCache cache;


    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("SocialAvatarCache@6895.notifyResult$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // If the coroutine was resumed with an exception, it is rethrown here and neither loaded
        // nor the live data changes.
        ResultKt.throwOnFailure(obj);
        int i = LogConfig.level;
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("got profile/self result, data: ").append(this.cache);
        StringBuilderUtils.toString(newBuilder);
        // loaded is set before the value is published, so code run from setValue already sees it
        // as true.
        SocialAvatarCache.loaded = true;
        // Unlike the clear task, which sets null, this hands observers the cache object itself.
        SocialAvatarCache.liveData.setValue(this.cache);
        Unit unit = Unit.INSTANCE;
        TraceSection.end("SocialAvatarCache@6895.notifyResult$1");
        return unit;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((NotifySocialAvatarResultTask) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public NotifySocialAvatarResultTask(SocialAvatarUserInfoCache socialAvatarUserInfoCache, Continuation<? super NotifySocialAvatarResultTask> continuation) {
        super(2, (Continuation) continuation);
        // The cache is stored as given and read only when the body runs.
        this.cache = socialAvatarUserInfoCache;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new NotifySocialAvatarResultTask(this.cache, (Continuation) continuation);
    }
}
