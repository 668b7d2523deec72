package app.ui

import android.app.Activity
import android.content.Context
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.im.message.template.data.QuoteMode
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.camera.IMMediaServiceInternalBridge
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.singlechat.SingleChatroomInputAssem
import com.ss.android.ugc.aweme.services.dm.DMCreativeStickerFontData
import com.ss.android.ugc.effectmanager.effect.model.Effect
import kotlin.jvm.internal.AFwS232S0000000_10
import kotlin.jvm.internal.AFwS287S0000000_10

class FallbackMediaBridge : IMMediaServiceInternalBridge {

    override fun initialize() {
        // No-op: Nothing to initialize
    }

    override fun getInputPanelLayout(target: HostActivity, sessionInfo: SessionInfo, scene: String): InputPanelLayout? {
        return null
    }

    override fun isUserAllowed(flags: Int, user: IMUser, type: String): Boolean {
        return false
    }

    override fun isSessionEnabled(sessionInfo: SessionInfo): Boolean {
        return false
    }

    override fun getMediaConfig(): MediaConfig {
        return MediaConfig.DEFAULT
    }

    override suspend fun pickAlbumMedia(
        context: Context,
        conversationId: List<String>
    ): Any? {
        return emptyList<Any>()
    }

    override fun sendCameraMedia(
        sessionInfo: SessionInfo,
        messageStatus: FeatureStatus,
        featureResult: EventSender
    ) {
    }

    override fun sendCameraMediaWithText(
        sessionInfo: SessionInfo,
        messageStatus: FeatureStatus,
        feature: String,
        eventId: String,
        source: String,
        featureResult: EventSender
    ) {
    }

    override fun sendAlbumMedia(
        sessionInfo: SessionInfo,
        messageStatus: FeatureStatus,
        featureResult: EventSender
    ) {
    }

    override fun sendMediaWithMeta(
        sessionInfo: SessionInfo,
        messageStatus: FeatureStatus,
        scene: String,
        mediaType: String,
        isEnabled: Boolean?,
        poolId: Long?,
        itemId: String,
        messageId: String,
        source: String,
        flags: Double?,
        isImage: Boolean,
        featureResult: EventSender
    ) {
    }

    override fun reportMediaSent(
        eventType: Int?,
        eventId: String,
        conversationId: String,
        mediaType: String,
        messageType: String
    ) {
        // No-op
    }

    override fun shouldShowGuide(status: Int, name: String, b: Boolean): Boolean {
        return false
    }

    override fun buildSendCallback(
        component: SingleChatroomInputAssem,
        assemblerState: ValueState,
        assemblerConfig: DynamicCameraBtnAction,
        assemblerActions: AFwS287S0000000_10,
        assemblerBinding: EmojiButtonType
    ): Function1<*, *>? {
        return AFwS232S0000000_10.`get$arr$`(296)
    }

    override fun isMediaQuotable(name: String, status: Int, user: IMUser, b: Boolean): Boolean {
        return false
    }

    override fun resetReplyState() {
        // No-op
    }

    override fun sendQuotedMessage(
        context: HostActivity,
        draftContent: String,
        draftExtra: String,
        flags: Int,
        metadata: Map<*, *>,
        hintParams: Map<*, *>,
        draftText: String,
        jobId: String,
        config: QuoteMode,
        notifyCallback: () -> Unit,
        notifyHost: ResultCallback
    ) {
        ErrorDialogHelper.show(context, "dm_camera_album")
    }

    override fun isQuotableItem(message: ChatMessage, status: Int): Boolean {
        return false
    }

    override fun openEffectCamera(
        context: Activity,
        source: String,
        imageWidth: Int,
        isFinal: String,
        effectId: String,
        duration: Effect,
        uid: Long?,
        scene: String,
        defaultText: DMCreativeStickerFontData?,
        storagePath: PhotoSwapCameraParameters?,
        logUri: Boolean,
        replyId: String,
        itemData: Map<*, *>?,
        extraParams: Map<*, *>?,
        enableLog: Int?,
        eid: String,
        feature: String,
        optionFlag: Boolean?,
        isSystem: Boolean,
        isReceived: Boolean,
        isFlagEnabled: Boolean,
        isValid: Boolean,
        config: QuoteMode?
    ) {
        ErrorDialogHelper.show(context as? HostActivity, "dm_camera_record")
    }

    override fun onMediaPublished(publishResult: String) {
        // No-op
    }

}
