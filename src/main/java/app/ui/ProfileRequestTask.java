/*
 * Runs the non-chunked profile post request synchronously on whatever thread executes it. On
 * success, the fetched list is stored on the helper, the helper is marked loaded and its request
 * id propagated, then a success stage is reported and the result notified with the elapsed time.
 * On failure, the error is stored on the helper and delivered to each pending callback under the
 * helper's lock. A profile_request_response failure event is then tracked and a failure stage
 * reported. isRetry picks between the retry stage and the no-chunk stages. run wraps the work in a
 * trace section.
 */
package app.ui;

public final class ProfileRequestTask implements Runnable {

    /**
     * Passed as the last flag of the START_REQUEST report, and picks REQUEST_RETRY over the
     * NO_CHUNK_END stages for the final report.
     */
    public final boolean isRetry;

    public final ProfileApiAdvanceRequestHelper helper;

    public final String enterFrom;

    public final int requestMode;

    public final String requestTag;

    public ProfileRequestTask(ProfileApiAdvanceRequestHelper helper, String requestTag, boolean isRetry, String enterFrom, int requestMode) {
        this.helper = helper;
        this.requestTag = requestTag;
        this.isRetry = isRetry;
        this.enterFrom = enterFrom;
        this.requestMode = requestMode;
    }

    public final void requestPostApi() {
        boolean bool = true;
        // Start of the elapsed-time measurement passed to notifyResult.
        long currentTime = System.currentTimeMillis();
        ProfileReporter.reqPostStartTime = System.currentTimeMillis();
        Logger3.info("Profile_ApiAdvanceRequestHelper",
                StringBuilderUtils.build(
                StringBuilderUtils.newBuilder().append("requestPostApi userId\uff1a").append(helper.userId)));
        try {
            RequestParams6 requestParams6 = new RequestParams6();
            requestParams6.queryParams.add(new QueryParam3("check_preload", "true"));
            ComponentCache.reportStage(
                    false, RequestStage.START_REQUEST.ordinal(), false,
                    bool, null, null, isRetry);
            // Returns the list directly and throws on failure, which sends control to the catch
            // block before any success reporting.
            helper.feedItemList = ProfileFeedFetcher.fetch(
                            true,
                            helper.userId,
                            helper.requestSource,
                            0,
                            -1L,
                            0L,
                            9,
                            null,
                            0,
                            0,
                            2000,
                            requestParams6,
                            false,
                            requestTag,
                            false,
                            "fresh_set_data_list",
                            enterFrom,
                            requestMode,
                            false
                    );
            Logger3.info(
                    "Profile_ApiAdvanceRequestHelper",
                    StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder().append("requestPostApi end\uff1a").append(requestTag))
            );
            long taskTime = System.currentTimeMillis() - currentTime;
            // The helper is marked loaded before the stage report and notifyResult run.
            helper.markLoaded(true);
            ProfileApiAdvanceRequestHelper.propagateRequestId(helper.feedItemList);
            boolean z = false;
            if (isRetry) {
                ComponentCache.reportStage(
                        false, RequestStage.REQUEST_RETRY.ordinal(), true,
                        bool, null, null, bool);
            } else {
                ComponentCache.reportStage(
                        false, RequestStage.NO_CHUNK_END_SUCCESS.ordinal(), true,
                        bool, null, null, z);
            }
            // Notified last, with the time from the start of this method to the end of the fetch.
            helper.notifyResult(null, taskTime, true);
        } catch (Exception e) {
            // The failure is stored on the helper before any callback runs, so a callback that
            // reads the helper sees it.
            helper.error = e;
            helper.failed = true;
            synchronized (helper.lock) {
                // The size and the snapshot below are both taken under the lock, so they agree.
                int size = helper.callbacks.size();
                int index = 0;
                // Iterating a copy lets the loop clear helper.callbacks; with no callbacks the
                // body never runs, so error stays set and nothing is logged.
                for (Object feedListCallback : new java.util.ArrayList<>(helper.callbacks)) {
                    int i = index + 1;
                    // index goes negative only after int overflow, which ListUtils16 turns into an
                    // exception.
                    if (index < 0) {
                        ListUtils16.throwIndexOverflow();
                        throw null;
                    }
                    ((FeedListCallback) feedListCallback).onError(e);
                    // After the last callback, log once and drop the pending callbacks
                    if (index == size - 1) {
                        Logger3.error(
                                "Profile_ApiAdvanceRequestHelper",
                                StringBuilderUtils.build(
                                        StringBuilderUtils.newBuilder().append("requestPostApi error: ")
                                        .append(e.getMessage()))
                        );
                        helper.callbacks.clear();
                        // After delivery to every pending callback, error is reset, while failed
                        // stays true.
                        helper.error = null;
                    }
                    index = i;
                }
            }
            ParamsBuilder paramsBuilder = new ParamsBuilder();
            paramsBuilder.putSanitized("to_user_id", this.helper.userId);
            paramsBuilder.putSanitized("enter_from", this.enterFrom);
            paramsBuilder.putInt(0, "is_success");
            paramsBuilder.putSanitized("fail_info", e.getMessage());
            // Server errors also carry the raw response text in the event.
            if (e instanceof ApiServerException2) {
                paramsBuilder.putString("response", ((ApiServerException2) e).getResponse());
            }
            EventTracker43.trackEventAll("profile_request_response", paramsBuilder.params);
            // A failed retry reports REQUEST_RETRY with the retry flag set; a first attempt
            // reports NO_CHUNK_END_FAILED.
            if (isRetry) {
                int ordinal = RequestStage.REQUEST_RETRY.ordinal();
                boolean z = true;
                ComponentCache.reportStage(
                        false,
                        ordinal,
                        false,
                        z,
                        null,
                        null,
                        z
                );
            } else {
                int ordinal = RequestStage.NO_CHUNK_END_FAILED.ordinal();
                boolean z = true;
                ComponentCache.reportStage(
                        false,
                        ordinal,
                        false,
                        z,
                        null,
                        null,
                        false
                );
            }
        }
    }

    @Override
    public final void run() {
        TraceLogger.begin("ProfileApiAdvanceRequestHelper@5c8a.requestPostApi$1");
        try {
            requestPostApi();
        } catch (Throwable th) {
            // Ignorable throwables are swallowed so the trace section still ends; any other
            // throwable propagates and skips TraceLogger.end.
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("ProfileApiAdvanceRequestHelper@5c8a.requestPostApi$1");
    }
}
