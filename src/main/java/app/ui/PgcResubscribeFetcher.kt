/*
 * Builds and subscribes the PGC template-list request for one session and assembles log data about
 * its outcome. fetchTemplates stores the callback and sink, asks templateFetch for a request, and
 * wires success, error and finally handlers to it. buildLogData turns a start time plus an
 * optional template list or throwable into a TplLogData tagged with the session's source and tag.
 */
package app.ui

import com.bytedance.android.livesdk.livesetting.performance.LiveClickExitRoomOptSetting
import webcast.api.sub.TemplateInfo

internal class PgcResubscribeFetcher(internal val state: PgcSession) {
    /**
     * Created only on the first prefetch call that keeps its disposable.
     */
    private val viewModelHolder = lazy { ViewModelProviderAlt() }
    internal val templateFetch = PgcTemplateRequestSource(this)
    private var pgcCallback: PgcCallback? = null
    private var sink: PgcSink? = null

    internal fun buildLogData(
        startTime: Long,
        templateList: List<TemplateInfo>? = null,
        throwable: Throwable? = null,
    ): TplLogData {
        val templateCount = templateList?.size ?: 0
        val source = state.source
        var currency = ""
        // Currency comes from the first template alone; with a null or empty list it stays empty.
        currency = templateList?.firstOrNull()?.currency ?: currency
        var logId = ""
        // Only ApiServerException carries a log id; a null id or any other error leaves it empty.
        if (throwable is ApiServerException) {
            logId = throwable.logId ?: ""
        }
        return TplLogData(
            startTime,
            templateCount,
            source,
            currency,
            logId,
            throwable?.let { ErrorUtilsKt.getErrorCode(it) },
            state.tag
        )
    }

    internal fun fetchTemplates(
        value: LoaderCallback,
        pgcCallback: PgcCallback,
        sink: PgcSink,
    ) {
        val startTime = System.currentTimeMillis()
        // Callback and sink are stored before the request is built, so they are set even when the
        // request turns out to be null.
        this.pgcCallback = pgcCallback
        this.sink = sink
        val request = templateFetch.createRequest()
        // With no request nothing is subscribed and none of the handlers run.
        if (request == null) {
            return
        }
        // doFinally runs PgcTemplateErrorRunnable once the request ends, after either the success
        // or the error handler.
        val disposable = request
            .doFinally(PgcTemplateErrorRunnable(sink, this, pgcCallback))
            .subscribe(
                PgcTemplateFetchSuccess(startTime, pgcCallback, this, value),
                PgcTemplateFetchError(startTime, this, pgcCallback, sink)
            )
        // The disposable is kept in the bag only for prefetch requests with API cancel enabled.
        if (LiveClickExitRoomOptSetting.enableApiCancel() && this.state.source == "prefetch_sub") {
            (viewModelHolder.value as DisposableBag).add(disposable)
        }
    }
}
