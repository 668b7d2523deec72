/*
 * Listens for push messages of the configured types and keeps the controller of the message on
 * screen. onShow stores that controller in pushSession and supplies no custom banner. onPushFailed
 * runs the dismiss callback and then clears the session. Filtering goes to the optional predicate,
 * which admits every message when it is absent, and no message is ever marked blocked.
 */
package app.alvevex

import app.ui.CustomAlveVexBanner
import app.ui.EmptyAlveVexListener
import app.ui.AlveVexController
import app.ui.AlveVexHandler4
import app.ui.AlveVexSession
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.alvevex.api.model.AlveVexMessage
import com.ss.android.ugc.aweme.services.IExternalService

/**
 * Handles inner push messages of the given types; an action on a type 1015 message
 * sets the publish status to 11.
 */
class AlveVexHandler (
    private val messageTypes: IntArray = intArrayOf(1013, 1014, 1015),
    private val onDismiss: (() -> Unit)? = null,
    private val filter: ((AlveVexMessage) -> Boolean)? = null,
) : EmptyAlveVexListener(), AlveVexHandler4 {

    var pushSession: AlveVexSession? = null

    override fun shouldHandle(type: Int, message: AlveVexMessage): Boolean = false

    override fun getMessageTypes(): IntArray = messageTypes

    override fun isBlocked(message: AlveVexMessage): Boolean = false

    override fun matchesFilter(message: AlveVexMessage): Boolean = filter?.invoke(message) ?: true

    override fun isEnabled(message: AlveVexMessage): Boolean = true

    override fun onShow(
        rn: AlveVexController,
        message: AlveVexMessage
    ): CustomAlveVexBanner? {
        pushSession = rn
        return null
    }

    override fun onPushFailed(
        message: AlveVexMessage,
        fromUser: Boolean,
        reason: String
    ) {
        onDismiss?.invoke()
        pushSession = null
    }

    override fun onPushAction(action: Int, message: AlveVexMessage?) {
        // A null message makes the safe call yield null, so no status is set. The action code
        // itself is never checked.
        if (message?.type == 1015) {
            ServiceManager.get().getService(IExternalService::class.java).publishService().setPublishStatus(11)
        }
    }
}
