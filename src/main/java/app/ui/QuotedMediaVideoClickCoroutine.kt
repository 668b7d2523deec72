/*
 * Opens a quoted video message when it is tapped, in the same way as the photo path. The message
 * is converted with the session's masking flag and opened with the video reply type.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.im.sdk.chat.ui.adapter.OnClickHandlerImpl
import kotlinx.coroutines.withContext

suspend fun quotedMediaVideoClickCoroutine(
    impl: OnClickHandlerImpl,
    view: View,
    s: String,
    msgId: Long
) {
    val blockId = "OnClickHandlerImpl@7986.handleQuotedMediaVideoClick\$1"
    TraceLogger.begin(blockId)

    // The elvis makes the main-dispatcher load run only when the ability is null or holds no
    // message with this msgId.
    val ability = impl.getPowerListAbility()
    val loaded = ability?.getMessages()?.firstOrNull { it.msgId == msgId }
        ?: withContext(CoroutineDispatchers.mainDispatcher) {
            OnClickHandlerVideoMessageLoader(msgId)
        }

    // A null here means both lookups failed, so the tap ends without opening anything.
    if (loaded == null) {
        TraceLogger.end(blockId)
        return
    }

    val aweme = MessageAwemeConverter.toAwemeForVideo(loaded, impl.sessionInfo.isMediaMsgMasking())
    val context = view.getContext()
    
    OnClickHandlerImpl.openAweme(
        impl,
        context,
        view,
        ImOpenFrom.NORMAL,
        aweme,
        ReplyType.REPLY_MEDIA_VIDEO,
        s,
        loaded,
        impl.sessionInfo,
        null,
        false,
        "click_quoted_message",
        null,
        2048
    )
    TraceLogger.end(blockId)
}
