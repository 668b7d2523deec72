/*
 * Coroutine body that calls onStart on a stored MusicChallengeCallback between a trace begin and
 * end. invoke copies the callback into a new instance via create and runs invokeSuspend at once
 * with Unit; no step suspends.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.music.ui.MusicChallengeHelper$checkMusicBindChallenge$1$1", f = "MusicChallengeHelper.kt", l = {}, m = "invokeSuspend")
/* compiled from: MusicChallengeHelper.kt */
public final class MusicStartJob extends SuspendLambda implements Function2 {
    public final MusicChallengeCallback<MusicModel> callback;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("MusicChallengeHelper@3b87.checkMusicBindChallenge$1$1");
        IntrinsicsKt__IntrinsicsJvmKt.getCOROUTINE_SUSPENDED();
        // A failure result is rethrown here, before onStart and the closing trace call.
        ResultKt.throwOnFailure(obj);
        this.callback.onStart();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("MusicChallengeHelper@3b87.checkMusicBindChallenge$1$1");
        return unit;
    }

    public MusicStartJob(MusicChallengeCallback<MusicModel> musicChallengeCallback, Continuation continuation) {
        this.callback = musicChallengeCallback;
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The first argument is ignored; only the callback and the new continuation carry over.
        return new MusicStartJob(this.callback, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MusicStartJob) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
