/*
 * Releases a captured PlayerManager from inside a two-argument suspend lambda. invoke creates a
 * new instance with the same player through create and runs it with Unit. invokeSuspend rethrows a
 * failed incoming result, calls release() between trace begin and end, and returns Unit in one
 * pass, having no suspension point.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
        c = "com.ss.android.ugc.aweme.pcs.course.videoplayerpage.util.playermanagerstore.MultiPlayerManagerStore$releasePlayer$1",
        f = "MultiPlayerManagerStore.kt",
        l = {},
        m = "invokeSuspend"
)
public final class MultiPlayerReleaseTask extends SuspendLambda implements Function2 {
    public final PlayerManager player;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("MultiPlayerManagerStore@2a2e.releasePlayer$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        // This call is skipped whenever the coroutine was resumed with a failure, because
        // throwOnFailure throws first.
        player.release();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("MultiPlayerManagerStore@2a2e.releasePlayer$1");
        return unit;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((MultiPlayerReleaseTask)this.create(value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Each copy shares the same player, so invoking twice calls release() on it twice.
        return (Continuation<Unit>)(Continuation)(new MultiPlayerReleaseTask(this.player, (Continuation)completion));
    }

    public MultiPlayerReleaseTask(PlayerManager player, Continuation<? super MultiPlayerReleaseTask> completion) {
        super(2, (Continuation)completion);
        this.player = player;
    }
}
