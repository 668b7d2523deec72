/*
 * Reads the room's comment switch settings through the data channel and gives the listener a
 * MuteDuration built by fromSeconds from their mute duration; a null seconds value goes to
 * fromSeconds when no settings are returned.
 */
package app.ui

import com.bytedance.android.livesdk.chatroom.model.CommentSwitchSettings
import com.bytedance.ies.sdk.datachannel.DataChannel

suspend fun fetchMuteDuration(dataChannel: DataChannel?, listener: ResolveEmitter<MuteDuration?>) {
    MethodTracer.begin("MuteManager@8a97.getMuteDuration\$1\$1")
    val commentSwitchSettings: CommentSwitchSettings? = ChatSettingsHelper.fetchCommentSettings(dataChannel)
    listener.onSuccess(
        MuteDurationUtils.fromSeconds(
            commentSwitchSettings?.let { it.muteDuration }
        )
    )
    MethodTracer.end("MuteManager@8a97.getMuteDuration\$1\$1")
}
