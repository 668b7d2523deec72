/*
 * Base for a comment item in the public chat list that resolves the sender's display name, lays
 * out the sender's badges and handles reply clicks. The name is cached in displayName, cleared on
 * each onBind, and logged with a reason when it resolves empty. onLoadBadges fetches badges once
 * per cycle, guarded by isBadgesRequested, which onRecycle resets. bindBadges then splits them
 * between two badge views that are created lazily and live until dispose releases them. A reply
 * click either dispatches an event through the message context or builds and posts a reply comment
 * directly.
 */
package app.ui

import Y.BadgeCallback
import android.graphics.drawable.Drawable
import android.text.TextUtils
import com.bytedance.android.live.base.model.ImageModel
import com.bytedance.android.live.base.model.emoji.EmoteWithIndex
import com.bytedance.android.live.base.model.user.BadgeStruct
import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.livesdk.chatroom.event.ISendCommentEvent
import com.bytedance.android.livesdk.dataChannel.LowDevicePerfScalableChannel
import com.bytedance.android.livesdk.livesetting.level.FansClubBadgeShowEnableSetting
import com.bytedance.android.livesdk.livesetting.level.UserLevelBadgeShowEnableSetting
import com.bytedance.android.livesdk.livesetting.performance.degrade.hotroom.ScalableDowngradeSetting
import com.bytedance.android.livesdk.model.message.PinMessage
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.message.CommonMessageData
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.mt.protector.impl.collections.ListProtector
import kotlin.jvm.internal.AwS365S0200000_6
import kotlin.jvm.internal.AwS376S0200000_17
import kotlin.jvm.internal.AwS544S0100000_17
import java.util.ArrayList
import java.util.HashMap

abstract class BaseCommentMessageWidget<MESSAGE : BaseMessage2>(
    message: MESSAGE
) : PublicAreaMessageItem<MESSAGE>(message), ChatItem {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    @JvmField
    var primaryBadges: AnimatedView2? = null
    @JvmField
    var secondaryBadges: AnimatedView2? = null
    @JvmField
    var isBadgesRequested = false
    @JvmField
    val lazyBadgeSource: DeferredValue2 = LazyKt2.lazy(AwS544S0100000_17(this, 289))
    @JvmField
    var needsBadgeRefresh = false
    @JvmField
    var displayName: CharSequence? = null

    @JvmField
    val badgeCallback: BadgeCallback = BadgeCallback(this, 30)

    override val createTime: Long
        get() = 0L

    override fun getExtraInfo(): ReadState {
        return ReadState()
    }

    override fun onBind(context: MessageContext3) {
        super.onBind(context)
        displayName = null
    }

    override val badgeUser: User?
        get() = null

    override val receiverUser: User?
        get() = null

    final override val avatarImage: ImageModel?
        get() = null

    /**
     * True only when shouldLoadAvatar holds and the device is not scaled down to LEVEL_SERIOUS or
     * lower. With no data channel or no scale event, the downgrade check is skipped and the result
     * is true.
     */
    final override val isSelectable: Boolean
        get() {
            if (shouldLoadAvatar()) {
                val channel: DataChannel? = messageContext.dataChannel
                if (ScalableDowngradeSetting.disablePublicScreenAvatarPreload() && channel != null) {
                    val scaleEvent: ScaleEvent? = channel.cd0(LowDevicePerfScalableChannel::class.java) as ScaleEvent?
                    // Skip avatar preloading on seriously degraded devices
                    if (scaleEvent != null && scaleEvent.level.compareTo(DeviceLevel.LEVEL_SERIOUS) <= 0) {
                        return false
                    }
                }
                return true
            }
            return false
        }

    final override val isClickable: Boolean
        get() = true

    final override val isLongClickable: Boolean
        get() = true

    /**
     * Clearing isBadgesRequested lets the next onLoadBadges fetch and bind badges again for
     * whatever message this item shows next.
     */
    override fun onRecycle(context: MessageContext3) {
        badgesUserExtra = false
        isBadgesRequested = false
    }

    /**
     * True only for subclasses that also implement CommentConfig3.
     */
    override val supportsDisplayText: Boolean
        get() = this is CommentConfig3

    final override val badgeDrawable: Drawable?
        get() = null

    /**
     * Returns the primary badge view's items. If that view has not been created, or has no items,
     * a new empty list is returned, and anything added to it is not kept.
     */
    val menuItems: MutableCollection<BadgeCapable<out BadgeDrawable2>>
        get() {
            val s: AnimatedView2? = primaryBadges
            var list: MutableList<BadgeCapable<out BadgeDrawable2>>?
            if (s != null) {
                list = s.items
            } else list = null

            return if (list != null) list else ArrayList()
        }

    /**
     * The name is only recomputed while the cached value is null or empty, so a non-empty result
     * is reused until onBind clears it. An empty result is computed again on every call.
     */
    fun getDisplayName(): CharSequence? {
        if (TextUtils.isEmpty(displayName)) {
            displayName = UserNameFormatter.getDisplayName(user)
            if (TextUtils.isEmpty(displayName)) {
                // When the formatter yields no name, a diagnostic event is logged. The reason
                // checks run in order and the first match wins: missing user, missing room, room
                // owner without displayId, nickname mode (nameMode 1) without nickname, and
                // finally missing displayId. If none of these applies, the event carries only
                // message_id.
                val room: Room? = DataChannelGlobal.LLILLJJLI.cd0(RoomKey::class.java) as Room?
                val map: MutableMap<String, String> = HashMap()
                val baseMessage: CommonMessageData? = message.baseMessage
                map.put("message_id", if (baseMessage == null) "" else baseMessage.messageId.toString())
                if (user == null) {
                    map.put("reason", "User is null.")
                } else if (room == null) {
                    map.put("reason", "Room is null.")
                } else {
                    val currentUser: User? = user
                    if (currentUser != null && room.ownerUserId == currentUser.id && TextUtils.isEmpty(UserNameFormatter.getDisplayId(user))) {
                        map.put("reason", "User is anchor, but displayId is empty.")
                    } else if (room.nameMode == 1 && TextUtils.isEmpty(UserNameFormatter.getNickname(user))) {
                        map.put("reason", "User is audience and display nickname, but nickname is empty.")
                    } else if (TextUtils.isEmpty(UserNameFormatter.getDisplayId(user))) {
                        map.put("reason", "User is audience, but displayId is empty.")
                    }
                }
                EventBusProvider.getInstance()
                    .logEvent("ttlive_text_message_not_display_name", map)
            }
        }
        return displayName
    }

    open fun getEventType(): String {
        return "report_message"
    }

    abstract fun getEventLabel(): String

    open fun getEmoteList(): MutableList<EmoteWithIndex> {
        return ArrayList()
    }

    open fun onHighlightChanged(selected: Boolean) {
    }

    /**
     * Badges are requested only when replies are enabled, the viewer is not the host or allowed is
     * true, and no request has been made since the last recycle. needsBadgeRefresh is cleared in
     * every case, even when nothing is bound.
     */
    override fun onLoadBadges() {
        super.onLoadBadges()
        if (isReplyEnabled) {
            val isHost: Boolean = messageContext.isHost
            if ((!isHost || allowed) && !isBadgesRequested) {
                isBadgesRequested = true
                bindBadges(
                    BadgeUtils2.getBadges(
                        user,
                        giftOnlyFlagLimit
                    ),
                    messageContext,
                    if (messageContext.fullBadgeMode) 3 else 1
                )
            }
        }
        needsBadgeRefresh = false
    }

    /**
     * Each view is created on first use and reused by later calls until dispose. Every call
     * rebinds both views with freshly built lists, so no badges from an earlier call remain.
     */
    fun bindBadges(list: List<BadgeStruct?>?, context: MessageContext3, i: Int) {
        if (primaryBadges == null) {
            primaryBadges = AnimatedView2(
                matchVersion, null, false, context.roomId
            ).also {
                it.factory = AwS376S0200000_17(context, this, 43)
            }
        }

        if (secondaryBadges == null) {
            secondaryBadges = AnimatedView2(
                matchVersion, null, false, context.roomId
            ).also {
                it.factory = AwS376S0200000_17(context, this, 44)
            }
        }

        val list1: MutableList<BadgeStruct?> = ArrayList()
        val list2: MutableList<BadgeStruct?> = ArrayList()
        var hasFansClubBadge = false
        // Example: for scenes [6, 10, 3] with the fans club setting on and no scene 14, 6 goes to
        // list1, 10 goes to list2 and sets hasFansClubBadge, and 3 goes to list1. For [8, 14, 6],
        // only 14 passes the filter and goes to list2, leaving list1 empty.
        if (list != null) {
            // A scene-14 badge, when present, hides all other badges
            var hasTemporaryBadge = false
            for (badgeStruct in list) {
                if (badgeStruct != null && 14 == badgeStruct.badgeScene) {
                    hasTemporaryBadge = true
                    break
                }
            }
            // Level, fans club and scene-14 badges go to the secondary view; scenes 6 and 15 and unknown scenes to the primary one
            for (badgeStruct2 in list) {
                if (isBadgeVisible(
                        badgeStruct2,
                        user
                    ) && (!hasTemporaryBadge || (badgeStruct2 != null && 14 == badgeStruct2.badgeScene))
                ) {
                    // A null entry reaches this point only if isBadgeVisible accepts it and no
                    // scene-14 badge is present. It is kept in the primary list.
                    if (badgeStruct2 == null) {
                        list1.add(badgeStruct2)
                    } else if (8 == badgeStruct2.badgeScene && UserLevelBadgeShowEnableSetting.INSTANCE.value) {
                        list2.add(badgeStruct2)
                    } else if (4 == badgeStruct2.badgeScene) {
                        list2.add(badgeStruct2)
                    } else if (10 == badgeStruct2.badgeScene && FansClubBadgeShowEnableSetting.INSTANCE.value) {
                        list2.add(badgeStruct2)
                        hasFansClubBadge = true
                    } else if (14 == badgeStruct2.badgeScene) {
                        list2.add(badgeStruct2)
                    } else if (8 == badgeStruct2.badgeScene || 10 == badgeStruct2.badgeScene || 4 == badgeStruct2.badgeScene || 6 == badgeStruct2.badgeScene || 15 == badgeStruct2.badgeScene) {
                        if (6 == badgeStruct2.badgeScene || 15 == badgeStruct2.badgeScene) {
                            list1.add(badgeStruct2)
                        }
                    } else {
                        list1.add(badgeStruct2)
                    }
                }
            }
        }

        // The secondary view uses mode 3 when a fans club badge was placed in it and mode 2
        // otherwise. The primary view is always set to mode 3.
        if (hasFansClubBadge) {
            secondaryBadges?.mode = 3
        } else {
            secondaryBadges?.mode = 2
        }

        if (primaryBadges != null) {
            primaryBadges!!.mode = 3
            primaryBadges!!.bind(
                context.canDispatch, context.roomFlag, list1, null,
                AwS365S0200000_6(context, this, 59), i, user, null, false
            )
        }
        if (secondaryBadges != null) {
            secondaryBadges!!.bind(
                context.canDispatch, context.roomFlag, list2, null,
                AwS365S0200000_6(context, this, 60), i, user, null, false
            )
        }
    }

    /**
     * Returns true when there is no avatar model at all. It returns false when the host context is
     * missing, the URL list is empty or the first URL is empty. Otherwise the result is whether
     * the first URL is already in the image pipeline's disk cache.
     */
    fun hasAvatarPreloadable(): Boolean {
        val model: ImageModel? = avatarModel
        if (model != null) {
            if (DisplayUtils3.getHostContext() != null && !CollectionUtils3.isEmpty(model.getUrls())) {
                val url: String? = ListProtector.get(model.getUrls(), 0) as String?
                if (!TextUtils.isEmpty(url)) {
                    return CacheManager5.instance().pipeline()
                        .isInDiskCache(UriProtector.parse(url))
                }
            }
            return false
        }
        return true
    }

    open fun onReplyFinished() {
    }

    /**
     * When the context can dispatch, a click MessageMeta titled with getEventType is sent through
     * the context and no reply is built here. Otherwise the reply is sent at once.
     */
    open fun onClickReply() {
        if (messageContext.canDispatch) {
            val meta = MessageMeta()
            meta.icon = "comment"
            meta.title = getEventType()
            meta.action = "click"
            messageContext.dispatch(this, meta)
        } else {
            sendReply()
        }
    }

    /**
     * Nothing is posted unless there is a user and a non-empty display name.
     * ElectionNoticeTracker.track runs either way.
     */
    open fun sendReply() {
        val displayName: CharSequence? = getDisplayName()
        if (user != null && !TextUtils.isEmpty(displayName)) {
            val comment = CommentData(
                1,
                displayName.toString(),
                "positive_reply",
                getEventLabel(),
                getEmoteList()
            )
            comment.messageType = "message"
            val map = HashMap<String, String>()
            val config = battleUserInfo
            // reply_method is chosen by priority: pin when pinning is enabled with pin info, then
            // anchor for an anchor viewer, then viewer. The pin ids are added only when a pin
            // message is present.
            if (config.pinEnabled && config.pinInfo != null) {
                map["reply_method"] = "pin"
                val message: PinMessage? = config.pinInfo.pinMessage
                if (message != null) {
                    map["pin_msg_id"] = message.messageId.toString()
                    map["pin_id"] = message.pinId.toString()
                }
            } else if (isAnchorViewer) {
                map["reply_method"] = "anchor"
            } else {
                map["reply_method"] = "viewer"
            }
            map["reply_event_page"] = "click_msg"
            val sender = ISendCommentEvent.Sender.REPLY
            sender.setLogArgs(map)
            comment.sender = sender
            comment.user = user
            comment.messageId = messageId
            comment.anchorValue = anchorMatchSettingsMap.value
            EventBus14.getInstance().post(comment)
            // onReplyFinished is called here only on the direct path. When the context can
            // dispatch, this method does not call it.
            if (!messageContext.canDispatch) {
                onReplyFinished()
            }
        }
        ElectionNoticeTracker.track(message)
    }

    open val isReplyEnabled: Boolean
        get() = replyEnabled

    /**
     * Each view is released and set to null, so a later bindBadges would create fresh views
     * instead of reusing released ones.
     */
    override fun dispose() {
        super.dispose()
        if (primaryBadges != null) {
            primaryBadges!!.release()
            primaryBadges = null
        }
        if (secondaryBadges != null) {
            secondaryBadges!!.release()
            secondaryBadges = null
        }
    }
}
