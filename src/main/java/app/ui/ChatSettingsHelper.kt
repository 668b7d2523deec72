/*
 * Fetches, saves and applies a live room's comment and whisper settings. The fetch and save
 * methods get AnchorSettingsChannel from the DataChannel, call it, and then hand the settings to
 * the matching apply method. The apply methods set each global switch only when its field is
 * nonzero, so 0 leaves the current switch value unchanged. fetchCommentSettings also publishes
 * mute-duration and filter-change events on DataChannelGlobal before applying, so listeners see
 * the fetched values first.
 */
package app.ui

import com.bytedance.android.livesdk.chatroom.model.AnchorSettingsUpdateResponse
import com.bytedance.android.livesdk.chatroom.model.CommentSwitchSettings
import com.bytedance.android.livesdk.chatroom.model.EnigmaWhisperSwitchSettings
import com.bytedance.android.livesdk.dataChannel.FilterCommentChangeEvent
import com.bytedance.android.livesdk.dataChannel.MuteDurationEvent
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal

object ChatSettingsHelper {

    @JvmField
    var cachedCommentSettings: CommentSwitchSettings? = null

    suspend fun fetchCommentSettings(dataChannel: DataChannel?): CommentSwitchSettings? {
        // This is null when dataChannel is null or the lookup yields nothing, and every later step
        // still runs with that null.
        val commentSettings = dataChannel?.cd0(AnchorSettingsChannel::class.java)?.getCommentSettings()
        // For admins with the filter optimization, the room's auth status overrides the fetched filter switches
        if (dataChannel != null && AdminChecker.isAdmin(dataChannel)) {
            val room = dataChannel.cd0(RoomChannel::class.java)
            if (CommentFilterOptimizeChecker.hasCommentFilterOptimize(room)) {
                // The four filter fields are overwritten only when both the room's auth status and
                // the fetched settings exist. The writes go into the fetched object itself, so the
                // events published below and the returned value carry the room's values.
                val authStatus = (dataChannel.cd0(RoomChannel::class.java) as? Room)?.roomAuthStatus
                if (authStatus != null && commentSettings != null) {
                    commentSettings.chatSpamComments = FilterFlagUtils.toFlagValue(authStatus.spamcomments)
                    commentSettings.chatL2 = FilterFlagUtils.toFlagValue(authStatus.enableChatL2)
                    commentSettings.chatCommunityFlagged = FilterFlagUtils.toFlagValue(authStatus.commentFlaggedSwitch)
                    commentSettings.chatCommunityFlaggedReview = FilterFlagUtils.toFlagValue(authStatus.commentFlaggedReviewSwitch)
                }
            }
        }
        // This event is published even when the fetch returned null, in which case the value comes
        // from durationFor(null).
        DataChannelGlobal.LLILLJJLI.bG2(
            MuteDurationEvent::class.java, MuteDurationUtils.durationFor(commentSettings?.muteDuration)
        )
        // When nothing was fetched, a new CommentSwitchSettings is sent instead, so listeners
        // always receive an object.
        DataChannelGlobal.LLILLJJLI.bG2(
            FilterCommentChangeEvent::class.java, commentSettings ?: CommentSwitchSettings()
        )
        applyCommentSettings(commentSettings, dataChannel)
        return commentSettings
    }

    suspend fun saveCommentSettings(
        commentSwitchSettings: CommentSwitchSettings?,
        dataChannel: DataChannel?,
    ): ExtraBaseResponse<AnchorSettingsUpdateResponse>? {
        var response: ExtraBaseResponse<AnchorSettingsUpdateResponse>? = null
        // The response stays null when there is no channel. The requested settings are applied
        // locally below whatever the response contains.
        dataChannel?.cd0(AnchorSettingsChannel::class.java)?.let { settingsManager ->
            response = settingsManager.updateCommentSettings(commentSwitchSettings)
        }
        applyCommentSettings(commentSwitchSettings, dataChannel)
        return response
    }

    @JvmStatic
    fun applyCommentSettings(
        commentSwitchSettings: CommentSwitchSettings?,
        dataChannel: DataChannel?,
    ) {
        if (commentSwitchSettings != null) {
            // The chat switch is applied only on the preview page or for the anchor, and only when
            // chat is nonzero.
            if (ViewUtils.isPreviewPage() || ViewUtils.isAnchor(dataChannel)) {
                if (commentSwitchSettings.chat != 0) {
                    val parseFilterFlag = FilterFlagUtils.parseFilterFlag(true, commentSwitchSettings.chat)
                    chatSwitch.set(parseFilterFlag)
                    // In the flagged anchor case the parsed chat value is also written into the
                    // room's auth status.
                    if (ViewUtils.isAnchorWithFlag(dataChannel)) {
                        val room = dataChannel?.cd0(RoomChannel::class.java) as? Room
                        room?.roomAuthStatus?.setEnableChat(parseFilterFlag)
                    }
                }
            }
            // Flagged anchors stop here, so their other switches and mute duration are never
            // changed by this method.
            if (ViewUtils.isAnchorWithFlag(dataChannel)) {
                return
            }
            val intValue = commentSwitchSettings.chatL2
            if (intValue != 0) {
                // The first argument passed to parseFilterFlag is true for chatL2, spam comments
                // and comment tray, and false for the two community-flagged switches.
                chatL2Switch.set(FilterFlagUtils.parseFilterFlag(true, intValue))
            }
            val intValue2 = commentSwitchSettings.chatSpamComments
            if (intValue2 != 0) {
                spamCommentsSwitch.set(FilterFlagUtils.parseFilterFlag(true, intValue2))
            }
            val intValue3 = commentSwitchSettings.chatCommunityFlagged
            if (intValue3 != 0) {
                communityFlaggedSwitch.set(FilterFlagUtils.parseFilterFlag(false, intValue3))
            }
            val intValue4 = commentSwitchSettings.chatCommunityFlaggedReview
            if (intValue4 != 0) {
                communityFlaggedReviewSwitch.set(FilterFlagUtils.parseFilterFlag(false, intValue4))
            }
            val intValue5 = commentSwitchSettings.commentTray
            if (intValue5 != 0) {
                commentTraySwitch.set(FilterFlagUtils.parseFilterFlag(true, intValue5))
            }
            // A nonzero duration is applied to MuteManager and also stored in userMuteDurations
            // under the current user's id.
            if (commentSwitchSettings.muteDuration != 0) {
                val durationFor = MuteDurationUtils.durationFor(commentSwitchSettings.muteDuration)
                MuteManager.getInstance().applyDuration(durationFor.duration)
                MuteManager.userMuteDurations
                    .put(UserService.getInstance().user().getCurrentUserId(), durationFor)
            }
        }
    }

    suspend fun fetchEnigmaWhisperSettings(
        dataChannel: DataChannel?,
    ): EnigmaWhisperSwitchSettings? {
        val enigmaWhisperSettings =
            dataChannel?.cd0(AnchorSettingsChannel::class.java)?.getEnigmaWhisperSettings()
        applyEnigmaWhisperSettings(enigmaWhisperSettings)
        return enigmaWhisperSettings
    }

    suspend fun updateEnigmaWhisperSettings(
        enigmaWhisperSwitchSettings: EnigmaWhisperSwitchSettings?,
        dataChannel: DataChannel?,
    ): ExtraBaseResponse<AnchorSettingsUpdateResponse>? {
        // The result is null when there is no channel, and the given settings are applied locally
        // either way.
        val updateResponse =
            dataChannel?.cd0(AnchorSettingsChannel::class.java)
                ?.updateEnigmaSettings(enigmaWhisperSwitchSettings)
        applyEnigmaWhisperSettings(enigmaWhisperSwitchSettings)
        return updateResponse
    }

    @JvmStatic
    fun applyEnigmaWhisperSettings(enigmaWhisperSettings: EnigmaWhisperSwitchSettings?) {
        if (enigmaWhisperSettings != null) {
            val intValue = enigmaWhisperSettings.enigmaWhisper
            // A zero value leaves enigmaWhisperSwitch unchanged; any other value is parsed with
            // false as the first argument.
            if (intValue != 0) {
                enigmaWhisperSwitch.set(FilterFlagUtils.parseFilterFlag(false, intValue))
            }
        }
    }
}
