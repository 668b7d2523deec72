/*
 * Handles a dislike on the current feed item. With no reason ids, it first logs an ad-close action
 * named after the dismissal gesture. It then posts a delete event for that item on the event bus
 * and reports success to the callback. Any exception is caught and reported as a failure carrying
 * the exception message.
 */
package app.ui

class DislikeSubmitter {

    companion object {

        val instance: DeferredValue2<DislikeSubmitter> = LazyFactory2.create { DislikeSubmitter() }

        fun submitDislike(reasonIds: List<String>, dislikeType: Int, callback: (success: Boolean, toastMessage: String?) -> Unit) {
            try {
                val reasonIdsArray = reasonIds.toTypedArray()
                val aweme = TurnToLiveSceneIdUtils.getCurrentAweme()

                // Close logging runs only for an empty reason list, and a dislikeType outside 0 to
                // 2 logs nothing.
                if (reasonIdsArray.isEmpty()) {
                    val adLabelListener = AdCloseLogic(aweme)
                    when (dislikeType) {
                        0 -> adLabelListener.logAdAction("close_button")
                        1 -> adLabelListener.logAdAction("blank")
                        2 -> adLabelListener.logAdAction("slide_down")
                    }
                }

                EventBus2.post(
                    DeleteAwemeEvent(
                        enterFrom = "homepage_hot",
                        function = "FUNCTION_FROM_DEFAULT",
                        reason = "not_interested",
                        aweme = aweme
                    )
                )

                callback(true, "Dislike reasons submitted successfully via global service, and popUp closed")
            } catch (e: Exception) {
                callback(false, "Error submitting dislike: ${e.message}")
            }
        }
    }
}
