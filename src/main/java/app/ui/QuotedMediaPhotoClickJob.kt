/*
 * Opens the photo or video behind a quoted media message when the quote is clicked. The original
 * message is looked up by msgId among the messages the power ability already holds, and loaded on
 * the IO dispatcher otherwise; if neither finds it, the job returns. Group-shot messages become a
 * camera video, and others a camera result that honors the session's media masking. The result is
 * opened with the reply-media-photo source and the quoted text.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.im.saas.host.api.camera.IMCameraBridgeApi
import com.ss.android.ugc.aweme.im.sdk.chat.feature.quoted.ui.DefaultQuotedMessageClickHandler
import com.ss.android.ugc.aweme.im.service.aweme.IAwemeOpenHelper
import kotlinx.coroutines.withContext

private suspend fun handleQuotedMediaPhotoClick(
        handler: DefaultQuotedMessageClickHandler,
        v: View,
        quotedContent: String,
        originMsgId: Long,
    ) {
        TraceLogger.begin("DefaultQuotedMessageClickHandler@b1e6.handleQuotedMediaPhotoClick\$1")
        // A null ability skips the in-list lookup and goes straight to loading.
        val powerAbility = handler.getAbility()
        // Prefer the message already shown in the list, otherwise load it off the main thread
        val message = powerAbility?.getMessages()?.firstOrNull { it.msgId == originMsgId }
            ?: withContext(CoroutineDispatchers.ioDispatcher) {
                loadQuotedPhotoMessage(originMsgId)
            } ?: run {
                TraceLogger.end("DefaultQuotedMessageClickHandler@b1e6.handleQuotedMediaPhotoClick\$1")
                return
            }
        // A missing camera bridge leaves aweme null, and that null is still passed to openAweme.
        val aweme = if (GroupShotCardHelper.isGroupShotMessage(message)) {
            IMCameraBridgeApi.getBridge()?.getCameraVideo(message)
        } else {
            IMCameraBridgeApi.getBridge()?.getCameraResult(message, handler.sessionInfo.isMediaMsgMasking)
        }
        IAwemeOpenHelper.openAweme(
            v.context,
            v,
            ImOpenFrom.NORMAL,
            aweme,
            ClickSource4.REPLY_MEDIA_PHOTO,
            quotedContent,
            message,
            handler.sessionInfo,
            null,
            false,
            "click_quoted_message",
            null,
        )
        // The trace span is closed here on success, or in the not-found branch above.
        TraceLogger.end("DefaultQuotedMessageClickHandler@b1e6.handleQuotedMediaPhotoClick\$1")
    }
