/*
 * Handles AlveVex push messages of a single fixed message type for a scheme click listener. It
 * never skips or disables a message, and it never supplies its own banner view. Readiness is taken
 * from the shared MixStudio status repository. On a push action, the message template's global
 * schema URL is forwarded to the listener.
 */
package app.ui

import com.ss.android.ugc.aweme.alvevex.api.model.AlveVexMessage
import com.ss.android.ugc.aweme.socialavatar.saas.mixstudio.MixStudioStatusRepository

class AlveVexStickerHandler(listener: SchemeClickListener): EmptyAlveVexListener(),AlveVexHandler4 {

    private val listener: OnSchemeClickListener? = listener

    /**
     * Fetched lazily, on the first isTaskReady call.
     */
    private val statusRepo by lazy { MixStudioStatusRepository.getInstance() }

    private val type = intArrayOf(2452)

    override fun getMessageTypes(): IntArray {
        return type
    }

    override fun canShow(type: Int, message: AlveVexMessage?): Boolean {
        return true
    }

    override fun isTaskReady(pushMessage: AlveVexMessage?): Boolean {
        val status = statusRepo?.taskStatus?.value
        // Ready only while the task status is Disabled or Loading; a null repository or status
        // gives false.
        return status == UiState.Disabled || status == UiState.Loading
    }

    override fun shouldSkip(message: AlveVexMessage?): Boolean {
        return false
    }

    override fun onPushAction(action: Int, m: AlveVexMessage?) {
        // Nothing is forwarded when the message, its template or its URL is null.
        m?.uiTemplate?.globalSchemaUrl?.also {
            listener?.onClick(it)
        }
    }

    override fun onPushFailed(message: AlveVexMessage?, rebuild: Boolean, reason: String?) {

    }

    override fun onPushShown(message: AlveVexMessage?) {

    }

    override fun isEnabled(message: AlveVexMessage?): Boolean {
        return true
    }

    override fun createView(
        controller: AlveVexController?,
        message: AlveVexMessage?,
    ): CustomAlveVexBanner? {
        return null
    }
}
