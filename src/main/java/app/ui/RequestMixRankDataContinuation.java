package app.ui;

import com.ss.android.ugc.aweme.bean.MixRankSkylightRequest;

import kotlin.jvm.functions.Function1;

/**
 * Keeps the suspended request, callback and timestamp of requestMixRankSkylightData between steps.
 */
@DebugMetadata(c = "com.ss.android.ugc.aweme.base.util.SkylightNetworkUtil", f = "SkylightNetworkUtil.kt", l = 225, m = "requestMixRankSkylightData$feed_skylight_release")
public final class RequestMixRankDataContinuation extends ContinuationImpl {
    public int stateMask;
    public Object result;
    public MixRankSkylightRequest request;
    public Function1 callback;
    public final SkylightFeedLoader loader;
    public long timestamp;

    public RequestMixRankDataContinuation(SkylightFeedLoader skylightFeedLoader, Continuation<? super RequestMixRankDataContinuation> continuation) {
        super(continuation);
        this.loader = skylightFeedLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SkylightNetworkUtil@4ee0.requestMixRankSkylightData$1");
        this.result = obj;
        // The sign bit marks a resume, so the loader reads the saved request from here instead of
        // starting again.
        this.stateMask |= Integer.MIN_VALUE;
        Object outcome = this.loader.requestMixRankSkylightData(null, null, this);
        TraceLogger.end("SkylightNetworkUtil@4ee0.requestMixRankSkylightData$1");
        return outcome;
    }
}
