package app.ui

import Y.ARunnableS114S0100000_29

/**
 * Responsibilities:
 * - Respond to bridge event fired when the feedback home page is entered
 * - Post the guide task when the event is at most 3 seconds old
 */
class FeedbackEventListener(private val guide: FeedbackGuide) : BridgeEventListener3 {
    override fun onEvent(jsonObject: JsonObjectWrapper?, eventName: String) {
        when (eventName) {
            "enterFeedbackHomePage" -> {
                val publishTime: Long
                val currentTime = System.currentTimeMillis()

                if (jsonObject != null) {
                    publishTime = jsonObject.getDouble("publishTs").toLong()
                } else {
                    // No payload gives an age of 0, so the guide task is still posted.
                    publishTime = currentTime
                }

                val eventAge = currentTime - publishTime
                // Events older than 3000 ms are dropped; a future publishTs gives a negative age
                // and passes.
                if (eventAge > 3000L) {
                    return
                }

                ViewUtils5.postRunnable(guide.handlerLazy.value, ARunnableS114S0100000_29(guide, 131))
            }
        }
    }
}
