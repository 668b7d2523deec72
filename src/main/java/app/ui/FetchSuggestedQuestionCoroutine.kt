/*
 * Fetches the suggested-question counts and waits for the response. When status_code is 0, the
 * counts are stored on the service as a SuggestedQuestionList. Any other status clears both
 * suggestedQuestions and suggestedQuestionsRequest. An exception clears only
 * suggestedQuestionsRequest.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.ba.impl.automessage.ui.helper.BaAutoMessageServiceImpl

/**
 * 获取推荐问题信息
 */
suspend fun BaAutoMessageServiceImpl.fetchSuggestedQuestion() {
    try {
        val response = AutoMessageRequests.fetchSuggestedQuestions()
            .toSafeFuture().await()

        if (response.status_code == 0) {
            val totalQuestionsNum = response.totalQuestionsNum
            // The open count is the number of entries in suggestedQuestionStatus, or 0 when that
            // list is null. For example, three entries give
            // SuggestedQuestionList(totalQuestionsNum, 3).
            val openQuestionNum = response.suggestedQuestionStatus?.count() ?: 0
            suggestedQuestions = SuggestedQuestionList(totalQuestionsNum, openQuestionNum)
        } else {
            suggestedQuestions = null
            suggestedQuestionsRequest = null
        }
    } catch (e: Exception) {
        suggestedQuestionsRequest = null
    }
}
