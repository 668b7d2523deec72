/*
 * Continuation for the host's requestDetail suspend call. When resumed with an output, it saves
 * the output in result, sets the sign bit of label and calls requestDetail again with itself,
 * inside trace markers. It returns whatever that call returns. scope and host are public fields
 * that nothing here sets.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Continuation of requestGameDetailHomeData.
 * On resume it stores the result and calls the host's requestDetail again with itself.
 */
@DebugMetadata(
        c = "com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.host.gamedetail.GameDetailMixPageHost",
        f = "GameDetailMixPageHost.kt",
        l = {1368, 420},
        m = "requestGameDetailHomeData")
public final class GameDetailRequestContinuation extends SuspendContinuationImpl {

    public SuspendDataSink scope;
    public GameDetailMixPageHost host;
    public Object result;
    public int label;
    public final GameDetailMixPageHost detailHost;

    public GameDetailRequestContinuation(
            GameDetailMixPageHost host,
            Continuation<? super GameDetailRequestContinuation> cont) {
        super((Continuation<Object>) cont);
        this.detailHost = host;
    }

    @Override
    public final Object invokeSuspend(Object output) {
        TraceLogger.begin("GameDetailMixPageHost@9f5f.requestGameDetailHomeData$1");
        // result and label must be updated before the call below, because requestDetail receives
        // this same object.
        result = output;
        label |= Integer.MIN_VALUE;
        Object result = detailHost.requestDetail(this);
        TraceLogger.end("GameDetailMixPageHost@9f5f.requestGameDetailHomeData$1");
        return result;
    }
}
