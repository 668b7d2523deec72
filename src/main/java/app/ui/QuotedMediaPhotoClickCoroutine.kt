/*
 * Opens a quoted photo message when it is tapped. The message is looked up by msgId among the list
 * ability's messages, or loaded on the main dispatcher if it is not there. It is then converted to
 * an aweme and handed to openAweme with the photo reply type.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.im.sdk.chat.ui.adapter.OnClickHandlerImpl
import kotlinx.coroutines.withContext

suspend fun quotedMediaPhotoClickCoroutine(
    impl: OnClickHandlerImpl,
    view: View,
    s: String,
    msgId: Long
) {
    val blockId = "OnClickHandlerImpl@7986.handleQuotedMediaPhotoClick\$1"
    TraceLogger.begin(blockId)

    val powerListAbility = impl.getPowerListAbility()
    var loaded = powerListAbility?.getMessages()?.firstOrNull { it.msgId == msgId }

    // Covers both a missing ability and a msgId that no held message has.
    if (loaded == null) {
        val dispatcher = CoroutineDispatchers.mainDispatcher
        loaded = withContext(dispatcher) {
            OnClickHandlerPhotoMessageLoader(msgId)
        }
        
        if (loaded == null) {
            TraceLogger.end(blockId)
            return
        }
    }

    // Group-shot messages use the photo converter, which ignores the session's masking flag; other
    // messages are converted with masking applied as the session reports it.
    val aweme = if (GroupShotCardHelper.isGroupShotMessage(loaded)) {
        MessageAwemeConverter.toAwemeForPhoto(loaded)
    } else {
        MessageAwemeConverter.toAwemeWithMasking(loaded, impl.sessionInfo.isMediaMsgMasking())
    }

    val context = view.context
    OnClickHandlerImpl.openAweme(
        impl,
        context,
        view,
        ImOpenFrom.NORMAL,
        aweme,
        ReplyType.REPLY_MEDIA_PHOTO,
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
