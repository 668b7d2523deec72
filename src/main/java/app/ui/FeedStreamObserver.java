/*
 * Observes a chunked feed stream for the profile post list. Each emitted item is logged with its
 * chunk index. Chunk 1 is handed to ProfileTabApi, reported as a small-package success, and
 * advances the shared stage to BIG_PACKAGE. Any other item is stored on the helper: its request id
 * is propagated, the helper is marked loaded, the result is notified with the time elapsed since
 * start, and a big-package success is reported. On failure it submits the request again and
 * reports failure at the current stage; completion is only logged.
 */
package app.ui;

import android.os.Bundle;

import com.ss.android.ugc.aweme.feed.model.FeedItemList;
import com.ss.android.ugc.profile.business.profile.tab.api.ProfileTabApi;

public final class FeedStreamObserver implements ChunkObserver {

    public final ProfileApiAdvanceRequestHelper helper;

    /**
     * Shared with ChunkContinuation and ProfileFastChunkTask; it starts at SMALL_PACKAGE and is
     * raised to BIG_PACKAGE after chunk 1 arrives.
     */
    public final IntRef stage;

    /**
     * Time in millis at which the stream request was issued; notifyResult receives the time
     * elapsed since this point.
     */
    public final long startMillis;

    public final String requestTag;

    public final String enterFrom;

    public final int count;

    @Override
    public final void onNext(Object obj) {
        FeedItemList feedItemList = (FeedItemList) obj;
        Logger3.info(
                "Profile_ApiAdvanceRequestHelper", StringBuilderUtils.build(
                StringBuilderUtils.newBuilder()
                .append("stream awemeList: ")
                        .append(feedItemList)
                .append(", chunk: ")
                .append(feedItemList != null ? Integer.valueOf(feedItemList.chunkIndex) : null))
        );
        // The first chunk is the small package; the full list follows
        if (feedItemList != null && feedItemList.chunkIndex == 1) {
            ProfileTabApi.handleFirstChunk(feedItemList, false);
            int ordinal = RequestStage.SMALL_PACKAGE.ordinal();
            boolean z = true;
            boolean z2 = false;
            ComponentCache.reportStage(true, ordinal, true, z, null, null, z2);
            // Raising the stage here makes a later onFailed report a big-package failure once the
            // small package has arrived.
            stage.element = RequestStage.BIG_PACKAGE.ordinal();
            return;
        }
        // Any item that is not chunk 1, null included, is treated as the final list and stored
        // before propagateRequestId reads it.
        this.helper.feedItemList = feedItemList;
        // Elapsed time since the request started; for example, a start of 1000 and a current time
        // of 1450 give 450 ms for notifyResult.
        long currenTime = System.currentTimeMillis() - startMillis;
        ProfileApiAdvanceRequestHelper.propagateRequestId(helper.feedItemList);
        helper.markLoaded(true);
        helper.notifyResult(null, currenTime, true);
        ComponentCache.reportStage(true, RequestStage.BIG_PACKAGE.ordinal(), true, true, null, null, false);
    }

    public FeedStreamObserver(int i, long j, Bundle bundle, ProfileApiAdvanceRequestHelper helper, String requestTag, String enterFrom, IntRef intRef) {
        this.stage = intRef;
        this.helper = helper;
        this.startMillis = j;
        this.requestTag = requestTag;
        this.enterFrom = enterFrom;
        this.count = i;
    }

    @Override
    public final void onComplete() {
        Logger3.info(
                "Profile_ApiAdvanceRequestHelper",
                "fetchSugByFastChunk onComplete"
        );
    }

    @Override
    public final void onFailed(Throwable th) {
        // A stream failure at any stage falls back to submitting the request again with the last
        // flag set to true.
        helper.submitRequest(requestTag, enterFrom, count, true);
        // stage.element tells whether the failure came before chunk 1 (SMALL_PACKAGE) or after it
        // (BIG_PACKAGE).
        ComponentCache.reportStage(
                true, stage.element, false, true, th, null, false
        );
    }
}
