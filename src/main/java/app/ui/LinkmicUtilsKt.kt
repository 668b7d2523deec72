/*
 * Helpers for the multi-guest link-mic UI: they size and place player views, scale rectangles by
 * the layout's percent setting, turn off child clipping up to the layout frame, report role events
 * and post guest gift sends on a DataChannel. scaledRect calls layoutPercent, which reads
 * layoutId. The margin and size helpers write changed params back to the view.
 */
package app.ui

import android.graphics.RectF
import android.view.View
import android.view.ViewGroup
import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.live.gift.SendGiftEvent
import com.bytedance.android.livesdk.dataChannel.UserIsAnchorChannel
import com.bytedance.android.livesdk.livesetting.linkmic.LivesdkLinkmicVoiceChatLayoutConfigGroupSetting
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.ies.sdk.datachannel.DataChannel
import java.lang.ref.WeakReference

fun layoutCenteredPlayer(player: AvatarView6, frame: View?, offset: Int) {
    frame ?: return
    // The player is larger than the offset and centered horizontally in the frame
    val size = (offset * 1.8229166f).toInt()
    val marginBottom = frame.height - ((offset + size) / 2)
    val marginSide = (frame.width - size) / 2
    setSize(size, size, player)
    player.setMargins<ViewGroup.MarginLayoutParams>(marginSide, (offset - size) / 2, marginSide, marginBottom)
}

/**
 * Input and output are fractions of width and height. Example with percent 0.58, width 1000, left
 * 0.1 and rect width 0.4: the scaled width 400 shrinks to 232 and the left edge moves to 184, so
 * the result spans 0.184 to 0.416 horizontally.
 */
fun scaledRect(rect: RectF, width: Long, height: Long): RectF {
    val scaledLeft  = rect.left * width;  val scaledTop    = rect.top    * height
    val scaledW     = rect.width() * width
    rect.height()
    val percentedW  = scaledW * layoutPercent()
    val percentedL  = scaledLeft + (scaledW - percentedW) / 2
    // The result is square: the scaled width is used for both sides
    return RectF(percentedL / width, scaledTop / height,
        (percentedL + percentedW) / width, (scaledTop + percentedW) / height)
}

/**
 * A view is skipped when the link room state isn't a DarkThemeConfig or has no layout frame.
 */
fun disableClipChildren(views: List<LayoutBizViewElement>) {
    views.forEach { view ->
        val linkRoomController = LiveInteractServices.getMultiGuestV3Service().linkRoomController
        val roomController = linkRoomController?.linkRoomState as? DarkThemeConfig ?: return@forEach
        val container = roomController.layoutFrame ?: return@forEach
        container.clipChildren = false
        (container.parent as? ViewGroup)?.clipChildren = false
        view.clipChildren = false
        // Walk up until the layout frame is reached
        var parent = view.parent
        // Ends at the first ancestor that matches the frame by identity or id, or at the first
        // parent that isn't a ViewGroup.
        while (parent is ViewGroup) {
            parent.clipChildren = false
            if (parent == container || parent.id == container.id) break
            parent = parent.parent
        }
    }
}

/**
 * Falls back to 0.58 when there is no id and layoutId is null, or when the setting has no params
 * for the id.
 */
fun layoutPercent(id: String? = null): Float {
    val layoutId = id ?: layoutId ?: return 0.58f
    val params = LivesdkLinkmicVoiceChatLayoutConfigGroupSetting.INSTANCE.toLayoutParams(layoutId)
    return params?.percent ?: 0.58f
}

val layoutId: String? get() {
    // When ResponseChecker is enabled, the registry's value is returned even if it is null, and
    // the room's layout config is read only otherwise.
    if (ResponseChecker.isEnabled()) return LayoutListenerRegistry.getInstance().instance.layoutIdValue
    return MultiGuestUtils.getRoomInfo(LiveInteractServices.getMultiGuestV3Service())?.layoutConfig?.layoutId
}

fun currentUserId(): Long = UserService.getInstance().user().currentUserId

fun <T : ViewGroup.LayoutParams> View.safeLayoutParams(): T? { return layoutParams as? T }

/**
 * Does nothing when tick is null, and tick is sent as the owner id. A null channel or any other
 * role reports viewer.
 */
fun reportRoleEvent(dataChannel: DataChannel?, tick: Long?) {
    val anchorId = tick ?: return
    val role = dataChannel?.let { getLiveRole(it) }
    val roleName = when (role) {
        MultiGuestRole.ANCHOR -> "anchor"
        MultiGuestRole.GUEST -> "guest"
        else -> "viewer"
    }
    val duration = if (ResponseChecker.isEnabled()) 5 * 60 * 1000L else 60 * 1000L
    val builder = EventParams12(roleName, duration); builder.target = "guest"; builder.ownerId = anchorId
    Interceptor.report(builder)
}

/**
 * A null argument leaves that margin unchanged, and reassigning layoutParams makes the view apply
 * the new margins.
 */
fun <T : ViewGroup.MarginLayoutParams> View.setMargins(l: Int? = null, t: Int? = null, r: Int? = null, b: Int? = null) {
    val params = safeLayoutParams<T>() ?: return
    l?.let { params.leftMargin = it }
    t?.let { params.topMargin = it }
    r?.let { params.rightMargin = it }
    b?.let { params.bottomMargin = it }
    layoutParams = params
}

fun setMarginEnd(margin: Int, view: View) {
    val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
    params.marginEnd = margin
    view.layoutParams = params
}

fun setSize(width: Int, height: Int, view: View) {
    val params = view.safeLayoutParams<ViewGroup.LayoutParams>() ?: return
    params.width = width; params.height = height
    view.layoutParams = params
}

/**
 * Posts SendGiftParams for the user as a SendGiftEvent. A null user stops early, and a null
 * channel counts as not anchor and posts nothing.
 */
fun DataChannel?.sendGuestInvite(user: User?, linkId: String?, channelId: String?) {
    user ?: return
    val isAnchor = this?.get(UserIsAnchorChannel::class.java) ?: false

    val hasSlot = LinkMicSettingUtils.hasAnchorSlot(user)
    val params = SendGiftParams(user)
    params.channelId = channelId
    params.targetType = GiftTargetHelper.resolveTargetType(hasSlot)

    if (isAnchor) {
        val map = hashMapOf<String, String?>("link_id" to linkId)
        val inviteType = this?.getService(LinkSessionProvider::class.java)?.getInviteType(user.id) ?: "guest_apply_anchor"
        map["guest_invite_type"] = inviteType
        params.extraParams = map
    } else {
        // True only when DefaultFanTicketFormatter allows it and either GuestGiftConfig is off or
        // the user has an anchor slot.
        params.isGuestGiftEnabled = DefaultFanTicketFormatter.resolve() && (!GuestGiftConfig.isEnabled() || hasSlot)
    }
    this?.put(SendGiftEvent::class.java, params)
}

fun <T> DataChannel.getService(clazz: Class<T>): T? {
    return get(ServiceKey::class.java)?.getService(clazz)
}

/**
 * Removes entries through the iterator while looping over the map, so an empty key set clears the
 * map.
 */
fun <K, V> MutableMap<K, V>.retainKeys(keys: Set<K>) {
    val iterator = this.iterator(); while (iterator.hasNext()) {
        if (!keys.contains(iterator.next().key)) iterator.remove()
    }
}

/**
 * Anchors are muted at once. Other spots need a position of type 1 with a value, a live manager
 * and link-mic info for that uid, and if any is missing it returns without subscribing. After
 * that, mute state follows the latest first-frame and user values on the main thread, and each
 * value is null when absent.
 */
fun FanTicketViewModel.bindSpotStatus(spot: GuestSpotEntry, manager: WeakReference<MultiGuestInfoCenter>, disposable: DisposableBag) {
    if (spot.anchor) { setMute(true); return }
    val posId = spot.posIdentity ?: return
    if (posId.type != 1) return
    val uid = posId.value ?: return
    val ctrl = manager.get() ?: return
    val player = ctrl.getLinkMicInfo(uid, false, false) ?: return
    val combined = combineLatest(player.firstFrameArrived.toObservable(), player.userOptional.toObservable()) ?: return
    disposable.add(
        ObservableWrapper3(
            combined.onEachItem { (firstFrame, opt) -> updateMuteState(if (firstFrame.isPresent) firstFrame.get() else null, if (opt.isPresent) opt.get() else null) }
        ).observeOnMain().subscribeToDisposable()
    )
}
