/*
 * Starts the chunked profile post request on whatever thread runs it. It records the request start
 * time, creates the stage holder shared with later steps, builds the feed parameters and reports
 * START_REQUEST. It then requests the stream and chains a ChunkContinuation, which subscribes the
 * observer that handles the chunks. run wraps this in a trace section and rethrows any throwable
 * that ExceptionFilter does not mark as ignorable.
 */
package app.ui;

import android.os.Bundle;

import com.ss.android.ugc.profile.business.profile.tab.api.ProfileTabApi;

public final class ProfileFastChunkTask implements Runnable {
    public final ProfileApiAdvanceRequestHelper helper;
    public final String requestTag;
    public final int requestMode;
    public final String enterFrom;
    public final Bundle extras;
    public ProfileFastChunkTask(ProfileApiAdvanceRequestHelper helper, String requestTag, int requestMode, String enterFrom, Bundle bundle) {
        this.helper = helper;
        this.requestTag = requestTag;
        this.requestMode = requestMode;
        this.enterFrom = enterFrom;
        this.extras = bundle;
    }

    @Override
    public final void run() {
        TraceLogger.begin("ProfileApiAdvanceRequestHelper@5c8a.fetchSugByFastChunk$1");
        // Ignorable throwables are swallowed so the trace section still ends; any other throwable
        // propagates and skips TraceLogger.end.
        try {
            this.fetchSugByFastChunk();
        } catch (Throwable throwable) {
            if (!ExceptionFilter.isIgnorable(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.end("ProfileApiAdvanceRequestHelper@5c8a.fetchSugByFastChunk$1");
    }

    public final void fetchSugByFastChunk() {
        // Static start time, also written by ProfileRequestTask, so the most recent request of
        // either kind sets it.
        ProfileReporter.reqPostStartTime = System.currentTimeMillis();
        Logger3.info("Profile_ApiAdvanceRequestHelper", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("fetchSugByFastChunk userId\uff1a").append(helper.userId)));
        RequestParams6 requestParams = new RequestParams6();
        requestParams.queryParams.add(new QueryParam3("check_preload", "true"));
        // One IntRef is passed on to the continuation and then the observer, so the stage reached
        // is visible to onFailed.
        IntRef stageRef = new IntRef();
        stageRef.element = RequestStage.SMALL_PACKAGE.ordinal();
        FeedParam feedParam = ProfileTabApi.buildFeedParam(
                helper.requestSource, helper.userId, requestTag, requestMode, enterFrom, false, null, 0L, Boolean.FALSE, 1
        );
        ComponentCache.reportStage(
                true,
                RequestStage.START_REQUEST.ordinal(),
                false,
                true,
                null,
                null,
                false
        );
        TaskExecutor9<ObservableRequest> requestTask = ProfileTabApi.requestStream(
                feedParam
        );
        // Taken after requestStream returns; the observer measures the elapsed load time from this
        // point.
        long time = System.currentTimeMillis();
        // With no task returned, nothing is chained, so no stage after START_REQUEST is reported
        // from this path.
        if (requestTask != null) {
            // requestMode goes into ChunkContinuation's count slot.
            requestTask.continueWith(
                    new ChunkContinuation<>(
                            requestMode,
                            time,
                            extras,
                            helper,
                            requestTag,
                            enterFrom,
                            stageRef
                    )
            );
        }
    }
}
