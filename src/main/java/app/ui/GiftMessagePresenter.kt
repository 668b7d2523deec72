package app.ui

import android.text.TextUtils

import com.bytedance.android.live.base.model.user.BadgeStruct
import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.live.gift.GiftService
import com.bytedance.android.live.gift.IGiftService
import com.bytedance.android.live.gift.SendGiftEvent
import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.live.setting.LiveExtendedScreenUiOptimizeSetting
import com.bytedance.android.livesdk.event.UserProfileEvent
import com.bytedance.android.livesdk.livesetting.level.FansClubBadgeShowEnableSetting
import com.bytedance.android.livesdk.livesetting.level.UserLevelBadgeShowEnableSetting
import com.bytedance.android.livesdk.model.message.GiftMessage
import com.bytedance.android.livesdk.model.message.PublicAreaMessageCommon
import com.bytedance.android.livesdk.model.message.common.Text
import com.bytedance.android.livesdk.model.message.common.TextPiece
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.host.IHostFrescoHelper
import com.ss.android.ugc.tiktok.lite.R
import app.callback.GiftTagCallback
import kotlin.jvm.internal.AFwS245S0000000_17
import kotlin.jvm.internal.AwS385S0200000_26
import kotlin.jvm.internal.AwS579S0100000_17

class GiftMessagePresenter(message: GiftMessage) : PublicAreaMessageItem<GiftMessage>(message), AvatarView9, IconSpanHost {
    val badgeRenderState = MessageViewState(this)

    override fun onMessageClick() {
        val params = SendGiftParams()
        params.source = "interaction_msg"
        val channel = messageContext.dataChannel
        if (channel != null) {
            channel.publish(SendGiftEvent::class.java, params)
        }
        val event = LiveEventFactory.createEvent("livesdk_interaction_message_click")
        event.putValue(getAnchorId(), "anchor_id")
        event.putValue(getRoomId(), "room_id")
        event.putValue(if (foldState.folded) "fold" else "unfold", "msg_position")
        event.putValue(1, "msg_type")
        event.putValue("content", "click_position")
        event.putValue(if (isAnchor) "anchor" else "viewer", "admin_type")
        event.send()
    }

    override fun bindContext(context: MessageContext3) {
        super.bindContext(context)
    }

    override fun shouldShowGiftEntry(): Boolean =
        !(isAnchor && message.displayTextForSender != null && message.isFirstSendGift)

    override fun onAttach() {
        super.onAttach()
        if (isAnchor) {
            message.displayTextForAnchor?.takeIf { message.isFirstSendGift && !it.key.isNullOrEmpty() }?.let { text ->
                val event = LiveEventFactory.createEvent("livesdk_system_message_show")
                event.setChannelGlobals()
                event.putValue(text.key, "starling_key")
                event.send()
            }
        }
        val sender = message.fromUser
        if (sender != null && sender.getId() == UserService.getInstance().user().getCurrentUserId()) {
            message.displayTextForSender?.takeIf { message.isFirstSendGift && !it.key.isNullOrEmpty() }?.let { text ->
                val event = LiveEventFactory.createEvent("livesdk_system_message_show")
                event.setChannelGlobals()
                event.putValue(text.key, "starling_key")
                event.send()
            }
        }
    }

    override fun canBeDismissed(): Boolean = false

    override fun hasDisplayDuration(): Boolean = message.displayDurationMs > 0L

    override fun getDisplayDuration(): Long {
        val value = message.displayDurationMs
        return if (value > 0L) value else super.getDisplayDuration()
    }

    override fun resetTrayState(context: MessageContext3) {
        displayed = false
        if (context.optimizeEnabled && LiveExtendedScreenUiOptimizeSetting.giftTrayOptimize(context.dataChannel)) {
            badgeRenderState.bound = false
        }
    }

    override fun isVisibleInTray(): Boolean = !hidden && isAnchor && !isTrayExpired()

    override fun dispose() {
        super.dispose()
        val state = badgeRenderState
        state.primaryView?.release()
        state.primaryView = null
        state.secondaryView?.release()
        state.secondaryView = null
        state.bound = false
    }

    override fun getUser(): User? = message.fromUser.takeIf { it != null }

    override fun shouldAttachAnchorHighlight(): Boolean = true

    override fun getAnchorAction(): AvatarView9? = if (isAnchor) this else null

    override fun getNicknameText(user: User?): CharSequence? = UserNameFormatter.format(user)

    override fun sortBadges(scene: Int, user: User?) {
        BadgeReplaceUtil.sortBadgesByScene(scene, user)
    }

    override fun onUserClick(user: User?) {
        BadgeReplaceUtil.handleClick(user)
    }

    override fun isViewerOnly(): Boolean = !isAnchor

    override fun buildSpannedText(): CharSequence? {
        val sender = message.fromUser
        if (sender != null && sender.getId() == UserService.getInstance().user().getCurrentUserId()) {
            val displayTextForSender = message.displayTextForSender
            if (displayTextForSender != null && !displayTextForSender.key.isNullOrEmpty()) {
                TextPatternCache.getInstance()
                val validPattern = TextPatternCache.getValidOrNull(displayTextForSender.key)
                val pattern = validPattern ?: displayTextForSender.defaultPattern
                val spannable = TextFormatter4.format(pattern, displayTextForSender, this)
                if (spannable != null && spannable.length > 0) {
                    return spannable
                }
            }
        }
        if (isAnchor) {
            val interact = ServiceLocator26.get(IInteractService::class.java)
            val anchor = isAnchor
            val anchorScreenOn = interact.isConnectionTypeActive(interact.getConnectionType()) && interact.isLinkActive()
            if (anchor && anchorScreenOn) {
                val giftCount = message.mGift.diamondCount
                try {
                    val textBody = message.displayTextForAnchor
                    val key = textBody?.key
                    if (key != null) {
                        val quantityText = when (key) {
                            "pm_mt_giftTray_comment_otherGift_msg" -> DisplayUtils3.getQuantityString2(R.plurals.m_, giftCount)
                            "pm_mt_giftTray_comment_firstGift_msg" -> DisplayUtils3.getQuantityString2(R.plurals.m9, giftCount)
                            "pm_mt_giftTray_comment_travelGift_msg" -> DisplayUtils3.getQuantityString2(R.plurals.mb, giftCount)
                            "pm_mt_giftTray_comment_travelGiftMore_msg" -> DisplayUtils3.getQuantityString2(R.plurals.ma, giftCount)
                            "ttlive_1stGiftImportance_creator_commentNotif_match" -> DisplayUtils3.getQuantityString2(R.plurals.sm, giftCount)
                            else -> return super.buildSpannedText()
                        }
                        return TextFormatter4.format(quantityText, message.displayTextForAnchor, this)
                    }
                } catch (e: Exception) {
                    return super.buildSpannedText()
                }
            }
            val displayTextForAnchor = message.displayTextForAnchor
            if (displayTextForAnchor != null && !displayTextForAnchor.key.isNullOrEmpty() && isAnchor) {
                TextPatternCache.getInstance()
                val validPattern = TextPatternCache.getValidOrNull(displayTextForAnchor.key)
                val pattern = validPattern ?: displayTextForAnchor.defaultPattern
                val spannable = TextFormatter4.format(pattern, displayTextForAnchor, this)
                if (spannable != null && spannable.length > 0) {
                    return spannable
                }
            }
        }
        return super.buildSpannedText()
    }

    override fun buildContentText(): CharSequence {
        var trimmedDescribe: String? = null
        try {
            var targetName: String
            if (getUser() != null) {
                targetName = UserNameFormatter.format(getUser())
                targetName.toString()
            } else {
                targetName = ""
            }
            val explicitTarget = message.toMemberNickname
            if (!explicitTarget.isNullOrEmpty()) {
                targetName = explicitTarget
            }
            val describe = message.baseMessage.describe
            val prefix = StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append(targetName).append(":"))
            if (describe.startsWith(prefix)) {
                trimmedDescribe = describe.substring(targetName.length + 1)
            }
        } catch (e: Exception) {
            ViewUtils5.logError(e)
        }
        val body = if (TextUtils.isEmpty(trimmedDescribe)) {
            message.baseMessage.describe
        } else {
            trimmedDescribe
        }
        return MessageHelper.buildNameSpan(message.fromUser, "：", body, getTextColor(), getTextSize(), this)
    }

    override fun getDisplayText(): Text? {
        val currentUserId = message.fromUser
        if (currentUserId != null && currentUserId.getId() == UserService.getInstance().user().getCurrentUserId()) {
            val textForSender = message.displayTextForSender
            if (textForSender != null && !textForSender.key.isNullOrEmpty()) {
                return textForSender
            }
        }
        if (isAnchor) {
            val textForAnchor = message.displayTextForAnchor
            if (textForAnchor != null && textForAnchor.key != null) {
                val anchorSpanText = TextMessageBuilder.buildText(textForAnchor, this)
                if (anchorSpanText != null && anchorSpanText.length > 0) {
                    return textForAnchor
                }
            }
        }
        return super.getDisplayText()
    }

    override fun getLayoutType(): Int = 1

    override fun getGiftLines(): Int = 1

    override fun getIconRes(): Int = R.drawable.ey9

    override fun getPublicAreaMessage(): PublicAreaMessageCommon? = message.publicAreaMessageCommon

    override fun requestGiftTag(callback: AwS385S0200000_26): Boolean {
        if (!messageContext.optimizeEnabled || !LiveExtendedScreenUiOptimizeSetting.giftTrayOptimize(messageContext.dataChannel)) {
            return false
        }
        val giftService = ServiceLocator26.get(IGiftService::class.java)
        if (!giftService.canShowGiftTagInPublicScreen(messageContext.dataChannel, message)) {
            return false
        }
        ServiceLocator26.get(IGiftService::class.java).getGiftTagInPublicScreenAsync(messageContext.dataChannel, message, GiftTagCallback(callback, 8))
        return true
    }

    override fun isClickable(): Boolean = true

    override fun isAvailable(): Boolean = true

    override fun tagProfileEvent(event: UserProfileEvent) {
        val context = messageContext
        if (context != null && context.pageType == GiftPageType.ExtendedGift) {
            event.mEventPage = "live_gift_record"
        }
    }

    override fun bindBadges() {
        super.bindBadges()
        val context = messageContext
        if (!context.optimizeEnabled || !LiveExtendedScreenUiOptimizeSetting.giftTrayOptimize(context.dataChannel)) {
            return
        }
        // badges are bound only once until the tray state or the message is reset
        if (badgeRenderState.bound) {
            return
        }
        badgeRenderState.bound = true
        val tagNum = if (context.optimizeEnabled) 3 else 1
        val sender = getUser()
        val filteredBadges = sender?.badgeList
        val badgeList = if (sender == null || filteredBadges == null || filteredBadges.isEmpty()) BadgeUtils2.getBadges(sender, badgeRenderState.owner.badgeType) else sender.badgeList
        if (badgeList.isNullOrEmpty()) {
            return
        }
        if (badgeRenderState.primaryView == null) {
            badgeRenderState.primaryView = AnimatedView2(bpeaHandler, null, false, context.sourceTag)
        }
        if (badgeRenderState.secondaryView == null) {
            badgeRenderState.secondaryView = AnimatedView2(bpeaHandler, null, false, context.sourceTag)
        }
        val primaryBadges = ArrayList<BadgeStruct>()
        val fansBadges = ArrayList<BadgeStruct>()
        var hasFansClub = false
        for (badge in badgeList) {
            if (!badgeRenderState.owner.isBadgeEligible(badge, sender)) {
                continue
            }
            val scene = badge?.badgeScene
            when {
                scene == 8 && UserLevelBadgeShowEnableSetting.getValue() -> fansBadges.add(badge)
                scene == 4 -> fansBadges.add(badge)
                scene == 10 && FansClubBadgeShowEnableSetting.getValue() -> {
                    hasFansClub = true
                    fansBadges.add(badge)
                }
                scene != 8 && scene != 10 -> primaryBadges.add(badge)
            }
        }
        badgeRenderState.secondaryView?.mode = if (hasFansClub) {
            3
        } else {
            2
        }
        badgeRenderState.primaryView?.mode = 3
        badgeRenderState.primaryView?.bind(
            context.roomId,
            context.anchorId,
            primaryBadges,
            null,
            AwS579S0100000_17(badgeRenderState, 556),
            tagNum,
            sender,
            null,
            false
        )
        badgeRenderState.secondaryView?.bind(
            context.roomId,
            context.anchorId,
            fansBadges,
            null,
            AFwS245S0000000_17.`get$arr$`(85),
            tagNum,
            sender,
            null,
            false
        )
    }

    override fun setSpanCallback(callback: ImageReadyListener?) {
        val texts = message.baseMessage
        if (texts == null) {
            return
        }
        val displayText = texts.displayText
        if (displayText == null) {
            return
        }
        val pattern = displayText.defaultPattern
        val key = displayText.key
        val validPattern = if (key != null) {
            TextPatternCache.getInstance()
            TextPatternCache.getValidOrNull(key)
        } else {
            null
        }
        if (validPattern == null && pattern == null) {
            return
        }
        val pieces: MutableList<TextPiece> = displayText.pieces
        for (piece in pieces) {
            if (piece.type == TextPieceType.GIFT.pieceType) {
                if (piece.giftValue != null) {
                    val gift = message.mGift
                    if (gift == null) {
                        return
                    }
                    var image = GiftService.instance.findImageFromMultiResourceMap(gift)
                    val matchedColor = gift.colorInfos?.firstOrNull { it.colorId == piece.giftValue.colorId }
                    if (matchedColor?.giftImage != null) {
                        image = matchedColor.giftImage
                    }
                    ServiceLocator26.get(IHostFrescoHelper::class.java).loadImage(image, GiftImageCallback(this, callback))
                }
            }
        }
    }
}
