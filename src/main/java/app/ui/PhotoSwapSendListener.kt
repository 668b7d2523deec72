/*
 * Wraps an optional SendListener, forwarding start, success, failure and cancel events to it and
 * adding tracking on top; prepare and retry events are neither forwarded nor tracked. A success
 * may notify a photo-swap service and closes the pre-stage tracking entry named in params. Start
 * and failure events go to PhotoSender tracking with the stored options.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.swap.IPhotoSwapSendCallback

class PhotoSwapSendListener(val delegate: SendListener?,
                            val session: Conversation,
                            val params: Map<String, String>,
                            val options: SendMessageMonitorInitParams) : SendListener {
    override fun onSendPrepared(conversation: ChatConversation, messages: MutableList<IMessage>?) {
    }

    override fun onSendRetry() {
    }

    override fun onSendStart(conversation: ChatConversation, message: ChatMessage) {
        delegate?.onSendStart(conversation, message)
        PhotoSender.trackSendStart(options, session, message)
    }

    override fun onSendSuccess(sendConversation: ChatConversation, message: ChatMessage?) {
        delegate?.onSendSuccess(sendConversation, message)
        if (message != null && PhotoSwapUtils.isPhotoSwapPong(message)) {
            pluggableSpi(IPhotoSwapSendCallback::class.java)?.onSwapSendStart(session, message)
        }
        // The pre_stage_track_uuid value names the TrackRegistry entry, and a missing or empty
        // value skips all tracking. A null message uuid still finishes the entry, just without a
        // media_task_id.
        val ticket = params["pre_stage_track_uuid"]
        if (ticket.isNullOrEmpty()) return
        message?.uuid?.let {
            TrackRegistry.get(ticket).trackParams["media_task_id"] = it
        }
        TrackRegistry.get(ticket).finish()
    }

    override fun onSendFailed(sendConversation: ChatConversation, message: ChatMessage?, error: ApiError?) {
        delegate?.onSendFailed(sendConversation, message, error)
        // The failure is tracked with options whose creationId is the message uuid, or null when
        // there is no message.
        PhotoSender.trackSendFailure(options.copy(creationId = message?.uuid), session, message, error)
    }

    override fun onSendCancelled(sendConversation: ChatConversation, message: ChatMessage) {
        delegate?.onSendCancelled(sendConversation, message)
    }
}
