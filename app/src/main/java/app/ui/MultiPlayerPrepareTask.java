/*
 * Prepares and then starts a captured PlayerManager from inside a two-argument suspend lambda.
 * invoke obtains a fresh copy from create holding the same player and runs it with Unit.
 * invokeSuspend checks the incoming result, then calls prepare and start in that order within a
 * trace section, and returns Unit without suspending.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
        c = "com.ss.android.ugc.aweme.pcs.course.videoplayerpage.util.playermanagerstore.MultiPlayerManagerStore$preparePlayer$1",
        f = "MultiPlayerManagerStore.kt",
        l = {},
        m = "invokeSuspend"
)
public final class MultiPlayerPrepareTask extends SuspendLambda implements Function2 {
    public final PlayerManager player;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("MultiPlayerManagerStore@2a2e.preparePlayer$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        // start() is reached only after prepare() returns normally; if prepare() throws, the
        // player is not started and the trace section is not ended.
        player.prepare();
        player.start();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("MultiPlayerManagerStore@2a2e.preparePlayer$1");
        return unit;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((MultiPlayerPrepareTask)this.create(value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Each copy targets the same PlayerManager, so repeated invocations act on one player.
        return (Continuation<Unit>)(Continuation)(new MultiPlayerPrepareTask(this.player, (Continuation)completion));
    }

    public MultiPlayerPrepareTask(PlayerManager player, Continuation<? super MultiPlayerPrepareTask> completion) {
        super(2, (Continuation)completion);
        this.player = player;
    }
}
