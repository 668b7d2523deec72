/*
 * Handles success of the basic PGC template-list request. It resumes the waiting coroutine with
 * the response data, converts the template list to TemplateInfo entries and reports them with the
 * elapsed time. Unlike the full fetch handler, it does not check the list, touch callback state or
 * write the cache.
 */
package app.ui;

import com.bytedance.android.live.network.response.BaseResponse;

import java.util.List;

import webcast.api.pgc_sub.PGCTemplateListData;
import webcast.api.sub.TemplateInfo;

public final class PgcBasicFetchSuccess<T> implements Consumer2 {
    public final ResumeCallback<PGCTemplateListData> continuation;
    public final long startTime;
    public final PgcResubscribeFetcher fetcher;

    public PgcBasicFetchSuccess(long startTime, PgcResubscribeFetcher fetcher, CancellableResumeCallback continuation) {
        this.continuation = continuation;
        this.startTime = startTime;
        this.fetcher = fetcher;
    }

    @Override
    public final void accept(Object o) {
        TraceLogger.begin("SubscribeTemplateFetchRepo@956e.fetchTemplateBasic$2$1");
        BaseResponse response = (BaseResponse) o;
        ResumeCallback<PGCTemplateListData> cont = this.continuation;
        Object resultValue = response.data;
        Result2.constructor_impl(resultValue);
        // The caller receives the data before conversion and reporting run.
        cont.resumeWith(resultValue);

        long elapsed = System.currentTimeMillis() - this.startTime;
        PGCTemplateListData data = (PGCTemplateListData) response.data;
        // The log always uses the regular template list, whatever the session's scenario.
        List<TemplateInfo> templates = PgcTemplateConverter.toTemplateInfoList(data.templateList);

        // The last argument is 4 in every success handler here and 2 in every failure handler.
        TplLogData logData = PgcResubscribeFetcher.buildLog(
            fetcher, elapsed, templates, null, 4
        );
        fetcher.templateFetch.getClass();
        SubscribeTplReporter.report(logData);
        TraceLogger.end("SubscribeTemplateFetchRepo@956e.fetchTemplateBasic$2$1");
    }
}
