/*
 * Coroutine body with no suspension points that checks whether the current game is still waiting
 * on a download while the competition status is before INVITED; if so it shows a toast and drops
 * that game from the pending set. create builds a fresh instance per launch, and invoke runs it at
 * once with Unit.
 */
package app.ui;

import java.util.Set;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.bytedance.android.live.liveinteract.competition.game.utils.GameResourceManager$downloadCatchBeans$1$1", f = "GameResourceManager.kt", l = {}, m = "invokeSuspend")
public final class CatchBeansDownloadTask extends SuspendLambda implements Function2 {
    public CatchBeansDownloadTask(Continuation<? super CatchBeansDownloadTask> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new CatchBeansDownloadTask((Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CatchBeansDownloadTask) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("GameResourceManager@a046.downloadCatchBeans$1$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows any failure delivered into the coroutine before work begins.
        ResultKt.throwOnFailure(obj);
        CompetitionStatus status = LiveInteractServices.getInstance().getCompetitionStatus(false);
        Set<String> pending = GameResourceStatus.pendingDownloads;
        GameResourceStatus.INSTANCE.getClass();
        String gameId = GameResourceStatus.gameId;
        // Both conditions must hold: a game missing from the set, or a status at or after INVITED,
        // leaves the set and the UI untouched.
        if (pending.contains(gameId) && status.compareTo(CompetitionStatus.INVITED) < 0) {
            ToastUtils.show(com.ss.android.ugc.tiktok.lite.R.string.upj);
            // Removing the id means a later run for the same game shows no second toast unless the
            // id is added again.
            pending.remove(gameId);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("GameResourceManager@a046.downloadCatchBeans$1$1");
        return unit;
    }
}
