/*
 * Looks up a message by uuid as the reply target and publishes it to messageToReplyState as
 * Success or Fail, unless bizId no longer matches requestId.
 */
package app.ui

import com.ss.android.ugc.aweme.im.sdk.chat.viewmodel.SendMessageViewModel

internal val fetchMsgByIdAndSetMsgToReply = fun SendMessageViewModel.(targetMsgUuid: Long?, bizId: Long) {
    // Any Exception from findMessage is caught and kept so that it can build the Fail text.
    val (message: ChatMessage?, exception: Exception?) =
        try {
            Pair(messageReplyRepository.findMessage(targetMsgUuid), null)
        } catch (e: Exception) {
            Pair(null, e)
        }

    if (bizId != requestId) {
        // A newer request was made while this one ran; its result is dropped.
        return
    }

    if (message != null) {
        setState {
            copy(messageToReplyState = Success(message))
        }
    } else {
        // A null message with no exception gives Fail with an empty string.
        setState {
            copy(messageToReplyState = Fail(exception?.message.orEmpty()))
        }
    }
}
