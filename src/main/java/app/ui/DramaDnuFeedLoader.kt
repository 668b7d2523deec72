package app.ui

import com.ss.android.ugc.aweme.model.DramaDNUFeedCardConfig
import com.ss.android.ugc.aweme.model.MiniDramaFeedCardRequest
import com.ss.android.ugc.aweme.model.MiniDramaFeedCardResponse
import lambdas.StartTimeCallback
import kotlin.jvm.internal.AFwS196S0000000_19

class DramaDnuFeedLoader {
    var requestCount = 0
    var disposableFeedCard: RxDisposable? = null
    var cardResponse: MiniDramaFeedCardResponse? = null
    var disposableTabConfig: RxDisposable? = null
    var config: DramaDNUFeedCardConfig? = null
    var requesting = false
    val lazyHolder = LazyFactory.create(AFwS196S0000000_19.`get$arr$`(724))
    val listeners: MutableList<FeedCardListener> = ArrayList()

    fun addListener(listener: FeedCardListener) {
        if (listeners.contains(listener)) return
        listeners.add(listener)
        cardResponse?.let { listener.onFeedCardLoaded(it) }
        config?.let { listener.onDnuConfig(it) }
    }

    fun retryFeedCard() {
        requestCount++
        if (disposableFeedCard?.isDisposed() == false) {
            disposableFeedCard?.dispose()
        }
        DramaFeedCardReporter.reportStage(
            CardStage.FEED_CARD_REQUEST,
            requestCount = requestCount
        )
        val startTime = System.currentTimeMillis()
        requesting = true
        val request = MiniDramaFeedCardRequest("dnu", null, requestCount)
        disposableFeedCard = MiniDramaApiProvider.getApi()?.getFeedCard(request)
            ?.subscribeOn(IoScheduler.getScheduler())
            ?.observeOn(MainScheduler.getScheduler())
            ?.subscribe(StartTimeCallback(startTime, this, 9), StartTimeCallback(startTime, this, 10)) as RxDisposable?
    }
}
