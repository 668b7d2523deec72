/*
 * Coroutine body that resumes the AmberAlertMusicManager's player, launched by the manager's
 * resumeMusic on its scope and dispatcher. invoke builds a new instance through create and runs it
 * straight away with Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.compliance.protection.amberalert.v2.manager.AmberAlertMusicManager$resumeMusic$1", f = "AmberAlertMusicManager.kt", l = {}, m = "invokeSuspend")
public final class ResumeMusicJob extends SuspendLambda implements Function2 {
    public final AmberAlertMusicManager manager;


    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AmberAlertMusicManager@7d2b.resumeMusic$1");
        IntrinsicsKt__IntrinsicsJvmKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        AudioPlayer audioPlayer = this.manager.player;
        // Unlike pausing, there is no isPlaying check: resume is called on any non-null player,
        // and with no player the body only records the trace pair.
        if (audioPlayer != null) {
            audioPlayer.resume();
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("AmberAlertMusicManager@7d2b.resumeMusic$1");
        return unit;
    }

    public ResumeMusicJob(AmberAlertMusicManager amberAlertMusicManager, Continuation continuation) {
        this.manager = amberAlertMusicManager;
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ResumeMusicJob(this.manager, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ResumeMusicJob) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
