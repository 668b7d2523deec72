/*
 * Receives the outcome of JS injection and HTML collection for one page. Each failure is logged as
 * a "js_error" step for the page URL, with the error code, plus the message for collection
 * failures. A successful collection hands its data, the URL and the Spark context to a coroutine
 * launched on that context's scope on the default dispatcher.
 */
package app.ui;

import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.hybrid.spark.security.web_js.api.IJSInjectCallback$ErrorCode;

public final class InjectJsCallback extends BaseJsInjectCallback {
    @Override
    public final void onInjectError(IJSInjectCallback$ErrorCode code) {
        // The detail text is "inject failed, code: " followed by the error code's string form.
        PipoEventReporter2.INSTANCE.reportLlmStep(
                this.pageUrl, "js_error", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("inject failed, code: ").append(code)));
    }

    @Override
    public final void onCollectError(int errCode, String errMsg, Object data) {
        // With errCode 3 and errMsg "timeout", the detail becomes "collectHtml failed, code: 3,
        // msg: timeout".
        PipoEventReporter2.INSTANCE.reportLlmStep(
                this.pageUrl,
                "js_error",
                StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("collectHtml failed, code: ").append(errCode).append(", msg: ").append(errMsg)));
    }

    @Override
    public final void onCollectSuccess(Object data) {
        // The collected data is processed in a launched coroutine, so this callback does not wait
        // for it.
        CoroutineLauncher.launch(
                UriParser.scopeOf(this.sparkContext),
                CoroutineDispatchers.defaultDispatcher,
                null,
                new PipoCollectHtmlContinuation(this.pageUrl, data, this.sparkContext, null),
                2);
    }

    public final String pageUrl;
    public final SparkContext sparkContext;

    public InjectJsCallback(String pageUrl, SparkContext sparkContext) {
        super();
        this.pageUrl = pageUrl;
        this.sparkContext = sparkContext;
    }
}
