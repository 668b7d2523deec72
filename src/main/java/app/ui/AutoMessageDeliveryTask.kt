/*
 * Hands the stored auto messages to the callback once completion is reported, and does nothing
 * when an error is reported.
 */
package app.ui

import com.ss.android.ugc.aweme.im.b2c.landing.BusinessAutoMessage

class AutoMessageDeliveryTask(
    val callback: (List<BusinessAutoMessage>) -> Unit,
    val autoMessages: List<BusinessAutoMessage>,
) : CompletionResultCallback {
    override fun onComplete() {
        callback(autoMessages)
    }

    override fun onError(e: ChatMessage, code: Int, msg: String) {
        // ignore
    }
}
