/*
 * Holds the suspended state of a feed request. When resumed, invokeSuspend stores the incoming
 * result and calls loader.fetchPage again with itself as the continuation, so loading carries on
 * from the saved label. The call is wrapped in begin and end trace markers.
 */
package app.ui;

import com.bytedance.android.live.network.response.BaseListResponse;

@CoroutineDebugMetadata(
    c = "com.ss.android.ugc.aweme.toplive.repo.ToplivePageDataManager",
    f = "ToplivePageDataManager.kt",
    l = {208},
    m = "requestFeed"
)
public final class RequestFeedContinuation extends SuspendContinuationImpl {

	public int label;
	public Object result;
	public BaseListResponse response;
	public final TopLiveFeedLoader loader;

	public RequestFeedContinuation(final TopLiveFeedLoader loader, final Continuation<? super RequestFeedContinuation> continuation) {
		super(continuation);
		this.loader = loader;
	}

    @Override
	public final Object invokeSuspend(final Object obj) {
		TraceLogger.begin("ToplivePageDataManager@4bca.requestFeed$1");
		this.result = obj;
		// Setting the sign bit of label flags this call to fetchPage as a re-entry through this
		// continuation.
		this.label |= Integer.MIN_VALUE;
		final var result = this.loader.fetchPage(this);
		TraceLogger.end("ToplivePageDataManager@4bca.requestFeed$1");
		return result;
	}
}
