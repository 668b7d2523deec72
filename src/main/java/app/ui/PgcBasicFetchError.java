/*
 * Handles failure of the basic PGC template-list request. It resumes the waiting coroutine with
 * null, shows an error toast when a context is available, and reports the failure with the time
 * elapsed since the request started. The suspended caller therefore sees a failed fetch as a null
 * result instead of an exception.
 */
package app.ui;

import android.content.Context;

import webcast.api.pgc_sub.PGCTemplateListData;

public final class PgcBasicFetchError<T> implements Consumer2 {
    public final ResumeCallback<PGCTemplateListData> continuation;
    public final PgcResubscribeFetcher fetcher;
    public final long startTime;

    public PgcBasicFetchError(long startTime, PgcResubscribeFetcher fetcher, CancellableResumeCallback continuation) {
        this.continuation = continuation;
        this.fetcher = fetcher;
        this.startTime = startTime;
    }

    @Override
    public final void accept(Object o) {
        TraceLogger.begin("SubscribeTemplateFetchRepo@956e.fetchTemplateBasic$2$2");
        Throwable throwable = (Throwable) o;
        ResumeCallback<PGCTemplateListData> cont = this.continuation;
        Result2.constructor_impl(null);
        // Resuming comes first, so the caller continues before the toast and the report run.
        cont.resumeWith(null);

        // Prefer the host context, fall back to the session's own context.
        Context context = DisplayUtils3.getHostContext();
        // The host context is preferred, and the fetcher's session context is used only when it is
        // null. If both are null, no toast is shown.
        if (context != null || (context = this.fetcher.state.context) != null) {
            ErrorToaster.showErrorSafe(context, throwable);
        }

        // Example: a request started at 1000 ms and failing at 1350 ms logs 350 ms.
        long elapsed = System.currentTimeMillis() - this.startTime;
        TplLogData logData = PgcResubscribeFetcher.buildLog(
            fetcher, elapsed, null, throwable, 2
        );
        fetcher.templateFetch.getClass();
        SubscribeTplReporter.reportTplFailure(logData);
        TraceLogger.end("SubscribeTemplateFetchRepo@956e.fetchTemplateBasic$2$2");
    }
}
