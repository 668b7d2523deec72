/*
 * Coroutine body that hands a stored MusicModel to a MusicChallengeCallback's onMusicBound, inside
 * a trace begin/end pair. invoke builds a fresh instance through create and runs invokeSuspend
 * with Unit; the body never suspends, so it finishes in one call.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.music.ui.MusicChallengeHelper$checkMusicBindChallenge$1$3", f = "MusicChallengeHelper.kt", l = {}, m = "invokeSuspend")
/* compiled from: MusicChallengeHelper.kt */
public final class MusicBindCheckJob extends SuspendLambda implements Function2 {
    public final MusicChallengeCallback<MusicModel> callback;
    public final MusicModel musicModel;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("MusicChallengeHelper@3b87.checkMusicBindChallenge$1$3");
        IntrinsicsKt__IntrinsicsJvmKt.getCOROUTINE_SUSPENDED();
        // Rethrows if the resumed value carries a failure, so onMusicBound is skipped for a failed
        // resume.
        ResultKt.throwOnFailure(obj);
        this.callback.onMusicBound(this.musicModel);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("MusicChallengeHelper@3b87.checkMusicBindChallenge$1$3");
        return unit;
    }

    public MusicBindCheckJob(MusicChallengeCallback<MusicModel> musicChallengeCallback, MusicModel musicModel, Continuation continuation) {
        this.callback = musicChallengeCallback;
        this.musicModel = musicModel;
        // Arity 2 matches Function2: invoke takes the coroutine receiver and the continuation.
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new MusicBindCheckJob(this.callback, this.musicModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MusicBindCheckJob) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
