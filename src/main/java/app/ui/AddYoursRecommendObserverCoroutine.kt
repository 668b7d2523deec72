/*
 * Fetches recommended topics for text from the lazily resolved repository, passes successful
 * results to the observer and logs IOException.
 */
package app.ui

import java.io.IOException

/**
 * 请求 Add Yours 推荐话题：成功时把结果交给 observer，出现 IOException 时记录异常。
 */
suspend fun AddYoursRecommendManager.observeAddYoursRecommendResult(
    text: String,
    observer: AddYoursSuggestionObserver
) {
    try {
        val repo = repoLazy.value
        val result =
            repo.fetchRecommendTopicsByContent(
                text
            )

        // A failed result is dropped silently, and the observer gets nothing.
        if (result.isSuccess) {
            val topics = result.getOrThrow()
            observer.onNext(topics)
        }
    } catch (e: IOException) {
        ViewUtils5.logException(e)
    }
}
