/*
 * Refreshes the effect profile list by starting the sticker request and the draft-card request
 * concurrently in the caller's scope. It then emits one combined page to the completion source:
 * the draft card first if it has drafts, then the stickers, along with the page's hasMore and
 * cursor.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

private const val REFRESH_COMMON_TRACE = "EffectProfileListRepository@4ea9.refreshCommon\$1\$1"

internal suspend fun CoroutineScope.refreshCommon(
    it: CompletionSource<Pair<List<Any>, RefreshCommonCommonFunc.ListParams>>,
    repo: EffectProfileListRepository,
) {
    TrackedTask.begin(REFRESH_COMMON_TRACE)
    // request sticker list
    val responseDeferred = async {
        repo.fetchStickerItemList()
    }
    // request draft card data
    val draftCardDeferred = async {
        repo.fetchDraftCard()
    }

    val resultResponse = responseDeferred.await()
    val stickerListResponse = resultResponse.getOrNull()
    // A failed sticker request reports its exception, or a fallback if there is none, and returns
    // before awaiting the draft card. Draft card data alone never produces a page.
    if (resultResponse.isFailure || stickerListResponse == null) {
        it.onError(
            resultResponse.exceptionOrNull() ?: IllegalAccessException(
                "refreshCommon unknown exception."
            )
        )
        TrackedTask.end(REFRESH_COMMON_TRACE)
        return
    }

    val draftCardDeferredData = draftCardDeferred.await()

    val resultList = ArrayList<Any>()
    // insert draft card if need.
    if (draftCardDeferredData.draftCount != 0) {
        resultList.add(draftCardDeferredData)
    }
    resultList.addAll(stickerListResponse.stickers)

    it.onNext(
        Pair(
            resultList, RefreshCommonCommonFunc.ListParams(
                hasMore = stickerListResponse.hasMore,
                cursor = stickerListResponse.cursor
            )
        )
    )
    it.onComplete()
    TrackedTask.end(REFRESH_COMMON_TRACE)
}
