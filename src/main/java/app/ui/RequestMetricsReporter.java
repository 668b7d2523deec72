/*
 * A plugin that times one page request and reports the costs. Its callbacks stamp wall-clock times
 * in order: request start, response start, parse start and parse end. Along the way it logs stage
 * events through MusicLogger, with status "1" for progress and "0" for failure. onError records
 * the message and chooses the request or response stage depending on whether a response was seen.
 * reportMetrics runs when the hub removes the plugin. It derives four durations, logs them, sends
 * them through AppLogHolder and then clears the host.
 */
package app.ui;

import org.json.JSONObject;

public final class RequestMetricsReporter extends RavenPluginBase implements RequestListener6 {
    public final TraceRecorder traceRecorder;
    public RavenRequestParam requestParam;
    public boolean isSuccess;
    public String errorMessage;
    /**
     * These are System.currentTimeMillis stamps that stay 0 until their callback runs.
     */
    public long requestStartTime;
    public long responseStartTime;
    public long parseStartTime;
    public long parseEndTime;

    public RequestMetricsReporter(TraceRecorder traceRecorder) {
        this.traceRecorder = traceRecorder;
        // Starts empty rather than null so that error_msg is always present in the report; a null
        // value would make JSONObject.put drop the key.
        this.errorMessage = "";
    }

    @Override // app.ui.RequestListener6
    public void onRequestStart(RavenRequestParam params, String requestId) {
        // The params are kept so later callbacks can tell a first-page request from a load-more.
        this.requestParam = params;
        this.traceRecorder.mark("request_start");
        this.requestStartTime = System.currentTimeMillis();
    }

    @Override // app.ui.RequestListener6
    public void onResponseStart(RavenPageBundle response) {
        this.traceRecorder.mark("response_start");
        this.responseStartTime = System.currentTimeMillis();
        RavenRequestParam requestParam = this.requestParam;
        // The double negation reduces to this: true when no params were recorded or
        // params.isFirstPage is true, and false only for a recorded non-first page.
        boolean isFirstRequest = !(requestParam != null ? !requestParam.isFirstPage : false);
        String namespace;
        PageIdentity pageIdentity = this.host;
        // The namespace is fixed once a host is bound.
        if (pageIdentity != null) {
            pageIdentity.getNamespace();
            namespace = "music_collection";
        } else {
            namespace = null;
        }


        // With a host bound and a first-page request, this logs stage first_request with status 1
        // under the fixed namespace; a load-more logs loadmore_request instead.
        MusicLogger.logStage(namespace, isFirstRequest ? "first_request" : "loadmore_request", "1", 56);
    }

    @Override // app.ui.RequestListener6
    public void onResponseParsed(RavenPageBundle result) {
        // Only the parse start is stamped here; onParseCompleted stamps the end.
        this.parseStartTime = System.currentTimeMillis();
    }

    @Override // app.ui.RequestListener6
    public void onDataLoaded(ComponentsResponse2 data, boolean isLoadMore) {
    }

    @Override // app.ui.RequestListener6
    public void onParseCompleted(ComponentsResponse2 data) {
        String namespace;
        if (data != null) {
            // Null or invalid data records neither an end time nor a stage, so parseEndTime keeps
            // its earlier value.
            if (data.valid) {
                this.parseEndTime = System.currentTimeMillis();
                RavenRequestParam param = this.requestParam;
                boolean isFirstRequest = !(param != null ? !param.isFirstPage : false);


                PageIdentity pageIdentity = this.host;
                if (pageIdentity != null) {
                    pageIdentity.getNamespace();
                    namespace = "music_collection";
                } else {
                    namespace = null;
                }

                MusicLogger.logStage(namespace, isFirstRequest ? "first_response" : "loadmore_response", "1", 56);
            }
        }
    }

    @Override // app.ui.RequestListener6
    public void onSuccess() {
        // Success clears any message left by an earlier error, so the report reflects the latest
        // outcome.
        this.isSuccess = true;
        this.errorMessage = "";
    }

    @Override // app.ui.RequestListener6
    public void onError(Throwable error) {
        String namespace;
        this.isSuccess = false;
        // A Throwable without a message stores an empty string.
        String message = error.getMessage();
        if (message == null) {
            message = "";
        }
        this.errorMessage = message;


        RavenRequestParam param = this.requestParam;
        boolean isFirstRequest = !(param != null ? !param.isFirstPage : false);


        // A nonzero responseStartTime means onResponseStart has run, so the failure is logged at
        // the response stage. Otherwise the request itself failed, and the request stage gets
        // status 0.
        if (this.responseStartTime > 0) {
            PageIdentity pageIdentity = this.host;
            if (pageIdentity != null) {
                pageIdentity.getNamespace();
                namespace = "music_collection";
            } else {
                namespace = null;
            }

            MusicLogger.logStage(namespace, isFirstRequest ? "first_response" : "loadmore_response", "0", 56);
            return;
        }


        String namespace1;
        PageIdentity pageIdentity1 = this.host;
        if (pageIdentity1 != null) {
            pageIdentity1.getNamespace();
            namespace1 = "music_collection";
        } else {
            namespace1 = null;
        }

        MusicLogger.logStage(namespace1, isFirstRequest ? "first_request" : "loadmore_request", "0", 56);
    }

    @Override // app.ui.RequestListener6
    public RavenPageBundle interceptRequest(RavenPageBundle request) {
        // Passes the bundle through unchanged, so this plugin never alters the request in the
        // composite chain.
        return request;
    }

    @Override // app.ui.RavenPluginBase, app.ui.RavenPageListener
    public void reportMetrics() {
        try {
            PageIdentity pageIdentity = this.host;
            JSONObject metrics = new JSONObject();
            // For example, request at 1000, response at 1300, parse start 1350 and parse end 1400
            // give request_cost 300, resp2parse_cost 50, parse_cost 50 and total_cost 400.
            metrics.put("request_cost", this.responseStartTime - this.requestStartTime);
            metrics.put("resp2parse_cost", this.parseStartTime - this.responseStartTime);
            metrics.put("parse_cost", this.parseEndTime - this.parseStartTime);
            metrics.put("total_cost", this.parseEndTime - this.requestStartTime);
            JSONObject category = new JSONObject();
            // nameSpace carries the page id, not the namespace used in the stage logs. With a null
            // host, put removes the key.
            category.put("nameSpace", pageIdentity != null ? pageIdentity.getPageId() : null);
            category.put("status", this.isSuccess ? "1" : "0");
            category.put("error_msg", this.errorMessage);
            StringBuilder builder = StringBuilderUtils.newBuilder();
            String message = StringBuilderUtils.release(builder.append("metric: ").append(metrics).append(", category: ").append(category));
            SparkLogger.log(LogLevel7.D, "RavenPerf", message, null);
            NativeInfoBuilder builder2 = new NativeInfoBuilder("raven_perf");
            builder2.metric = metrics;
            builder2.category = category;
            AppLogHolder.report(null, builder2.build());
            // Clearing the host means any later stage log from this plugin passes a null
            // namespace.
            this.host = null;
        } catch (Throwable e) {
            // Any Throwable, including the checked JSONException, escapes unwrapped. In that case
            // host stays set because the clearing line was not reached.
            throw sneakyThrow(e);
        }
    }

    // Rethrows checked exceptions such as JSONException without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
