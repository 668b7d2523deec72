/*
 * Continuation for the suspending prefetch of TopicFeedRepo. Resuming it stores the result, marks
 * the label, and calls prefetch again with this same continuation, so the repository can resume
 * from the point where it suspended.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.ss.android.ugc.aweme.explore.repo.ExploreTopicFeedListRepository", f = "ExploreTopicFeedListRepository.kt", l = 149, m = "prefetch")
public final class PrefetchContinuation extends ContinuationImpl {
    /**
     * By Kotlin's coroutine convention, L$0 and L$1 hold the values saved across the suspension
     * point.
     */
    public Object L$0;
    public Function1 L$1;
    public int label;
    public final TopicFeedRepo repository;
    public Object result;

    public PrefetchContinuation(TopicFeedRepo topicFeedRepo, Continuation<? super PrefetchContinuation> continuation) {
        super(continuation);
        this.repository = topicFeedRepo;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MethodTrace.begin("ExploreTopicFeedListRepository@2fab.prefetch$1");
        this.result = obj;
        // Setting the sign bit of label is the Kotlin convention that marks this continuation as
        // being resumed, as opposed to a fresh call.
        this.label |= Integer.MIN_VALUE;
        Object prefetchResult = this.repository.prefetch(null, null, null, null, null, this);
        MethodTrace.end("ExploreTopicFeedListRepository@2fab.prefetch$1");
        return prefetchResult;
    }
}
