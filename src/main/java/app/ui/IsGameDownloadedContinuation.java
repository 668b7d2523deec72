/*
 * Suspend-state holder for GameResourceStatus.isGameDownloaded: when resumed it stores the
 * incoming result, flags the label and re-enters that method with itself, all inside trace
 * markers.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.bytedance.android.live.liveinteract.competition.game.utils.GameResourceManager", f = "GameResourceManager.kt", l = 74, m = "isGameDownloaded")
public final class IsGameDownloadedContinuation extends ContinuationImpl {
    public EffectRepository5 repository;
    public Object result;
    public int label;
    public final GameResourceStatus gameResourceStatus;

    public IsGameDownloadedContinuation(GameResourceStatus ttx, Continuation<? super IsGameDownloadedContinuation> continuation) {
        super((Continuation) continuation);
        this.gameResourceStatus = ttx;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("GameResourceManager@a046.isGameDownloaded$1");
        this.result = obj;
        // Setting the sign bit of label tells the re-entered suspend function it is resuming from
        // this state rather than starting fresh.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.gameResourceStatus.isGameDownloaded(null, this);
        TraceLogger.end("GameResourceManager@a046.isGameDownloaded$1");
        return outcome;
    }
}
