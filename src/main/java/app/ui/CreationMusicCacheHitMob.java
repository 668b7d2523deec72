/*
 * Sends one analytics event recording a cache-hit value for a music id. `create` copies the two
 * captured values into a new instance for the given completion. `invoke` runs that copy
 * immediately. `invokeSuspend` builds the parameters and sends them under a shared timing event
 * name, with a `type` entry telling this report apart.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.video.urlselector.ReuseCreationMusicUrlHook$mobHitCache$1", f = "ReuseCreationMusicUrlHook.kt", l = {}, m = "invokeSuspend")
public final class CreationMusicCacheHitMob extends SuspendLambda implements Function2 {
    // Forwarded unchanged as the `hit_cache` parameter; no range is checked.
    public final int hitCache;
    public final String musicId;

    public CreationMusicCacheHitMob(int hitCache, String musicId, Continuation<? super CreationMusicCacheHitMob> continuation) {
        super(2, (Continuation) continuation);
        this.hitCache = hitCache;
        this.musicId = musicId;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new CreationMusicCacheHitMob(this.hitCache, this.musicId, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        return ((CreationMusicCacheHitMob) create(receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceSection.begin("ReuseCreationMusicUrlHook@1cf4.mobHitCache$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        EventParams3 params = new EventParams3();
        params.put("type", "tool_performance_feed_use_creation_music_cache");
        // `putInt` takes the value first and the key second, the reverse of `put` on the lines
        // around it.
        params.putInt(this.hitCache, "hit_cache");
        params.put("music_id", this.musicId);
        // The underlying map, not the wrapper object, is what the logger receives.
        EventLogger13.trackEventAll("tool_performance_operation_cost_time", params.params);
        Unit unit = Unit.INSTANCE;
        TraceSection.end("ReuseCreationMusicUrlHook@1cf4.mobHitCache$1");
        return unit;
    }
}
