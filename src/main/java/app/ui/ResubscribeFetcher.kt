/*
 * Builds and subscribes the non-PGC template-list request for one session and assembles failure
 * log data. fetchTemplates stores the callback and page state, then wires success, error and
 * finally handlers to the request from listFetcher. buildFailureLog turns a start time plus an
 * optional list or throwable into a TplFailureLogData.
 */
package app.ui

import com.bytedance.android.livesdk.livesetting.performance.LiveClickExitRoomOptSetting
import webcast.api.sub.TemplateInfo

internal class ResubscribeFetcher(
    internal val request: SessionInfo3,
) {
    /**
     * Created only when a prefetch request's disposable must be kept.
     */
    private val viewModelHolder = lazy { ViewModelProviderAlt() }
    internal val listFetcher = TemplateListRequestSource(this)
    private var state: PageState6? = null
    private var callback: ResultCallback5? = null

    internal fun buildFailureLog(
        startTime: Long,
        templateList: List<TemplateInfo>? = null,
        throwable: Throwable? = null,
    ): TplFailureLogData {
        val templateCount = templateList?.size ?: 0
        val source = request.source
        var currency = ""
        // Currency is taken from the first template; with a null or empty list it stays empty.
        currency = templateList?.firstOrNull()?.currency ?: currency
        var logId = ""
        // Only ApiServerException supplies a log id; otherwise, or when it is null, the id is
        // empty.
        if (throwable is ApiServerException) {
            logId = throwable.logId ?: ""
        }
        // Unlike the PGC log data, no session tag is passed; log id and error code are set by
        // name.
        return TplFailureLogData(
            startTime,
            templateCount,
            source,
            currency,
            logId = logId,
            errorCode = throwable?.let { ErrorUtilsKt.getErrorCode(it) },
        )
    }

    internal fun fetchTemplates(
        value: LoaderCallback,
        callback: ResultCallback5,
        state: PageState6,
    ) {
        val startTime = System.currentTimeMillis()
        this.callback = callback
        this.state = state
        val request = listFetcher.createRequest()
        // doFinally runs TemplateErrorRunnable after the request completes, whether it succeeded
        // or failed.
        val disposable = request
            .doFinally(TemplateErrorRunnable(state, this, callback))
            .subscribe(
                TemplateFetchSuccess(startTime, callback, this, value),
                TemplateFetchError(startTime, this, callback, state)
            )
        // The disposable joins the bag only for prefetch requests when API cancel is enabled.
        if (LiveClickExitRoomOptSetting.enableApiCancel() && this.request.source == "prefetch_sub") {
            (viewModelHolder.value as DisposableBag).add(disposable)
        }
    }
}
