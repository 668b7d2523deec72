/*
 * Handles failure of the full PGC template fetch. It logs the failure with elapsed time, passes
 * the error code and message to the session listener, marks the shared PgcCallback as failed, and
 * writes status, stage, error code and prompt into the given list state.
 */
package app.ui;

public final class PgcTemplateFetchError<T> implements Consumer2 {
    public final long startTime;
    public final PgcResubscribeFetcher fetcher;
    public final PgcCallback pgcCallback;
    public final PgcTemplateListState errorState;

    public PgcTemplateFetchError(long startTime, PgcResubscribeFetcher fetcher, PgcCallback pgcCallback, PgcTemplateListState errorState) {
        this.startTime = startTime;
        this.fetcher = fetcher;
        this.pgcCallback = pgcCallback;
        this.errorState = errorState;
    }

    @Override
    public final void accept(Object o) {
        TraceLogger.begin("SubscribeTemplateFetchRepo@956e.fetchTemplate$3");
        Throwable throwable = (Throwable) o;
        long elapsed = System.currentTimeMillis() - this.startTime;

        TplLogData logData = PgcResubscribeFetcher.buildLog(
            fetcher, elapsed, null, throwable, 2
        );
        fetcher.templateFetch.getClass();
        SubscribeTplReporter.reportTplFailure(logData);

        PgcResubscribeFetcher f = this.fetcher;
        PgcFetchOutcomeListener c = f.state.listener;
        // The throwable is mapped to an error code twice, once for the listener and once for the
        // state, and both use the same mapping.
        int errCode = ErrorUtilsKt.getErrorCode(throwable);
        String errMsg = throwable.getMessage();
        c.onError(errCode, errMsg);

        this.pgcCallback.failed = true;

        PgcTemplateListState tmp = this.errorState;
        int err = ErrorUtilsKt.getErrorCode(throwable);

        // Only an ApiServerException supplies a prompt. Any other throwable, or a null prompt,
        // leaves an empty string, so the state never gets a null prompt.
        String prompt = "";
        if (throwable instanceof ApiServerException) {
            ApiServerException apiEx = (ApiServerException) throwable;
            String p = apiEx.getPrompt();
            if (p != null) {
                prompt = p;
            }
        }

        // These four fields are set directly. The success handler's rejections go through reset
        // instead.
        tmp.status = -2;
        tmp.stage = -1000;
        tmp.errorCode = err;
        tmp.prompt = prompt;
        TraceLogger.end("SubscribeTemplateFetchRepo@956e.fetchTemplate$3");
    }
}
