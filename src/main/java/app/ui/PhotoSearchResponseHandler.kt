package app.ui

import android.text.TextUtils
import com.ss.android.ugc.aweme.discover.helper.LastSearch
import com.ss.android.ugc.aweme.discover.model.GlobalDoodleConfig
import com.ss.android.ugc.aweme.discover.model.SearchApiResult
import com.ss.android.ugc.aweme.ecommerce.search.vision.repo.PhotoSearchImageResponse
import com.ss.android.ugc.aweme.ecommerce.search.vision.repo.PhotoSearchResponse
import com.ss.android.ugc.aweme.ecommerce.search.vision.repo.PhotoSearchServerPerfInfo
import kotlin.jvm.functions.Function0
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PhotoSearchResponseHandler(
    val controller: PhotoSearchController,
) : SearchCallback {

    /**
     * Returns a lambda rather than a stats object, so a fresh trace stats instance is built by the
     * controller each time the caller invokes it.
     */
    override fun getSearchResultStats(): Function0<SearchTraceStats> = { controller.createTraceStats() }

    /**
     * Builds a PhotoSearchResponse from the raw page state and pushes it into the view model; it
     * returns at once when shouldHandle is false, leaving the view model untouched.
     */
    override fun onResponse(pageResponse: SearchResultState, searchRequest: SearchRequest, shouldHandle: Boolean) {
        if (!shouldHandle) return
        // Starts fully empty, so when pageResponse.resp is null the view model still receives a
        // response, with every field null and hasBffSections false.
        val response = PhotoSearchResponse(null, null, null, null, null, null, null, false, null, null)
        pageResponse.resp?.let { resp ->
            resp.photoSearch?.let { ps ->
                val imageResp = PhotoSearchImageResponse().apply {
                    imageUri = ps.imageUri
                    boxDetection = ps.boxDetection
                    detection = ps.detection
                }
                response.imageResponse = imageResp
            }
            resp.globalDoodleConfig?.let { configJson ->
                response.doodleConfig = runCatching {
                    GsonProvider.getGson().fromJson(configJson, GlobalDoodleConfig::class.java)
                }.getOrNull()
                response.searchId = JsonElementConverter.getString(configJson, "search_id")
            }
            resp.logPb?.getImprId()?.let { imprId ->
                response.logPb = com.ss.android.ugc.aweme.feed.model.LogPbBean(imprId)
            }
            resp.serverPerfInfo?.let { perf ->
                response.serverPerfInfo = PhotoSearchServerPerfInfo(perf.serverReceiveTs, perf.serverResponseTs)
            }
            // True only when bffBody and its sections are both non-null and the list is non-empty.
            response.hasBffSections = resp.bffBody?.sections?.isNotEmpty() == true
        }
        // All view model updates below happen only when the request has a query and the controller
        // currently holds a view model.
        searchRequest.query?.let {
            controller.viewModel?.run {
                searchResponse = response
                // runCatching makes any exception end this block silently. For example, get(0) on
                // an empty box list throws, so the detectionIdx default below is skipped.
                searchData.photoSearch?.runCatching {
                    if (response.imageResponse?.imageUri != null) {
                        setImageTosUri(response.imageResponse?.imageUri)
                    }
                    if (response.imageResponse?.boxDetection != null) {
                        setDetection(response.imageResponse?.boxDetection?.get(0))
                    }
                    // Defaults to the first detection, matching the get(0) box chosen above.
                    if (detectionIdx == null) {
                        detectionIdx = "0"
                    }
                }
                // One timestamp serves as both netReceive and the end point of dataGet, so the two
                // timings agree.
                val now = System.currentTimeMillis()
                traceTime?.netReceive = now
                val enterMethod = enterParams?.businessParams?.enterMethod
                // Local record tag and message built from pooled builders
                StringBuilderPool.release(StringBuilderPool.obtain().append("p_sys_rec_").append("local_recod"))
                StringBuilderPool.release(StringBuilderPool.obtain().append("record photo search ").append(enterMethod))
                // Only these entry methods clear the new-user flag and record the latest use time.
                enterParams?.let { params ->
                    if (listOf("take_photo", "choose_album", "photo_search_recommend", "photo_search_guidance")
                            .contains(params.businessParams?.enterMethod)
                    ) {
                        PhotoSearchCache.getStore().storeBoolean("is_photo_search_new_user", false)
                        PhotoSearchCache.getStore().storeLong("use_photo_search_recent_time", System.currentTimeMillis())
                    }
                }
                // Falls back to the previous image URI. When imageResponse itself is null, the
                // safe call makes this a no-op.
                if (TextUtils.isEmpty(response.imageResponse?.imageUri)) {
                    response.imageResponse?.imageUri = lastImageUri
                }
                response.techLogParams = traceTime
                searchId = response.searchId
                // While results are locked, the search id, version, source and timing log params
                // stay as they were, though searchId was still updated above.
                if (!resultLocked) {
                    lastSearchId = searchId
                    requestVersion = 1L
                    resultSource = 1
                    response.preloadInfo?.let { info ->
                        traceTime?.logParams?.let { logParams ->
                            logParams.imageLoadCost = info.imageLoadCost
                            logParams.imageCompressCost = info.imageCompressCost
                            logParams.prepare = info.prepare
                        }
                        traceTime?.logParams?.let { logParams ->
                            val preloadTs = info.preloadRequestTimeStamp
                            // dataGet is measured from the preload request when there is one,
                            // otherwise from netRequest. Example: now=5000 and netRequest=3000
                            // give 2000. A null netRequest counts as 0, so dataGet becomes now
                            // itself.
                            if (preloadTs == null) {
                                val netReq = traceTime?.netRequest ?: 0L
                                logParams.dataGet = now - netReq
                            } else {
                                logParams.dataGet = now - preloadTs
                            }
                        }
                    }
                    response.serverPerfInfo?.let { perf ->
                        traceTime?.logParams?.let { logParams ->
                            val requestStart = response.preloadInfo?.preloadRequestTimeStamp ?: traceTime?.netRequest
                            logParams.requestNetworkCost = requestStart?.let { start ->
                                perf.receiveTimestamp?.toLongOrNull()?.let { it - start }
                            }
                            // Downstream cost is the local netReceive minus the server response
                            // timestamp, and it is null if either is missing or unparsable.
                            logParams.responseNetworkCost = perf.responseTimestamp?.toLongOrNull()?.let { responseTs ->
                                traceTime?.netReceive?.let { it - responseTs }
                            }
                        }
                    }
                }
                // searchResponse was set to response above, so this sees the URI after the
                // lastImageUri fallback.
                if (!TextUtils.isEmpty(searchResponse?.imageResponse?.imageUri)) {
                    lastImageUri = searchResponse?.imageResponse?.imageUri
                    imageKey?.let { key ->
                        imageCacheLazy.value.put(key, lastImageUri)
                    }
                    // For screenshot entries, the result cache is reduced to the single entry
                    // cached under the screenshot key, when one exists. In every other case both
                    // the map and the queue are emptied.
                    if (enterParams?.toolsParams?.hasScreenShot == true) {
                        enterParams?.screenshotImageKey?.let { screenshotKey ->
                            val cached = PhotoSearchCache.getResultCache(screenshotKey)
                            // The cached value is read before clearing, so the clear does not lose
                            // it, and it is re-added with its key at the front of an empty queue.
                            PhotoSearchCache.resultMap.clear()
                            PhotoSearchCache.resultQueue.clear()
                            cached?.let {
                                PhotoSearchCache.resultQueue.add(screenshotKey)
                                PhotoSearchCache.resultMap[screenshotKey] = it
                            }
                        }
                    } else {
                        PhotoSearchCache.resultMap.clear()
                        PhotoSearchCache.resultQueue.clear()
                    }
                }
                loadState = 1
                // Maps the section flag to 1 or 0. A missing response counts as 0.
                bffFlag = if (searchResponse?.hasBffSections == true) 1 else 0
                isLoaded = true
                // Clears the image held in the search data once the response is recorded.
                searchData.photoSearch?.setImage(null)
                val lastSearch = LastSearch(
                    null,
                    searchResponse?.logPb?.getImprId(),
                    searchResponse?.doodleConfig?.searchChannel,
                    searchResponse?.doodleConfig?.newSource,
                    searchResponse?.extra?.now,
                    0L,
                )
                // A new scope with its own job runs the save on the IO dispatcher, so the write is
                // not cancelled with the view model or the handler.
                CoroutineScope(IoDispatcher.instance).launch {
                    saveLastRequest(lastSearch)
                }
            }
        }
    }

    override fun onSuccess(result: SearchApiResult, pageResponse: SearchResultState) {}

    /**
     * Re-runs the search through the controller only when the view model, its searchData and a
     * context are all present, and passes true as the final flag.
     */
    override fun onLoadStart() {
        controller.viewModel?.let { vm ->
            val searchData = vm.searchData ?: return
            if (controller.contextHolder.getContext() != null) {
                controller.performSearch(
                    controller.lifecycleOwner,
                    controller.lynxContainer,
                    searchData,
                    controller.pageParams,
                    true,
                )
            }
        }
    }

    override fun onError(code: Int?, throwable: Throwable) {
        val errorInfo = PhotoSearchError(throwable).apply {
            // errorCode keeps its value from PhotoSearchError's constructor unless the callback
            // supplied a code.
            code?.let { errorCode = it }
        }
        controller.viewModel?.showError(errorInfo)
    }

    override fun onLoadEnd() {}

    /**
     * Every tracked request is queued. Dispatch happens only when the page state is 1: immediately
     * if no queued request has an active job, otherwise only if that active request has waited
     * over 10000 ms.
     */
    override fun onTrack(requestId: Int, flowId: Map<String, String>?) {
        val pending = PendingRequest(requestId, ContentRefreshTask(controller, requestId, flowId))
        val pageControllerState = controller.getSearchController()?.pageController?.pageViewModel?.stateLiveData?.value
        if (pageControllerState != null && pageControllerState == 1) {
            // Picks the first queued request whose job is still running. Null or finished jobs do
            // not count as waiting.
            val waiting = controller.requestQueue.pending.firstOrNull { request ->
                request.job?.isActive == true
            }
            if (waiting != null) {
                controller.requestQueue.pending.add(pending)
                val elapsed = System.currentTimeMillis() - waiting.timestamp
                // Example: waiting.timestamp 12000 ms ago gives elapsed 12000, which is over
                // 10000, so the queue is dispatched. At 8000 ms the new request just waits in the
                // queue.
                if (elapsed > 10000) {
                    controller.requestQueue.dispatchPending()
                }
            } else {
                controller.requestQueue.pending.add(pending)
                controller.requestQueue.dispatchPending()
            }
        } else {
            // In any other page state, or when the state is null, requests pile up without being
            // dispatched.
            controller.requestQueue.pending.add(pending)
        }
    }
}
