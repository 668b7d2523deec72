package app.ui;

import kotlin.jvm.functions.Function1;

/**
 * Keeps the suspended locals of requestStoryFeed between steps, including paging and timing
 * values.
 */
@DebugMetadata(c = "com.ss.android.ugc.aweme.base.util.SkylightNetworkUtil", f = "SkylightNetworkUtil.kt", l = 110, m = "requestStoryFeed$feed_skylight_release")
public final class RequestStoryFeedContinuation extends ContinuationImpl {
    public int stateMask;
    public Object result;
    public long requestTime;
    public Function1 onResult;
    public int count;
    public SceneType8 sceneType;
    public int offset;
    public long lastTime;
    public final SkylightFeedLoader loader;

    public RequestStoryFeedContinuation(SkylightFeedLoader skylightFeedLoader, Continuation<? super RequestStoryFeedContinuation> continuation) {
        super(continuation);
        this.loader = skylightFeedLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SkylightNetworkUtil@4ee0.requestStoryFeed$1");
        this.result = obj;
        // The sign bit marks a resume, so the loader restores its state from these fields instead
        // of starting again.
        this.stateMask |= Integer.MIN_VALUE;
        Object outcome = this.loader.requestStoryFeed(0L, null, null, null, 0, 0, 0, null, 0, null, null, null, null, null, this);
        TraceLogger.end("SkylightNetworkUtil@4ee0.requestStoryFeed$1");
        return outcome;
    }
}
