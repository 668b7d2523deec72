/*
 * Continuation for the profile host's fetchHomeDetail suspend call. When resumed with an output,
 * it saves the output in result, sets the sign bit of label and calls fetchHomeDetail again with
 * itself, inside trace markers. It returns whatever that call returns. scope and host are public
 * fields that nothing here sets.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Continuation of requestGameDetailHomeData.
 * On resume it stores the result and calls the host's fetchHomeDetail again with itself.
 */
@DebugMetadata(
        c = "com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.host.profile.GameProfileMixPageHost",
        f = "GameProfileMixPageHost.kt",
        l = {410, 179},
        m = "requestGameDetailHomeData")
public final class GameProfileRequestContinuation extends SuspendContinuationImpl {

    public SuspendDataSink scope;
    public GameProfileMixPageHost host;
    public Object result;
    public int label;
    public final GameProfileMixPageHost profileHost;

    public GameProfileRequestContinuation(
            GameProfileMixPageHost host,
            Continuation<? super GameProfileRequestContinuation> cont) {
        super((Continuation<Object>) cont);
        this.profileHost = host;
    }

    @Override
    public final Object invokeSuspend(Object output) {
        TraceLogger.begin("GameProfileMixPageHost@e062.requestGameDetailHomeData$1");
        // result and label must be updated before the call below, because fetchHomeDetail receives
        // this same object.
        result = output;
        label |= Integer.MIN_VALUE;
        Object result = profileHost.fetchHomeDetail(this);
        TraceLogger.end("GameProfileMixPageHost@e062.requestGameDetailHomeData$1");
        return result;
    }
}
