/*
 * Runs as a coroutine body on the avatar component's resume and pauses live playback. invoke calls
 * create to obtain a fresh instance bound to the given continuation, then runs invokeSuspend with
 * Unit. invokeSuspend rethrows a failed resume value, calls the static pause method and returns
 * Unit, all inside a trace begin/end pair.
 */
package app.ui;

import com.ss.android.ugc.profile.business.avatar.OtherProfileAvatarAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.profile.business.avatar.OtherProfileAvatarAssem$onResume$1", f = "OtherProfileAvatarAssem.kt", l = {}, m = "invokeSuspend")
public final class OtherProfileResumeCoroutine extends SuspendLambda implements Function2 {
    // create carries this captured component into each new instance, but invokeSuspend calls a
    // static method and never reads it.
    public final OtherProfileAvatarAssem $this_doWhileResumeAtCreated;

    public OtherProfileResumeCoroutine(OtherProfileAvatarAssem otherProfileAvatarAssem, Continuation<? super OtherProfileResumeCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.$this_doWhileResumeAtCreated = otherProfileAvatarAssem;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new OtherProfileResumeCoroutine(this.$this_doWhileResumeAtCreated, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((OtherProfileResumeCoroutine) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("OtherProfileAvatarAssem@a27e.onResume$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // A failed resume value is rethrown here, so in that case playback is not paused.
        ResultUtils.throwOnFailure(obj);
        // Because this is a static call, it acts the same no matter which component instance
        // started the coroutine.
        OtherProfileAvatarAssem.pauseLivePlayback();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("OtherProfileAvatarAssem@a27e.onResume$1");
        return unit;
    }
}
