/*
 * Runs a streamed chunk request for a refresh and delivers one PageResult4 through onResult. Only
 * LoadType7.REFRESH does any work; other load types return without requesting anything or calling
 * onResult. Each collected value must hold exactly one page whose decoded ecMixMallData parses
 * into contents; non-empty contents are emitted as they parse, and error holds the latest failure.
 * On completion the result is an Error if error is set, else a Page, else an Interrupt carrying
 * the completion status. A chunk_cancel report with the elapsed time is sent before onResult.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.mall.mixhome.ShopMallApiWithPreload
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion

internal suspend fun CoroutineScope2.requestChunk(
    repository: ShopMallRepository,
    context: MixMallContext,
    parser: MixMallPageParser,
    request: MixMallRequest,
    loadType: LoadType7,
    onResult: (PageResult4) -> Unit
) {
    // Diversion params are attached only for the first_fetch and error_retry triggers, and default
    // to an empty string.
    val diversionParams = if (request.trigger == "first_fetch" || request.trigger == "error_retry") {
        MallSessionState.getDiversionParams() ?: ""
    } else ""

    // 只要是REFRESH就走全请求
    if (loadType == LoadType7.REFRESH) {
        val params = ShopMallApiWithPreload.buildParams(
            diversionParams,
            MallCoreConfig.mallTabConfig?.launchKey,
            MallSessionState.getSessionId(),
            request,
            repository.viewModel.globalContext
        )

        val requestTime = System.currentTimeMillis()
        var mixPageData = ""
        var pageData: PageData? = null
        // error starts non-null, so a stream that emits nothing, or only empty page lists, ends as
        // an Error with this reason.
        var error: PageError? = PageError("chunk unknown error", null)
        var failedTabs: List<String>? = null
        var parsedContents: List<Any>? = null
        var finallyEnd = false
        // modelStatus stays unknown unless at least one value was collected.
        var modelStatus = "unknown"

        // onCompletion 会在流完成后被调用（无论成功失败）
        repository.viewModel.apiPagedLoadDataFlows(
            streamRequest = request,
            streamParams = params
        ).catch { e ->
            error = when (e) {
                is MixPageException -> {
                    // catch sees only upstream failures and turns them into a PageError, keeping a
                    // MixPageException's reason; the flow then completes normally, so onCompletion
                    // receives a null cause.
                    PageError(e.reason, e.cause)
                }

                else -> {
                    PageError("chunk unknown error", e)
                }
            }
        }.onCompletion { cause ->
            val status = when {
                // Cancellation, or an exception thrown inside the collect block, still reaches
                // onCompletion as a non-null cause.
                cause == null -> "success"
                cause is CancellationException -> "cancel"
                else -> "failed"
            }

            val currentError = error
            val currentPage = pageData
            val effectiveResult: PageResult4 = when {
                currentError != null -> {
                    PageResult4.Error(currentError.reason, currentError)
                }

                currentPage != null -> {
                    PageResult4.Page(listOf(currentPage))
                }

                else -> PageResult4.Interrupt(status = status)
            }

            val success = PageResult4.isComplete(effectiveResult)
            repository.reportRequestResult(
                "chunk_cancel",
                mapOf(
                    "rid" to request.rid,
                    "success" to success,
                    "trace" to "",
                    "model_request_status" to modelStatus,
                    "model_request_rid" to (request.rid ?: ""),
                    "model_request_cost" to (System.currentTimeMillis() - requestTime)
                )
            )
            onResult(effectiveResult)
        }.collect { finallyData ->
            val pageDatas = finallyData.valueList

            if (pageDatas.isNotEmpty()) {
                // A value with more than one page is rejected as an invalid response instead of
                // one page being picked.
                if (pageDatas.size != 1) {
                    error = PageError("invalid response", null)
                } else {
                    val lastPage = pageDatas.last()
                    pageData = lastPage
                    mixPageData = lastPage.ecMixMallData.decodeBase64()

                    error = if (mixPageData.isNullOrEmpty()) {
                        PageError("invalid ecMixMallData", null)
                    } else null
                }
            }

            // 解析数据
            if (error == null) {
                val finallyErrors = mutableListOf<Throwable>()
                // Parse errors are gathered in finallyErrors instead of being thrown, and contents
                // without items are not emitted.
                val finallyContents =
                    parser.parsePage(request.rid, mixPageData, "chunk", finallyErrors)
                parsedContents = finallyContents
                for (finallyContent in finallyContents) {
                    if (finallyContent.items.isNotEmpty()) {
                        emit(finallyContent)
                    }
                }

                // Any parse error fails the chunk even when some contents were already emitted;
                // with two errors, only the first throwable is reported.
                error = when {
                    finallyErrors.isNotEmpty() -> PageError(
                        "some chunk parse errors",
                        finallyErrors.first()
                    )

                    finallyContents.isEmpty() -> PageError("invalid parsed chunk", null)
                    else -> null
                }
            }

            if (error != null) {
                failedTabs = repository.viewModel.failedTabs
            }
            finallyEnd = true

            modelStatus = when {
                error != null -> CallbackParams.SUBMODEL_REQUEST_STATUS_FAILED
                else -> CallbackParams.SUBMODEL_REQUEST_STATUS_SUCCESS
            }
        }
    }
}
