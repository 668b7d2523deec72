/*
 * Coroutine body that pauses the AmberAlertMusicManager's player if one exists and is playing,
 * between a trace begin and end. invoke runs a fresh copy made by create with Unit, and nothing in
 * the body suspends.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.compliance.protection.amberalert.v2.manager.AmberAlertMusicManager$pauseMusic$1", f = "AmberAlertMusicManager.kt", l = {}, m = "invokeSuspend")
public final class PauseMusicJob extends SuspendLambda implements Function2 {
    public final AmberAlertMusicManager manager;


    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AmberAlertMusicManager@7d2b.pauseMusic$1");
        IntrinsicsKt__IntrinsicsJvmKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        AudioPlayer audioPlayer = this.manager.player;
        // Pause is requested only while the player reports that it is playing.
        if (audioPlayer != null && audioPlayer.isPlaying()) {
            // The public field is read again and null-checked, since it may have been reassigned
            // after the first read.
            AudioPlayer audioPlayer2 = this.manager.player;
            if (audioPlayer2 != null) {
                audioPlayer2.pause();
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("AmberAlertMusicManager@7d2b.pauseMusic$1");
        return unit;
    }

    public PauseMusicJob(AmberAlertMusicManager amberAlertMusicManager, Continuation continuation) {
        this.manager = amberAlertMusicManager;
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PauseMusicJob(this.manager, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PauseMusicJob) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
