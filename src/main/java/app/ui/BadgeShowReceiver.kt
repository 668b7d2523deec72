/*
 * An abstract base for public-screen message items. It builds and caches the item's displayed
 * text, decides which badges each user named in the text should show, and keeps one BadgeDisplay
 * per User in badgeDisplays for getUserTag, getUserBadges and getBadgeStruct to read. It also adds
 * up how long the item stays on screen and reports shown and effective-shown events to the host's
 * showMonitor. A host MessageContext3 must be set through attachHostAndBind or attachHost before
 * any member that reads currentHost runs. updateBadges fills the map at most once per host attach,
 * and dispose releases the displays and drops this item's entry from the shared badge cache.
 */
package app.ui

import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import com.bytedance.android.live.base.model.ImageModel
import com.bytedance.android.live.base.model.user.BadgeStruct
import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.live.publicscreen.api.IPublicScreenService
import com.bytedance.android.livesdk.dataChannel.RoomUserChannel
import com.bytedance.android.livesdk.event.UserProfileEvent
import com.bytedance.android.livesdk.livesetting.LiveNotifyFontWeightOptSetting
import com.bytedance.android.livesdk.livesetting.level.FansClubBadgeShowEnableSetting
import com.bytedance.android.livesdk.livesetting.level.FansClubSettings
import com.bytedance.android.livesdk.livesetting.level.LiveShouldShowGrayBadgeTypes
import com.bytedance.android.livesdk.livesetting.level.UserLevelBadgeShowEnableSetting
import com.bytedance.android.livesdk.livesetting.other.LivePublicScreenSpaceExploreNameMaxLengthSetting
import com.bytedance.android.livesdk.livesetting.performance.LiveHostAutoAdaptiveParams
import com.bytedance.android.livesdk.livesetting.publicscreen.BadgeCacheOptimizeEnableSetting
import com.bytedance.android.livesdk.livesetting.publicscreen.LivePublicScreenEffectiveDurationSetting
import com.bytedance.android.livesdk.model.message.PublicAreaMessageCommon
import com.bytedance.android.livesdk.model.message.common.Text
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.ss.android.ugc.tiktok.lite.R
import java.util.Collections
import kotlin.concurrent.write
import kotlin.jvm.internal.AwS385S0200000_26

/**
 * Subclasses supply the user, the message text and the common display info through the open hooks;
 * tokenValue is fixed at construction and getToken returns it unchanged.
 */
abstract class BadgeShowReceiver(private val tokenValue: Long) : PinStateListener, MessageDisplayCallback, CommentHolderData, TextClickListener3 {

    companion object {
        const val ZERO_VALUE = 0
    }

    /**
     * Set in bindModel from SystemClock.elapsedRealtimeNanos, so it is in nanoseconds since boot,
     * not wall-clock time.
     */
    private var enterTime = 0L
    /**
     * True when the message's user id equals the logged-in user's id, computed in bindModel; it
     * gates instant(), shouldDisplay and the host's selfBadgeOnly filter.
     */
    private var isSelf = false
    /**
     * Makes updateBadges run its body once; onHostAttached clears it so a re-attached host
     * rebuilds badges.
     */
    private var processed = false
    /**
     * Passed to BadgeUtils2.getBadgeList when filling a user's empty badge list; dispose removes
     * this key from the shared LRU cache and then nulls it.
     */
    var badgeCacheKey: String? = null
    /**
     * Set only by markInstant; instant() reports true only when this flag and isSelf are both
     * true.
     */
    private var instantEnabled = false

    /**
     * Filled lazily by getContent and cleared by updateContent(null) in bindModel and dispose;
     * volatile so a value written on one thread is visible to readers on others.
     */
    @Volatile
    private var contentCache: CharSequence? = null
    /**
     * lateinit, so reading currentHost before attachHostAndBind or attachHost throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var host: MessageContext3
    /**
     * Created on first use in updateBadges or bindUserBadges; as a LinkedHashMap it keeps
     * insertion order and finds entries by User equality.
     */
    private var badgeDisplays: MutableMap<User, BadgeDisplay>? = null
    /**
     * When false, getUserTag, getUserBadges and updateBadges produce no badges.
     */
    var enabled = true
    var lastBadgeTime = -1L
    val trayState: TrayTimingState = TrayTimingState()
    var operationState: Pair<OperationState, PublicAreaMessageCommon.OperationState?> =
        Pair(OperationState.OPERATION_STATE_UNSET_STATUS, null)
    val wavesState: WavesState = WavesState()
    /**
     * Read once from the setting when the item is constructed, so later setting changes do not
     * affect an existing item.
     */
    val nameMaxLength = LivePublicScreenSpaceExploreNameMaxLengthSetting.getNameMaxLength()
    private val dwellState: DwellState = DwellState()
    private val autoDismissState: AutoDismissState = AutoDismissState()
    private val actionState: ActionState6 = ActionState6()
    private val commentConfig: CommentConfig3 = CommentConfig3()
    private val pinTiming: PinTiming = PinTiming()
    /**
     * Bound to the main looper and handed to every BadgeDisplay this item creates.
     */
    private val handler = BPEAHandler(Looper.getMainLooper())

    override fun instant(): Boolean = instantEnabled && isSelf

    final override fun getToken(): Long = tokenValue

    /**
     * The check uses isEmpty, so a null or zero-length result is rebuilt on every call, while any
     * non-empty text is built only once. Items with text support and a non-null Text go through
     * TextMessageBuilder; all others fall back to getSummary.
     */
    override fun getContent(): CharSequence? {
        if (TextUtils.isEmpty(contentCache)) {
            contentCache = if (supportsText() && getMessageText() != null) {
                buildContentText()
            } else {
                getSummary()
            }
        }
        return contentCache
    }

    open fun supportsText(): Boolean = true

    open fun buildContentText(): CharSequence? {
        return TextMessageBuilder.buildText(getMessageText(), this)
    }

    open fun getSummary(): CharSequence? = null

    open fun getMessageText(): Text? = null

    override fun isEnabled(): Boolean = true

    override fun getBackgroundRes(): Int = R.drawable.etu

    /**
     * Returns the thumb only when canShowBadge holds and the thumb has at least one URL; a null or
     * empty URL list gives null, which makes bindModel skip the preload.
     */
    override fun getAvatarModel(): ImageModel? = if (canShowBadge()) {
        getUser()?.let { u ->
            if (u.avatarThumb?.urls?.isNotEmpty() == true) {
                getUser()?.avatarThumb
            } else null
        }
    } else null

    open fun shouldUseHostUser(): Boolean = true

    final override fun isSelfMessage(): Boolean = isSelf

    final override fun getEnterTime(): Long = enterTime

    override fun getIconRes(): Int? = null

    override fun getCount(): Int = 0

    /**
     * Self messages follow isLiveDetailEnabled and other messages follow isPinEnabled; both return
     * false in this class, so a subclass must override one of them for the item to display.
     */
    override fun shouldDisplay(): Boolean = if (isSelfMessage()) {
        isLiveDetailEnabled()
    } else {
        isPinEnabled()
    }

    override fun getWaveState(): WaveState? = null

    override fun getShowFlagState(): ShowFlagState? = null

    val currentHost: MessageContext3
        get() = host

    final override fun getCommentConfig(): CommentConfig3 {
        return commentConfig
    }

    open fun getFooterText(): String? = null

    override fun isTopOfStack(): Boolean = false

    /**
     * Runs from attachHostAndBind after host is set. A missing user counts as id 0 in the isSelf
     * comparison. Clearing the cached content here forces getContent to rebuild it for the new
     * binding.
     */
    override fun bindModel(context: MessageContext3) {
        this.isSelf = getUserId() == UserService.getInstance().user().currentUserId
        updateContent(null)
        enterTime = SystemClock.elapsedRealtimeNanos()
        // 预加载头像图片
        if (shouldPreloadIcon()) {
            getAvatarModel()?.let {
                // The monitor is notified before the preload request is issued, once for each bind
                // in which an avatar model exists.
                currentHost.showMonitor.onIconPreload()
                ImageLoader12.preload(it)
            }
        }
    }

    /**
     * Only the first badge of the user's display is used. Its style object is resized in place
     * (compact mode uses dimen amf and typography 9, otherwise the sizes depend on whether the
     * host is the anchor), so each call overwrites what an earlier call set on the same style.
     */
    final override fun getUserTag(user: User): BadgeDisplayResult? {
        if (!enabled || !isBadgeEnabled()) return null
        if (currentHost.selfBadgeOnly && !isSelf) return null
        // 只看第一个徽章
        val cap = badgeDisplays?.get(user)?.badges?.firstOrNull()
        if (cap !is BadgeCapable) return null
        if (currentHost.compactBadge) {
            cap.getStyle().height = DisplayUtils3.getDimensionPx(R.dimen.amf)
            cap.getStyle().typography = 9
            if (LiveNotifyFontWeightOptSetting.isPublicScreenBadgeFontWeightOpt()) {
                (cap.getStyle() as TextBadgeDrawable).fontWeight = 700
            }
        } else {
            cap.getStyle().height = PublicScreenUiStyle.getBadgeHeight(isHostAnchor())
            cap.getStyle().typography = PublicScreenUiStyle.getBadgeTypography(isHostAnchor())
            if (LiveNotifyFontWeightOptSetting.isPublicScreenBadgeFontWeightOpt()) {
                (cap.getStyle() as TextBadgeDrawable).fontWeight = 700
            }
        }
        return BadgeDisplayResult(cap.getStyle())
    }

    /**
     * Only SimpleCommentItem instances get badges here. Badges are skipped unless they are both
     * BadgeCapable and BadgeProvider with a non-null struct, and the list is returned only once
     * two have qualified. For example, [no-struct, B, C] yields [B, C], while a single qualifying
     * badge yields null.
     */
    final override fun getUserBadges(user: User): List<BadgeDisplayItem>? {
        if (!enabled) return null
        if (currentHost.selfBadgeOnly && !isSelf) return null
        if (!isSimpleCommentItem()) return null
        val items = ArrayList<BadgeDisplayItem>()
        val badges = badgeDisplays?.get(user)?.badges ?: return null
        var count = 0
        for (cap in badges) {
            val struct = (cap as? BadgeProvider)?.getBadge()
            if (cap is BadgeCapable && struct != null) {
                if (currentHost.compactBadge) {
                    cap.getStyle().height = DisplayUtils3.getDimensionPx(R.dimen.amf)
                    cap.getStyle().typography = 9
                } else {
                    cap.getStyle().height = PublicScreenUiStyle.getBadgeHeight(isHostAnchor())
                    cap.getStyle().typography = PublicScreenUiStyle.getBadgeTypography(isHostAnchor())
                }
                if (LiveNotifyFontWeightOptSetting.isPublicScreenBadgeFontWeightOpt()) {
                    (cap.getStyle() as TextBadgeDrawable).fontWeight = 700
                }
                items.add(BadgeDisplayItem(BadgeDisplayResult(cap.getStyle()), struct))
                // 最多两个徽章
                if (++count >= 2) {
                    return items
                }
            }
        }
        return null
    }

    override fun getBadgeCount(): Int = 0

    /**
     * Builds a new span on every call from the avatar hooks, which return null and false in this
     * class.
     */
    final override fun getIconView(index: Int, user: User?): CommentSpan =
        CommentSpan(user, index, getLeftAvatar(), getRightAvatar(), hasAvatarOverlay())

    final override fun getSimpleIconView(user: User?): CommentSpan =
        CommentSpan(user, getLeftAvatar(), getRightAvatar(), hasAvatarOverlay())

    /**
     * All three branches attach the same click action, reportInteractionClick. The badge scene
     * string is passed only when the user's first badge is a BadgeProvider with a struct; a null
     * user or a missing struct passes null.
     */
    final override fun getBadgeIconView(index: Int, user: User?): BadgeIconSpan {
        if (user == null) {
            return BadgeIconSpan(user, index, null, getBadgeAvatar(), Runnable { reportInteractionClick() })
        }
        val struct = getBadgeStruct(user)
        if (struct != null) {
            return BadgeIconSpan(user, index, struct.badgeScene.toString(), getBadgeAvatar(),
                Runnable { reportInteractionClick() })
        }
        return BadgeIconSpan(user, index, null, getBadgeAvatar(), Runnable { reportInteractionClick() })
    }

    override fun isMuted(): Boolean = true

    override fun useDefaultFontWeight(): Boolean {
        return !LiveNotifyFontWeightOptSetting.isPublicScreenMessageFontWeightOpt()
    }

    /**
     * Falls back to 0 when the common info or its displayInfo is missing; hasDisplayDuration is
     * true only for a positive type.
     */
    override fun getDurationType(): Int = getCommon()?.displayInfo?.durationType ?: 0

    override fun hasDisplayDuration(): Boolean {
        return getDurationType() > 0
    }

    override fun getShowDurationMs(): Long {
        return getCommon()?.displayInfo?.showDurationMs ?: 0L
    }

    final override fun getIncrDurationMs(): Long {
        return getCommon()?.displayInfo?.incrDurationMs ?: 0L
    }

    open fun getCommon(): PublicAreaMessageCommon? = null

    final override fun getActionState(): ActionState6 {
        return actionState
    }

    final override fun getAutoDismissState(): AutoDismissState {
        return autoDismissState
    }

    final override fun getDwellState(): DwellState {
        return dwellState
    }

    override fun isLoaded(): Boolean {
        return getUser() != null
    }

    override fun isAllowed(): Boolean = true

    override fun isLiveDetailEnabled(): Boolean = false

    /**
     * Display mode 1 selects the short name format; every other mode uses the full format.
     */
    override fun getDisplayName(user: User): CharSequence? = if (getDisplayMode() == 1) {
        UserNameFormatter.formatShort(user)
    } else {
        UserNameFormatter.format(user)
    }

    override fun onRecycle() {
    }

    override fun onBindHolder(holder: MessageViewHolder) {
    }

    override fun getExtras(): Map<*, *> = Collections.EMPTY_MAP

    /**
     * The margin is dimen au1 multiplied by the fans-club badgeMarginSpanFactor, falling back to 1
     * when any link in the config chain is null. For example, a 4px dimen with factor 2 gives 8.
     */
    final override val style: BadgeSpanFactor
        get() = BadgeSpanFactor(DisplayUtils3.getDimensionPx(R.dimen.au1) * (FansClubSettings.fansClubConfig?.fansClubDynamicConfig?.badgeMarginSpanFactor
            ?: 1))

    /**
     * Resolved against the host context on every read, so it requires an attached host.
     */
    override val level: Int
        get() = ThemeAttributeResolver.resolveAttr(R.attr.c79, currentHost.context)

    override fun getTextColor(): Int = DisplayUtils3.getColorResource(R.color.a8h)

    override fun getColor(): Int = DisplayUtils3.getColorResource(R.color.a8h)

    override fun getRoomInfo(): MessageRoomInfo? = null

    open fun getLeftAvatar(): AvatarView9? = null

    open fun getRightAvatar(): AvatarView9? = null

    open fun hasAvatarOverlay(): Boolean = false

    open fun getBadgeAvatar(): AvatarView9? = null

    /**
     * Requires canShowBadge and an anchor host, and it can be switched off by the adaptive
     * performance parameter.
     */
    open fun shouldPreloadIcon(): Boolean {
        return canShowBadge() && currentHost.isAnchor && !LiveHostAutoAdaptiveParams.disablePreloadPublicScreenIcon()
    }

    /**
     * matched becomes true only while the dwell state's room key equals the monitor's current
     * session key. It is recomputed after updateBadges and whenever a BadgeDisplay fires onUpdate.
     */
    private fun updateDwellState() {
        dwellState.matched = dwellState.roomKey == currentHost.showMonitor.currentSessionKey()
    }

    /**
     * A non-zero lastAttachUptime marks an open visible interval, which onDwellEnd closes;
     * uptimeMillis is used for the duration, and the server clock only for clockTime.
     */
    override fun onAttach() {
        getShowFlagState()?.enabled = true
        dwellState.run {
            lastAttachUptime = SystemClock.uptimeMillis()
            clockTime = ServerClock.now()
        }
    }

    /**
     * Adds the time since onAttach to both counters. For example, attach at 1000 and end at 1500
     * adds 500. Since 500 > 10, splitCount grows, onItemShown fires and visibleMillis resets; an
     * interval of 10ms or less carries over to the next one. The total carries across intervals
     * until it passes the effective-duration setting.
     */
    override fun onDwellEnd(clicked: Boolean) {
        getShowFlagState()?.enabled = false
        if (dwellState.lastAttachUptime > 0L) {

            val duration = (SystemClock.uptimeMillis() - dwellState.lastAttachUptime)
            dwellState.visibleMillis += duration
            val currentVisibleMillis = dwellState.visibleMillis
            dwellState.totalVisibleMillis += duration
            if (currentVisibleMillis > 10L) {
                dwellState.splitCount++
                if (clicked) {
                    // A clicked HighlightedCommentItem skips the monitor callback, but its
                    // counters are still incremented and reset.
                    if (this !is HighlightedCommentItem) {
                        currentHost.showMonitor.onItemShown(this)
                    }
                } else {
                    currentHost.showMonitor.onItemShown(this)
                }
                dwellState.visibleMillis = 0L
            }
            if (dwellState.totalVisibleMillis > LivePublicScreenEffectiveDurationSetting.getValue()) {
                dwellState.longStayCount++
                if (clicked) {
                    if (this !is HighlightedCommentItem) {
                        currentHost.showMonitor.onItemEffectiveShown(this)
                        onLayoutChanged()
                    }
                } else {
                    currentHost.showMonitor.onItemEffectiveShown(this)
                    onLayoutChanged()
                }
                dwellState.totalVisibleMillis = 0L
            }
        }
        // Clearing the start time makes a second onDwellEnd without a new onAttach add nothing.
        dwellState.run {
            lastAttachUptime = 0L
        }
    }

    open fun onLayoutChanged() {

    }

    /**
     * Pinned comments report "pin_comment", and all others report "normal".
     */
    open fun getCommentType(): String {
        return if (commentConfig.isPinned) {
            "pin_comment"
        } else {
            "normal"
        }
    }

    override fun isWaveMatched(): Boolean = false

    override fun getCreateTime(): Long = 0L

    override fun isHighlightable(): Boolean = false

    /**
     * Binds the model but leaves processed as it is, unlike attachHost, which goes through
     * onHostAttached and clears it.
     */
    final override fun attachHostAndBind(context: MessageContext3) {
        this.host = context
        bindModel(context)
    }

    final override fun attachHost(context: MessageContext3) {
        this.host = context
        this.onHostAttached(context)
    }

    override fun onHostAttached(context: MessageContext3) {
        processed = false
    }

    /**
     * Reads only the first badge of the user's display, and only when that badge is a
     * BadgeProvider; with no display it returns null.
     */
    override fun getBadgeStruct(user: User): BadgeStruct? {
        return (badgeDisplays?.get(user)?.badges?.firstOrNull() as? BadgeProvider)?.getBadge()
    }

    open fun getReportParams(): Map<String, String>? = null

    open fun onProfileEvent(event: UserProfileEvent) {

    }

    override fun onPosition(position: Int) {
    }

    override fun onVisibilityChanged(state: Int) {
    }

    final override fun getPinTiming(): PinTiming = pinTiming

    final override fun getOnlineState(): ActionState6 = actionState

    override fun isPinEnabled(): Boolean = false

    override fun isAnchorMarked(): Boolean = false

    override fun isNotifyable(): Boolean = true

    override fun isFoldable(): Boolean = false

    override fun isStayStyle(): Boolean = getCommon()?.displayInfo?.stayStyle == 1

    override fun isPinnedBadge(): Boolean = false

    override fun isPinnedPlace(): Boolean = false

    override fun isDeletable(): Boolean = false

    override fun isReplyVisible(): Boolean = false

    override fun isCollapsed(): Boolean = false

    override fun getLocalTimestamp(): Long = 0L

    /**
     * A message type of 0, the default here, sends nothing, so only subclasses that override
     * getMessageType report clicks. putValue takes the value first and the key second;
     * msg_position is "fold" while autoDismiss is set.
     */
    open fun reportInteractionClick() {
        val msgType = getMessageType()
        if (msgType == 0) {
            return
        }
        val event = LiveEventFactory.createEvent("livesdk_interaction_message_click")
        event.putValue(getAnchorId(), "anchor_id")
        event.putValue(getRoomId(), "room_id")
        event.putValue(if (autoDismissState.autoDismiss) "fold" else "unfold", "msg_position")
        event.putValue(msgType, "msg_type")
        event.putValue("user", "click_position")
        event.putValue(if (isHostAnchor()) "anchor" else "viewer", "admin_type")
        event.putAll(getReportParams())
        event.report()
    }

    open fun getMessageType(): Int = 0

    open fun getExtra(): String? {
        return null
    }

    open fun getDisplayMode(): Int = 0

    fun getRoomId(): Long = currentHost.roomId

    fun getAnchorId(): Long = currentHost.anchorId

    override fun markInstant() {
        this.instantEnabled = true
    }

    /**
     * True only for avatar message items shown to an anchor host.
     */
    open fun canShowBadge(): Boolean {
        if (!isAvatarMessageItem()) return false
        if (currentHost.isAnchor) {
            return true
        } else {
            return false
        }
    }

    /**
     * Returns 0 when there is no user; isAnchorSelf and bindModel rely on this.
     */
    fun getUserId(): Long {
        return getUser()?.id ?: 0L
    }

    /**
     * The system-badge report and the fans-club event are independent checks, so a badge can
     * trigger either one. isAnchor compares the logged-in user with the anchor, while isOwner
     * compares the message sender with the anchor.
     */
    open fun onBadgeClick(badge: BadgeStruct?) {
        if (BadgeClickReporter.isSystemBadge(badge)) {
            BadgeClickReporter.reportSystemBadgeClick(getUserId(), "comment_area_system_message", isHostAnchor())
        }
        if (!BadgeClickReporter.isFansClubBadge(badge) || badge == null) return
        val userId = getUserId()
        val anchorId = getAnchorId()
        val isAnchor = UserService.getInstance().user().currentUserId == anchorId
        val isOwner = userId == anchorId
        val event = LiveEventFactory.createEvent("livesdk_fans_club_badge_click")
        event.withCommonParams()
        event.putValue(EventParamValues.SOURCE, "online_user")
        event.putValue("comment_area", "show_place")
        event.putValue(if (isAnchor) "anchor" else "user", "user_type")
        event.putValue(if (isOwner) "anchor" else "user", "to_user_type")
        event.putValue("fans_club_level", "privilege_scenario")
        BadgeClickReporter.appendBadgeParams(event, badge, isAnchor, isOwner, ServiceLocator.getService(IPublicScreenService::class.java)?.CE1(), ServiceLocator.getService(IPublicScreenService::class.java)?.cl1(), false)
        event.report()
    }

    open fun onBadgeShow(badge: BadgeStruct?) {
    }

    /**
     * Releases every display and empties the map without discarding it, so a later updateBadges
     * can refill it.
     */
    override fun dispose() {
        updateContent(null)
        badgeDisplays?.forEach {
            it.value.release()
        }
        badgeDisplays?.clear()
        // The shared cache is created lazily with double-checked locking on BadgeUtils2; its size
        // comes from the setting, or 1000 if reading the setting throws.
        badgeCacheKey?.let { key ->
            // 懒加载徽章缓存
            val cache = BadgeUtils2.cache ?: synchronized(BadgeUtils2) {
                BadgeUtils2.cache ?: BadgeLruCache(
                    try {
                        BadgeCacheOptimizeEnableSetting.getMaxCacheSize()
                    } catch (e: Exception) {
                        1000
                    }
                ).also { BadgeUtils2.cache = it }
            }
            // Removal happens under the shared write lock, and nulling the key afterwards makes a
            // second dispose skip the cache entirely.
            BadgeUtils2.lock.write {
                if (cache.get(key) as BadgeCacheEntry? != null) {
                    cache.remove(key)
                }
            }
            badgeCacheKey = null
        }
    }

    /**
     * Requiring a non-zero id keeps an item without a user from matching an anchorId of 0.
     */
    fun isAnchorSelf(): Boolean = getUserId() != 0L && getUserId() == currentHost.anchorId

    open fun isAvatarMessageItem(): Boolean = this is AvatarMessageItem

    open fun isGiftGallery(): Boolean = this is GiftGalleryCell

    /**
     * False when the data channel or its room user is missing, or when the user is not marked
     * admin.
     */
    fun isAdminUser(): Boolean =
        (currentHost.dataChannel?.cd0(RoomUserChannel::class.java) as User?)?.userAttr?.isAdmin == true

    open fun isHostAnchor(): Boolean = currentHost.isAnchor

    open fun isAvatarClickable(): Boolean = false

    open fun isSimpleCommentItem(): Boolean = this is SimpleCommentItem

    open fun isIntercepted(): Boolean = false

    open fun isBadgeEnabled(): Boolean = true

    open fun interceptClick(action: AwS385S0200000_26?): Boolean = false

    open fun hideBadgeScene(scene: Int, user: User?) {
    }

    open fun onBadgeUserResolved(user: User?) {
    }

    open fun updateContent(charSequence: CharSequence?) {
        contentCache = charSequence
    }

    /**
     * Bit 8 of greyedByClient marks a badge greyed by the client. For example, 1 leaves the bit
     * clear, so the badge is visible; 9 sets it, so the badge shows only if the host is the anchor
     * or the user is the current user, and its scene is in the configured grey-visible list. A
     * null badge or user gives false.
     */
    fun isBadgeVisibleTo(badge: BadgeStruct?, user: User?): Boolean {
        var visible = false
        if (badge != null && user != null) {
            // 未被客户端置灰
            if ((badge.greyedByClient.toInt() and 8) != 8) {
                return true
            }
            if ((isHostAnchor() || user.id == currentHost.getCurrentUserId())
                && LiveShouldShowGrayBadgeTypes.isShouldShowGrayBadgeType(badge.badgeScene)
            ) {
                visible = true
            }
        }
        return visible
    }

    /**
     * Runs only while the item is enabled, passes the selfBadgeOnly filter, is a SimpleCommentItem
     * and supports text. Only USER pieces are examined; the first one asks resolveBadges for
     * sub-badges, and each later one does not.
     */
    override fun updateBadges() {
        if (processed) {
            return
        }
        processed = true
        if (enabled && (!currentHost.selfBadgeOnly || isSelf) && isSimpleCommentItem() && supportsText()) {
            val pieces = getMessageText()?.pieces
            if (pieces != null) {
                var showSubIcon = true
                for (piece in pieces.filterNotNull()) {
                    if (piece.type == TextPieceType.USER.pieceType) {
                        // A USER piece without a userValue is skipped before showSubIcon is
                        // cleared, so the next valid user piece still counts as the first.
                        val userValue = piece.userValue ?: continue
                        val badges = resolveBadges(userValue.user, showSubIcon)
                        if (badges != null) {
                            // With two or more badges, the first one creates the user's display,
                            // and each later badge is shown on that same display through the
                            // update listener.
                            val isSingleBadge = badges.size < 2
                            for (info in badges) {
                                if (badgeDisplays == null) {
                                    badgeDisplays = LinkedHashMap()
                                }
                                // 多个徽章时复用已有的展示
                                if (!isSingleBadge && badgeDisplays?.containsKey(userValue.user) == true) {
                                    val display = badgeDisplays?.get(userValue.user)
                                    // Compact hosts render badges in mode 3, and all others in
                                    // mode 1; bindUserBadges uses the same choice.
                                    val badgeMode = if (currentHost.compactBadge) 3 else 1
                                    display?.show(currentHost.isAnchor, currentHost.context, info, null,
                                        CommentBadgeUpdateListener(this), badgeMode, userValue.user, false, null, false)
                                    continue
                                }
                                val map = badgeDisplays
                                if (map != null) {
                                    val user = userValue.user
                                    val display = BadgeDisplay(handler, null, false, DisplayUtils3.isRtl())
                                    val marginStart: Int
                                    val isSticker: Boolean
                                    // Scenes 4, 8, 10 and 14 are drawn as stickers with no start
                                    // margin, while all other scenes get a 2dp start margin.
                                    when (info.badgeScene) {
                                        4, 8, 10, 14 -> {
                                            marginStart = 0
                                            isSticker = true
                                        }
                                        else -> {
                                            marginStart = DisplayUtils3.dpToPx(2f).toInt()
                                            isSticker = false
                                        }
                                    }
                                    var paddingTop = DisplayUtils3.getDimensionPx(R.dimen.rp)
                                    var paddingBottom = DisplayUtils3.getDimensionPx(R.dimen.rp)
                                    // Scenes 8, 10 and 14 also drop their vertical padding, while
                                    // scene 4 keeps the rp padding.
                                    if (info.badgeScene == 8 || info.badgeScene == 10 || info.badgeScene == 14) {
                                        paddingTop = 0
                                        paddingBottom = 0
                                    }
                                    display.layout = BadgeLayout().apply {
                                        this.marginStart = marginStart
                                        paddingLeft = DisplayUtils3.getDimensionPx(R.dimen.rx)
                                        middlePadding = DisplayUtils3.getDimensionPx(R.dimen.rx)
                                        this.paddingTop = paddingTop
                                        this.paddingBottom = paddingBottom
                                        paddingRight = DisplayUtils3.getDimensionPx(R.dimen.s4)
                                    }
                                    display.onUpdate = {
                                        updateDwellState()
                                    }
                                    val badgeMode = if (currentHost.compactBadge) 3 else 1
                                    display.show(currentHost.isAnchor, currentHost.context, info, null,
                                        CommentBadgeCreateListener(this), badgeMode, userValue.user, isSticker, null, false)
                                    // A new display replaces any display already stored for this
                                    // user.
                                    map[user] = display
                                }
                            }
                        }
                        showSubIcon = false
                    }
                }
            }
        }
        // Runs even when no badge was built, so the dwell match always reflects the current
        // session.
        updateDwellState()
    }

    /**
     * Does the same work as updateBadges for the item's own user, always with sub-badges and
     * without the processed guard or the scene padding exception. It casts this to
     * UserCommentItem, so callers must only invoke it on such items.
     */
    fun bindUserBadges() {
        val user = getUser() ?: return
        val badges = resolveBadges(user, true) ?: return
        val isSingleBadge = badges.size < 2
        for (info in badges) {
            if (badgeDisplays == null) {
                badgeDisplays = LinkedHashMap()
            }
            if (!isSingleBadge && badgeDisplays?.containsKey(user) == true) {
                val display = badgeDisplays?.get(user)
                val badgeMode = if (currentHost.compactBadge) 3 else 1
                display?.show(currentHost.isAnchor, currentHost.context, info, null,
                    UserBadgeUpdateListener(this as UserCommentItem), badgeMode, user, false, null, false)
                continue
            }
            val map = badgeDisplays
            if (map != null) {
                val display = BadgeDisplay(handler, null, false, DisplayUtils3.isRtl())
                val marginStart: Int
                val isSticker: Boolean
                when (info.badgeScene) {
                    4, 8, 10, 14 -> {
                        isSticker = true
                        marginStart = 0
                    }
                    else -> {
                        marginStart = DisplayUtils3.dpToPx(2f).toInt()
                        isSticker = false
                    }
                }
                display.layout = BadgeLayout().apply {
                    this.marginStart = marginStart
                    paddingLeft = DisplayUtils3.getDimensionPx(R.dimen.rx)
                    middlePadding = DisplayUtils3.getDimensionPx(R.dimen.rx)
                    paddingTop = DisplayUtils3.getDimensionPx(R.dimen.rp)
                    paddingBottom = DisplayUtils3.getDimensionPx(R.dimen.rp)
                    paddingRight = DisplayUtils3.getDimensionPx(R.dimen.s4)
                }
                val commentItem = this as UserCommentItem
                display.onUpdate = {
                    updateDwellState()
                }
                val badgeMode = if (currentHost.compactBadge) 3 else 1
                display.show(currentHost.isAnchor, currentHost.context, info, null,
                    UserBadgeCreateListener(commentItem), badgeMode, user, isSticker, null, false)
                map[user] = display
            }
        }
    }

    /**
     * Returns null only for a null user or the gift-gallery case; otherwise it returns a list that
     * may be empty.
     */
    fun resolveBadges(user: User?, withSubBadge: Boolean): List<BadgeStruct>? {
        var visibleBadges: ArrayList<BadgeStruct>? = null
        if (user == null) {
            return null
        }

        if (isGiftGallery()) {
            val id = user.id
            // On a gift gallery, later user pieces that name the logged-in user get no badges.
            if (!withSubBadge && id > 0L) {
                if (id == (UserService.getInstance().user()?.currentUserId ?: 0L)) {
                    return null
                }
            }
        }

        val result = ArrayList<BadgeStruct>()
        // isEmpty() != false is true for both a null and an empty list; the list is then filled
        // from the shared cache under badgeCacheKey, which mutates the user object.
        if (user.badgeList?.isEmpty() != false) {
            BadgeUtils2.getBadgeList(user, badgeCacheKey)?.let {
                user.badgeList = ArrayList(it)
            }
        }
        // 没有拉伸背景时使用宿主的用户徽章
        var currentUser: User? = user
        // For the logged-in user, badges come from the host's user object unless the cached list
        // already has a stretchable background image.
        if (shouldUseHostUser() && user.id == currentHost.getCurrentUserId() && currentHost.getCurrentUser() != null) {
            val hasStretchable = BadgeUtils2.getBadgeList(user, badgeCacheKey)?.any {
                it.combineBadgeStruct?.background?.stretchableBackgroundImage != null
            } == true
            if (!hasStretchable) {
                currentUser = currentHost.getCurrentUser()
            }
        }
        currentUser?.badgeList?.forEachIndexed { index, badgeStruct ->
            BadgeLogger.i("adaptBadgeUser",
                "result badge = ${badgeStruct.combineBadgeStruct?.background?.stretchableBackgroundImage}, index = $index")
        }
        user.badgeList?.forEachIndexed { index, badgeStruct ->
            BadgeLogger.i("adaptBadgeUser",
                "userbadge = ${badgeStruct.combineBadgeStruct?.background?.stretchableBackgroundImage}, index = $index")
        }
        onBadgeUserResolved(currentUser)
        if (!UserLevelBadgeShowEnableSetting.getValue()) {
            // The settings can hide scene 8 and scene 10 through the hideBadgeScene hook, which
            // does nothing in this class.
            hideBadgeScene(8, currentUser)
        }
        if (!FansClubBadgeShowEnableSetting.getValue()) {
            hideBadgeScene(10, currentUser)
        }
        val allBadges = BadgeUtils2.getBadgeList(currentUser, null)
        if (allBadges != null) {
            val copy = ArrayList(allBadges)
            // 场景 14 的徽章单独展示
            val exclusiveBadge = copy.firstOrNull { it.badgeScene == 14 }
            if (exclusiveBadge != null) {
                result.add(exclusiveBadge)
                return result
            }
            visibleBadges = copy.filterTo(ArrayList()) {
                // Visibility is judged against the original user, even when the badges were taken
                // from the host's user.
                it != null && it.display && it.combineBadgeStruct != null && isBadgeVisibleTo(it, user)
            }
        }

        // Simple comments return the first two visible badges when there are at least two. For
        // example, [A, B, C] gives [A, B]; with only [A], the loop finishes, and the clear below
        // leaves [A].
        if (isSimpleCommentItem() && visibleBadges != null) {
            var count = 0
            for (badge in visibleBadges) {
                result.add(badge)
                if (++count >= 2) {
                    return result
                }
            }
        }
        // Every other case keeps at most the first visible badge, so a non-simple item with [A, B]
        // gets [A], and no visible badges gives an empty list.
        result.clear()
        if (visibleBadges != null && visibleBadges.isNotEmpty()) {
            result.add(visibleBadges[0])
        }
        return result
    }
}
