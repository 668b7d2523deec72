/*
 * Coroutine body that reports one use of a pre-requested music result. It sends
 * auto_music_use_pre_request with the music id and a 0/1 flag, then writes the same two values to
 * the info log. It has no suspension points and returns Unit in one call. create carries musicId
 * and isCacheFromSave into each new instance.
 */
package app.ui;

import coroutine.ContinuationBase;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.tools.music.aichoosemusic.AIMusicPreRequestCacheManager$reportPreCapsuleRequest$1", f = "AIMusicPreRequestCacheManager.kt", l = {}, m = "invokeSuspend")
public final class ReportPreCapsuleRequestContinuation extends SuspendLambda implements Function2 {
    public final boolean $isCacheFromSave;
    public final Long $musicId;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AIMusicPreRequestCacheManager@c436.reportPreCapsuleRequest$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        EventParams eventParams = new EventParams();
        // musicId must not be null here, since toString is called on it directly.
        eventParams.putString("music_id", this.$musicId.toString());
        // true is sent as 1 and false as 0 under is_same_cache_from_store.
        eventParams.putInt(this.$isCacheFromSave ? 1 : 0, "is_same_cache_from_store");
        EventTracker.trackEventAll("auto_music_use_pre_request", eventParams.params);
        // With musicId 42 and a true flag, the message reads reportPreCapsuleRequest musicId:42,
        // isCacheFromSave:true. The builder is taken with obtain and turned into the message by
        // release.
        AppLogger.info("AIMusicPreRequestCacheManager",
                StringBuilderCache.release(StringBuilderCache.obtain().append("reportPreCapsuleRequest musicId:").append(this.$musicId)
                .append(", isCacheFromSave:").append(this.$isCacheFromSave)));
        Unit overrideVoid = Unit.INSTANCE;
        TraceLogger.end("AIMusicPreRequestCacheManager@c436.reportPreCapsuleRequest$1");
        return overrideVoid;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ContinuationBase) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ReportPreCapsuleRequestContinuation(this.$musicId, this.$isCacheFromSave, (Continuation) continuation);
    }

    public ReportPreCapsuleRequestContinuation(Long musicId, boolean z, Continuation<? super ReportPreCapsuleRequestContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.$musicId = musicId;
        this.$isCacheFromSave = z;
    }
}
