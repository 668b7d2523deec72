/*
 * Shared helpers for the multi-guest live-room UI. They read the current room and user, convert
 * between two link-participant models, answer role and state questions about the current user, and
 * handle view and dialog housekeeping. The role checks build on each other: isUserInLinkList picks
 * the anchor or guest user-manager component based on isCurrentUserRoomOwner, and isEligibleUser
 * and isCurrentUserOnMic add restriction checks on top of it. openWebPage turns a wrapper URI
 * carrying a "url" query parameter into a sized, positioned hybrid-container page. Nothing is
 * cached here: every property re-reads its source on each access.
 */
package app.ui

import android.os.Build
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.live.browser.IHybridContainerService
import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.livesdk.LiveDialogFragment
import com.bytedance.android.livesdk.chatroom.model.interact.LinkPlayerInfo
import com.bytedance.android.livesdk.comp.api.linkcore.model.Layout
import com.bytedance.android.livesdk.comp.api.linkcore.model.PermitApplyMessage
import com.bytedance.android.livesdk.livesetting.linkmic.LiveSdkMultiGuestAnchorPanelOptimizedSetting
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestSlowMethodOptSetting
import com.bytedance.android.livesdk.livesetting.watchlive.LivePlayerNewLayoutTopicIdSetting
import com.bytedance.android.livesdk.model.message.linker.listchangemessage.LinkListUser
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.host.IHostAppContext
import com.bytedance.android.livesdkapi.session.EnterRoomConfig
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.drawable.TuxIconDrawable
import android.content.Context

/**
 * Read from DataChannelGlobal on every access, so it is null until a room has been stored and
 * otherwise reflects the room stored most recently.
 */
internal val room: Room?
    get() = DataChannelGlobal.get(RoomSetting::class.java) as Room?

internal val roomId: Long? get() = room?.id

internal val currentUser: User?
    get() = UserService.getInstance().user().currentUser

/**
 * Non-null, unlike roomOwnerId and anchorId, so it can be compared with a nullable owner id
 * without unwrapping.
 */
internal val currentUserId2: Long get() = UserService.getInstance().user().currentUserId

/**
 * roomOwnerId and anchorId both resolve to room?.owner?.id, while ownerUserId reads the room's
 * separate ownerUserId field.
 */
internal val roomOwnerId: Long? get() = roomOwner?.id

internal val roomOwner: User? get() = room?.owner

internal val anchorId: Long?
    get() = room?.owner?.id

internal val ownerUserId: Long? get() = room?.ownerUserId

/**
 * Field-by-field copy. LinkListUser has no linkTypePermission, so it is set to -1. payedMoney is
 * narrowed with toInt, which keeps only the low 32 bits of the Long.
 */
internal fun LinkListUser.toLinkPlayerInfo(): LinkPlayerInfo = LinkPlayerInfo().also {
    it.mFanTicket = fanTicket
    it.mUser = user
    it.mModifyTime = modifyTime
    it.mLinkType = linkType
    it.mRoleType = roleType
    it.paidMoney = payedMoney.toInt()
    it.mInteractIdStr = linkMicId
    it.mFanTicketType = fanTicketType
    it.extraInfo = extraInfo
    it.linkTypePermission = -1L
    it.blurredAvatar = blurredAvatar
}

/**
 * Inverse of toLinkPlayerInfo except that linkTypePermission is dropped, so a round trip through
 * LinkListUser resets it to -1. paidMoney widens back to Long without loss.
 */
internal fun LinkPlayerInfo.toLinkListUser(): LinkListUser = LinkListUser().also {
    it.fanTicket = mFanTicket
    it.user = mUser
    it.modifyTime = mModifyTime
    it.linkType = mLinkType
    it.roleType = mRoleType
    it.payedMoney = paidMoney.toLong()
    it.linkMicId = mInteractIdStr
    it.fanTicketType = mFanTicketType
    it.extraInfo = extraInfo
    it.blurredAvatar = blurredAvatar
}

/**
 * False when there is no room or the room has no owner, so a user outside a room is never treated
 * as the owner.
 */
internal fun isCurrentUserRoomOwner(): Boolean {
    val owner = room?.owner
    return owner != null && UserService.getInstance().user().currentUserId == owner.id
}

internal fun isNeitherOwnerNorGuest(): Boolean =
    !isCurrentUserRoomOwner() && !isInLinkMicAsGuest()

internal fun isCurrentUserOnMic(): Boolean =
    isEligibleUser(UserService.getInstance().user().currentUser)

/**
 * The owner is excluded first, so an anchor is never reported as a guest. After that, either the
 * holder's linkStatus of 2 or a session guest state of 5 is enough. isAudienceState is the same
 * test without the owner exclusion.
 */
internal fun isInLinkMicAsGuest(): Boolean =
    !isCurrentUserRoomOwner() &&
            (GuestLinkStateHolder.getInstance().linkStatus == 2 ||
                    MultiGuestStateUtils.getGuestState(MultiGuestSession.current()) == 5)

/**
 * Maps the layout business type to a pair of 0/1 flags; for example, FLOAT_FIX gives 1 to 0. Any
 * other type gives null, which callers must handle.
 */
internal fun Layout.getLayoutSpan(): Pair<Int, Int>? {
    return when {
        businessType == LayoutBusinessType.FLOAT.getBusinessType() -> 1 to 1
        businessType == LayoutBusinessType.FLOAT_FIX.getBusinessType() -> 1 to 0
        businessType == LayoutBusinessType.GRID_FLOAT.getBusinessType() -> 0 to 1
        businessType == LayoutBusinessType.GRID_FIX.getBusinessType() -> 0 to 0
        else -> null
    }
}

/**
 * An enterMethod starting with "hangout" (case-sensitive) collapses to "hangout", e.g.
 * "hangout_banner" becomes "hangout". Other values pass through unchanged, and a null config,
 * rooms data or method gives "".
 */
internal fun EnterRoomConfig?.getEnterMethod(): String =
    this?.mRoomsData?.enterMethod?.takeIf {
        it.startsWith("hangout", false)
    }?.let { "hangout" } ?: this?.mRoomsData?.enterMethod.orEmpty()

/**
 * Returns "" when recommendTagList is null or ListUtils.getOrNull yields null for index 0.
 */
internal fun LinkPlayerInfo.getFirstRecommendTag(): String =
    recommendTagList?.let { ListUtils.getOrNull(0, it) as String? }.orEmpty()

/**
 * Indexes at or past the end return null without calling ListProtector.
 */
internal fun getListItemSafe(index: Int, list: List<*>): Any? {
    if (index >= list.size) return null
    return ListProtector.get(list, index)
}

internal fun DataChannel?.openWebPage(
    context: Context?,
    uriString: String?,
    isLynx: Boolean,
    flags: Int
) {
    var resolvedLynx = isLynx
    // Bit 3 of flags: derive the lynx flag from the uri host instead
    if (flags and (1 shl 3) != 0) {
        resolvedLynx = UriProtector.parse(uriString)?.let { uri ->
            uri.host.orEmpty().contains("lynx", false)
        } ?: false
    }
    // Logs and returns before any parsing. A null channel also aborts, because the placement flag
    // is read from it further down.
    if (TextUtils.isEmpty(uriString) || context == null || this == null) {
        Logger26.logError(
            "gotoWebPage",
            "faile uriString->$uriString, context->$context, dataChannel->$this"
        )
        return
    }
    val uri = UriProtector.parse(uriString)
    uri.host
    var actualUrl = ""
    // A missing or empty url parameter fails the check; the exception is caught below, so nothing
    // is opened.
    try {
        val urlParam = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "url")
        if (urlParam != null) {
            actualUrl = urlParam
        }
        check(!TextUtils.isEmpty(actualUrl))
    } catch (e: Exception) {
        Logger26.logException("gotoWebPage", "faile url->$actualUrl", e)
        return
    }
    var builder = UriProtector.parse(actualUrl).buildUpon()
    // The "url" parameter itself is skipped so it is not copied onto the page it points to.
    UriProtector.getQueryParameterNames(uri)?.forEach { paramName ->
        if (paramName != "url") {
            builder = builder.appendQueryParameter(paramName, UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, paramName))
        }
    }
    // A false flag means a side panel: height is the short screen side, and gravity is right, or
    // left under RTL. Null or true means a bottom sheet: height is 70% of the long side rounded
    // up, e.g. 800dp becomes 560dp.
    val bottomFlag = this.get(ShowAtBottomChannel::class.java) as Boolean?
    // No value in the channel means the page is shown at the bottom
    val hasBottomSheet = bottomFlag ?: true
    val heightPx = if (bottomFlag == false)
        ResourceUtils4.px2dp(ScreenDimensionUtils.minScreenDimension(context)).toInt()
    else
        Math.ceil((ResourceUtils4.px2dp(ScreenDimensionUtils.maxScreenDimension(context)) * 0.7).toDouble()).toInt()
    // Width is the short screen side in dp, rounded up, for both bottom sheet and side panel.
    val widthPx = Math.ceil(ResourceUtils4.px2dp(ScreenDimensionUtils.minScreenDimension(context)).toDouble()).toInt()
    val uriBuilder = if (resolvedLynx)
        UriBuilderFactory.createLynxSchema(builder.build().toString())
    else
        UriBuilderFactory.createWebSchema(builder.build().toString())
    uriBuilder.setCornerRadius(8, UriAlignment.DP)
    uriBuilder.setGravity(
        when {
            hasBottomSheet -> "bottom"
            !RtlUtils.isRtl(context) -> "right"
            else -> "left"
        }
    )
    uriBuilder.setHeight(heightPx, UriAlignment.DP)
    uriBuilder.setWidth(widthPx, UriAlignment.DP)
    uriBuilder.setBackgroundColor(-1)
    // The finished schema URI is handed to the hybrid container service; nothing is returned to
    // the caller.
    val sparkUri = uriBuilder.build().toString()
    ServiceLocator26.getService(IHybridContainerService::class.java)
        .createSparkContext(context, sparkUri, null)
}

internal fun isLinkBlocked(user: User): Boolean {
    val checker = ResponseChecker
    return checker.isLinkBlockedId(user.id)
}

internal fun isMultiGuestPanelEnabled(): Boolean =
    LiveSdkMultiGuestAnchorPanelOptimizedSetting.isEnable() && !isSpecialRoom() &&
            !LinkRestrictionUtils.isCoHostRestricted()

/**
 * Invitable only when the user is not link-restricted and not already among the online guests.
 */
internal fun canInviteUser(user: User): Boolean =
    !ResponseChecker.isLinkRestricted(user) && !isUserInLinkList(user)

/**
 * Each level of the content chain may be null; the possibly-null flag goes straight to
 * ViewUtils.isTrue.
 */
internal fun isApplyAutoApproved(message: PermitApplyMessage): Boolean =
    ViewUtils.isTrue(
        message.customMessage.bizContentWrapper
            ?.bizContent
            ?.multiLiveContent
            ?.permitIMContent
            ?.isApplyAutoApproved
    )

/**
 * A blocked id is excluded even when it appears in the invited set.
 */
internal fun isInInviteList(user: User): Boolean =
    !ResponseChecker.isLinkBlockedId(user.id) &&
                ServiceLocator26.getService(IInteractService::class.java).getInvitedUserIds().contains(user.id)

/**
 * True only when operatorLinkAdminType is exactly 1; missing content at any level gives false.
 */
internal fun isAdminOperated(permitApplyMessage: PermitApplyMessage): Boolean =
    permitApplyMessage.customMessage.bizContentWrapper
        ?.bizContent?.multiLiveContent?.permitIMContent?.let { permitIMContent ->
            permitIMContent.operatorLinkAdminType == 1
        } ?: false

/**
 * Both the room-type check and the topic check run on the same room snapshot, so they cannot
 * disagree about which room is meant.
 */
internal fun isGameRoom(): Boolean {
    val currentRoom = DataChannelGlobal.get(RoomSetting::class.java) as Room?
    return RoomFeatureUtils.isGameRoomType(currentRoom) &&
            LivePlayerNewLayoutTopicIdSetting.isGameTopic(currentRoom)
}

/**
 * On mic means not link-restricted and present in the online guest list.
 */
internal fun isEligibleUser(user: User): Boolean {
    val result = ResponseChecker
    return !result.isLinkRestricted(user) && isUserInLinkList(user)
}

internal fun isAudienceState(): Boolean =
    GuestLinkStateHolder.getInstance().linkStatus == 2 ||
            MultiGuestStateUtils.getGuestState(MultiGuestSession.current()) == 5

/**
 * The owner looks up the anchor manager's session, matching LinkPlayerInfo.mUser ids. Anyone else
 * uses the guest manager's primaryState, matching user ids. A missing component or guest list
 * gives false.
 */
internal fun isUserInLinkList(targetUser: User): Boolean {
    if (isCurrentUserRoomOwner()) {
        val adminManager =
            ComponentRegistry.getComponent("MULTI_GUEST_V3_ANCHOR_USER_MANAGER") as LinkSessionProvider?
        return adminManager?.session?.onlineGuests?.any { it.mUser?.id == targetUser.id } == true
    } else {
        val memberManager =
            ComponentRegistry.getComponent("MULTI_GUEST_V3_GUEST_USER_MANAGER") as StateHolder9?
        return memberManager?.primaryState?.onlineGuests?.any { it.user?.id == targetUser.id } == true
    }
}

internal fun isLinkPlayRoom(): Boolean =
    RoomFeatureUtils.isVideo(DataChannelGlobal.get(RoomSetting::class.java) as Room?)

internal fun isSpecialRoom(): Boolean =
    RoomFeatureUtils.isLiveVoice(DataChannelGlobal.get(RoomSetting::class.java) as Room?)

/**
 * Either the auto-approved flag or a pending mic invite counts as auto-approved.
 */
internal fun isAutoApprovedState(): Boolean =
    LinkInRoomDataHolder.instance.autoApproved == true || LinkInRoomDataHolder.instance.hasMicInvite

internal fun isQuickCallAutoApproved(message: PermitApplyMessage): Boolean =
    ViewUtils.isTrue(
        message.customMessage.bizContentWrapper
            ?.bizContent?.multiLiveContent?.permitIMContent?.isQuickCallAutoApproved
    )

/**
 * The setting is read on each call, so switching it affects only values wrapped afterwards.
 */
internal fun <T> (() -> T).toDeferred(): DeferredValue2<T> =
    if (MultiGuestSlowMethodOptSetting.isEnable()) OptimizedLazyFactory.create(this) else DefaultLazyFactory.create(this)

/**
 * Does nothing when the view has no ViewGroup parent.
 */
internal fun View.removeFromParent() {
    (parent as? ViewGroup)?.also {
        ViewHooks.removeView(this, it)
    }
}

/**
 * Matches are copied into a list first and removed afterwards, so the children are not changed
 * while the sequence is being walked.
 */
internal fun ViewGroup.removeViewsMatching(predicate: (View) -> Boolean) {
    val matching = ViewGroupSequence(this).filterTo(ArrayList(), predicate)
    for (view in matching) {
        ViewUtils.removeFromParent(view)
    }
}

/**
 * Puts the view at index in container, moving it from any other parent. A view already inside
 * container keeps its current position. When isOffline() is false, failures such as a bad index
 * are swallowed by runCatching; otherwise they propagate to the caller.
 */
internal fun addViewSafely(index: Int, view: View, container: ViewGroup) {
    if (!ServiceLocator26.getService(IHostAppContext::class.java).isOffline()) {
        runCatching {
            // A parentless view is added directly; the next check then sees container as its
            // parent and returns.
            if (view.parent == null) {
                container.addView(view, index)
            }
            if (view.parent == container) return
            // The view belongs to another parent and must be detached first, because addView
            // rejects a view that already has a parent.
            ViewUtils.removeFromParent(view)
            container.addView(view, index)
        }
        return
    }
    if (view.parent == null) {
        container.addView(view, index)
    }
    if (view.parent == container) return
    ViewUtils.removeFromParent(view)
    container.addView(view, index)
}

internal fun LiveDialogFragment?.dismissIfShowing() {
    if (this != null && isShowing()) {
        dismiss()
    }
}

/**
 * From API 24 the action is simply posted to the view. On older versions it runs once on the next
 * global layout of the activity's content view. Without an activity or content view, the action
 * never runs.
 */
internal fun View.postOnLayout(action: Runnable) {
    if (Build.VERSION.SDK_INT >= 24) {
        HandlerHook.viewPost(this, action)
        return
    }
    val activity = ActivityResolver2.findActivity(context) ?: return
    val contentView = activity.findViewById<View>(android.R.id.content) ?: return
    val viewTreeObserver: ViewTreeObserver = contentView.viewTreeObserver

    val layoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        private var running = false

        override fun onGlobalLayout() {
            // The listener is removed before the action runs, and the running flag guards against
            // a re-entrant call while the action is still executing.
            if (running) return
            if (Build.VERSION.SDK_INT < 16) {
                viewTreeObserver.removeGlobalOnLayoutListener(this)
            } else {
                viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
            running = true
            action.run()
            running = false
        }
    }

    ViewHooks.addOnGlobalLayoutListener(viewTreeObserver, layoutListener)

    if (!isAttachedToWindow) {
        viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        ListenerRegistry.unregister(viewTreeObserver, layoutListener, ViewTreeObserver.OnGlobalLayoutListener::class.java)
    } else {
        // Once the view leaves the window, the pending listener is removed so the action no longer
        // runs for it.
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) = Unit
            override fun onViewDetachedFromWindow(v: View) {
                if (Build.VERSION.SDK_INT < 16) {
                    viewTreeObserver.removeGlobalOnLayoutListener(layoutListener)
                } else {
                    viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
                }
            }
        })
    }

    // Forces a layout pass so a pending global-layout listener gets a callback.
    requestLayout()
}

/**
 * A null argument falls back to the host's own foreground state. The event is published only when
 * the channel already holds a value, so this never creates the entry.
 */
internal fun updateAppForeground(isForeground: Boolean?) {
    val appForeground = isForeground
        ?: ServiceLocator26.getService(IHostAppContext::class.java).isAppForeground()

    if (DataChannelGlobal.get(DefaultFlagStateChannelA::class.java) != null) {
        DataChannelGlobal.put(DefaultFlagStateChannelA::class.java, AppForegroundEvent(appForeground))
    }
}

/**
 * Maps an apply-source code to its tag name. Codes 13, 14 and any unlisted value give the fallback
 * string.
 */
internal fun Int.getApplyTagName(): String {
    return when (this) {
        0 -> "multi_guest_apply_request_from_float_btn"
        1 -> "multi_guest_apply_request_direct"
        2 -> "multi_guest_apply_request_outside_broadcast"
        3 -> "multi_guest_apply_request_from_moderator_dialog"
        4 -> "multi_guest_apply_request_from_recommond"
        5 -> "multi_guest_apply_request_auto_request_from_outside"
        6 -> "multi_guest_apply_request_auto_request_from_guide"
        7 -> "multi_guest_apply_request_from_audience_empty_mask_direct"
        8 -> "multi_guest_apply_request_from_moderator_empty_mask_direct"
        9 -> "multi_guest_apply_request_from_toplive_page_multi_button"
        10 -> "multi_guest_apply_request_from_create_avatar"
        11 -> "multi_guest_apply_request_from_guest_invite"
        12 -> "multi_guest_apply_request_from_guest_invite_direct"
        15 -> "multi_guest_apply_request_from_feed_cover"
        16 -> "multi_guest_apply_request_from_top_live_direct"
        17 -> "multi_guest_apply_request_from_recover_hangup"
        18 -> "multi_guest_apply_request_from_top_live_direct_without_apply_dialog"
        19 -> "multi_guest_apply_request_from_lets_dance"
        else -> "unkonw"
    }
}

/**
 * Returns null when context is null or no host context is found. Color and size override the
 * builder's values only when they are non-null.
 */
internal fun createIconDrawable(
    resId: Int,
    context: Context?,
    color: Int?,
    size: Int?
): TuxIconDrawable? {
    val hostContext = context?.let { ActivityUtils4.getHostContextOrTop(it, true) } ?: return null
    return IconDrawableBuilder().apply {
        if (color != null) {
            iconColor = color
        }
        if (size != null) {
            iconSize = size
        }
        iconRes = resId
    }.build(hostContext)
}

/**
 * Uses the same owner/guest split as isUserInLinkList. A null key, a missing component or no
 * matching guest gives null.
 */
internal fun getUserIdByUserKey(userKey: String?): Long? {
    if (userKey == null) return null
    return if (isCurrentUserRoomOwner()) {
        val manager =
            ComponentRegistry.getComponent("MULTI_GUEST_V3_ANCHOR_USER_MANAGER") as LinkSessionProvider?
        manager?.session?.findByKey(userKey)?.mUser?.id
    } else {
        val manager =
            ComponentRegistry.getComponent("MULTI_GUEST_V3_GUEST_USER_MANAGER") as StateHolder9?
        manager?.primaryState?.findByKey(userKey)?.user?.id
    }
}
