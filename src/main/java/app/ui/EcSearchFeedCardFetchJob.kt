/*
 * Fetches search feed card data for the given item ids, reading the query id from its box at call
 * time. A full-screen card that returns fewer than three items is trimmed unless a lazy flag is
 * set. Step reports bracket the request with its elapsed milliseconds, and the fill job runs on
 * the IO dispatcher before the processed response is returned.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.search.feedcard.bean.EcSearchFeedCardResponse
import com.ss.android.ugc.aweme.feed.model.Aweme

internal suspend fun EcSearchFeedCardFetchJob(
    itemIds: List<Long>,
    queryId: ValueBox<Int?>,
    elementId: Int,
    reponseCookie: Int?,
    card: CardLayoutType,
    originatedAweme: Aweme,
): EcSearchFeedCardResponse? {
    TraceLogger.begin("EcSearchFeedCardRequestManager@83ee.fetchFeedCardData\$deferred\$1")
    EcCardEventReporter.reportSearchCardStep("request_pack", null, null)
    val requestStartTimeMillis = System.currentTimeMillis()
    val fetchedCard: EcSearchFeedCardResponse? =
        FeedCardFetcher.fetch(itemIds, queryId.element, elementId, reponseCookie)

    // Example: a full-screen card with 2 items and the flag false keeps subList(0, 1), so one
    // item; null items stay null; 3 items pass unchanged.
    val processedCard =
        if (fetchedCard != null && // request data successfully
            card == CardLayoutType.FULL_SCREEN && // card layout is full screen
            fetchedCard.items.let { it == null || it.size < 3 } &&
            !LazyStringHolder39.value.value
        ) {
            fetchedCard.copy(
                items = fetchedCard.items?.let { it.subList(0, minOf(1, it.size)) }
            )
        } else {
            fetchedCard
        }
    val elapsedTime = System.currentTimeMillis() - requestStartTimeMillis
    EcCardEventReporter.reportSearchCardStep(
        "response_pack",
        elapsedTime,
        null
    )
    // The caller suspends until the fill job finishes, and that job sees the trimmed card, not the
    // raw response.
    withContext(IoDispatcher.io) {
        FeedCardFillJob(originatedAweme, processedCard)
    }
    TraceLogger.end("EcSearchFeedCardRequestManager@83ee.fetchFeedCardData\$deferred\$1")
    return processedCard
}
