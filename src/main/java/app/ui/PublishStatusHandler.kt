/*
 * Handles a news anchor title verification result. It marks the request finished, stores the
 * result and dismisses, then derives an input box state and message for the publish view model.
 * When the result carries an error status with a code, that code is also counted in the model's
 * publish counters.
 */
package app.ui

import com.ss.android.ugc.aweme.ogc.news.anchor.producer.NewsAnchorPublishViewModel

class PublishStatusHandler(
    private val model: NewsAnchorPublishViewModel,
    private val stateHolder: ResettableState<NewsAnchorTitleVerifyResult>,
    private val title: String
) : (NewsAnchorTitleVerifyResult?) -> Unit {
    override fun invoke(result: NewsAnchorTitleVerifyResult?) {
        with(stateHolder) {
            statusRef.set(RequestStatus.FINISHED)
            valueRef.set(result)
            onDismiss()
            // A null result still finishes the request and dismisses, but changes no UI state or
            // counters.
            if (result == null) {
                return@with
            }

            val verifyInfo = result.verifyInfo
            val isVerify = verifyInfo?.status == StatusType.ERROR
            // A failed check yields ERROR whatever the title; a passed one gives NONE for an empty
            // title, CLEAR when the normalized title is empty, else GREEN.
            val state = if (!result.isPassed) {
                BoxState.ERROR
            } else if (title.isEmpty()) {
                BoxState.NONE
            } else if (title.normalize().isEmpty()) {
                BoxState.CLEAR
            } else {
                BoxState.GREEN
            }

            val msgText = when {
                // A failed result with a TitleVerifyStatus uses the server response message;
                // otherwise the verify info's own message is used, and a missing one becomes an
                // empty string.
                !result.isPassed && verifyInfo is TitleVerifyStatus -> verifyInfo.response.statusMessage ?: ""
                verifyInfo == null -> ""
                else -> verifyInfo.message.resolved() ?: ""
            }

            val msg = Msg(isVerify, msgText)
            val controlInputStatus = Status2(state, msg)
            model.setState {
                this.copy(status = controlInputStatus)
            }
            val curPublishCounters = model.publishCounters.value as PublishCounters
            val errorInfo = result.verifyInfo
            if (errorInfo == null || errorInfo.status != StatusType.ERROR) {
                return@with
            }
            val statusCode = when (errorInfo) {
                is TitleVerifyStatus -> errorInfo.response.statusCode
                else -> errorInfo.statusCode
            }

            if (statusCode != null) {
                val statusCodeEvents = curPublishCounters.statusCodeEvents
                // Counts start from zero, so the second error with code 7 sets its entry to 2.
                statusCodeEvents[statusCode] = (statusCodeEvents[statusCode] ?: 0) + 1
            }
        }
    }
}
