/*
 * Binds one LinkPlayerInfo row of a multi-guest link panel to its views: avatar, name, owner tags,
 * status text, mic and camera icons, action and viewer buttons, recommendation tags, and
 * permission and karaoke markers. bindInfo first hides or resets every optional control. It then
 * derives a display type, 0 for the room owner and otherwise the info's listType, and shows only
 * the controls that type needs. Live updates arrive through the DataChannel: bindInfo unobserves
 * this holder and then registers observers per branch, and recycle unobserves it again and drops
 * the invite listener when the row is released. Invite clicks go through reportInviteClick, which
 * needs the listener's player list to work out a seat index.
 */
package app.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.live.liveinteract.api.MultiLivePreCheckInviteFailedEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.MultiGuestDataHolder
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.MicClickableEvent
import com.bytedance.android.live.liveinteract.multiguestv3.model.MultiLiveGuestMuteAudioEvent
import com.bytedance.android.live.liveinteract.multiguestv3.model.MultiLiveGuestMuteVideoEvent
import com.bytedance.android.livesdk.chatroom.model.interact.LinkPlayerInfo
import com.bytedance.android.livesdk.dataChannel.LiveModeChannel
import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicModeratorClickSetting
import com.bytedance.android.livesdk.livesetting.linkmic.LinkmicMultiGuestSimplifyReservationSetting
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestPanelVideoPermissionIconStatus
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.ss.android.ugc.tiktok.lite.R

/**
 * Open so that subclasses can override resolveFrameType and bindMicSlot. The constructor arguments
 * are kept as fields because the companion helpers and event callbacks read them after bind has
 * returned.
 */
open class LinkPlayerInfoViewHolder(itemView: View, dataChannel: DataChannel?, linkInviteListener: LinkInviteListener?, dataHolder: MultiGuestDataHolder, panelMode: Int) : LiveBaseViewHolder<LinkPlayerInfo>(itemView) {

    val avatar = itemView.findViewById<MuteIconView>(R.id.l70)
    val ownerTag = itemView.findViewById<View?>(R.id.aq_)
    val ownerTagSecondary = itemView.findViewById<View?>(R.id.aq9)
    val karaokeAvatar = itemView.findViewById<IconImageView>(R.id.l75)
    val permissionIcon = itemView.findViewById<IconImageView>(R.id.l76)
    val nameView = itemView.findViewById<ScalableTextView>(R.id.zpu)
    /**
     * Nullable because the layout may not contain this view. Every use goes through a safe call,
     * so a missing view just skips the primary status line.
     */
    val primaryStatusText: ScalableTextView? = itemView.findViewById(R.id.z6w)
    val secondaryStatusText: ScalableTextView = itemView.findViewById(R.id.zdr)
    val karaokeText = itemView.findViewById<ScalableTextView>(R.id.ze6)
    val micIcon = itemView.findViewById<ImageView>(R.id.l54)
    val cameraIcon = itemView.findViewById<ImageView>(R.id.l53)
    val actionButton = itemView.findViewById<LoadingIconButton>(R.id.caz)
    val muteIcon = itemView.findViewById<LiveIconView>(R.id.l50)
    val inviteIcon = itemView.findViewById<ImageView>(R.id.jh6)
    val viewerButton = itemView.findViewById<ViewerButton>(R.id.cfe)
    val itemContainer: ViewGroup = itemView.findViewById(R.id.lz0)
    /**
     * Lazy, so the recommendation tag view is looked up on first access in bindInfo and the result
     * is reused on later binds.
     */
    val recommendTagLazy = lazy { itemView.findViewById<View?>(R.id.recommend_tag) }

    val context: Context = itemView.context
    val dataChannel: DataChannel? = dataChannel
    var linkInviteListener: LinkInviteListener? = linkInviteListener
    var dataHolder: MultiGuestDataHolder = dataHolder
    val panelMode = panelMode
    /**
     * Set by bindInfo and read by isCurrentUser. It stays null until the first bind, and
     * isCurrentUser then returns false.
     */
    var currentInfo: LinkPlayerInfo? = null

    companion object {
        @JvmStatic
        fun isRoomOwner(user: User): Boolean {
            // When no Room is stored in the global channel, the owner id falls back to 0. The
            // check then only matches a user whose id equals that value.
            val userId = user.getId()
            val room = DataChannelGlobal.instance
                .get(RoomSetting::class.java) as Room?
            val ownerId = if (room != null) room.ownerUserId else 0
            return userId == ownerId
        }

        @JvmStatic
        fun applyCameraState(holder: LinkPlayerInfoViewHolder, isVideoOn: Boolean) {
            LiveViewUtils.setImageVisibility(View.VISIBLE, holder.cameraIcon)
            // Maps the flag to the icon state codes used by ResponseChecker: true gives 1 and
            // false gives 2. The last two arguments pass no loading and no muted state.
            val stateType = if (isVideoOn) 1 else 2
            ResponseChecker.applyCameraIcon(holder.cameraIcon, stateType, holder.context, false, false)
        }

        @JvmStatic
        fun applyMicState(holder: LinkPlayerInfoViewHolder, isAudioOn: Boolean) {
            LiveViewUtils.setImageVisibility(View.VISIBLE, holder.micIcon)
            // Precedence matters here. When AvatarAbilityGate is enabled, the state is 0 whatever
            // isAudioOn says; otherwise audio on gives 1 and off gives 2.
            val stateType = when {
                AvatarAbilityGate.isAbilityEnabled() -> 0
                isAudioOn -> 1
                else -> 2
            }
            // Null when there is no channel or no LiveMode value in it, so applyMicIcon gets null
            // instead of false in that case.
            val isLiveVoice = (holder.dataChannel?.get(LiveModeChannel::class.java) as LiveMode?)
                ?.let { LiveModeUtils.isLiveModeEnabled(it) }
            ResponseChecker.applyMicIcon(holder.micIcon, stateType, holder.context, false, isLiveVoice)
        }
    }

    /**
     * Drops the listener and the channel subscriptions so that a recycled row cannot react to
     * events for the user it showed before.
     */
    override fun recycle() {
        linkInviteListener = null
        dataChannel?.unobserve(this)
    }

    override fun bind(position: Int, any: Any?) {
        // The unchecked cast means a null or non-LinkPlayerInfo item throws here instead of
        // binding.
        bindInfo(any as LinkPlayerInfo)
    }

    fun bindInfo(info: LinkPlayerInfo) {
        // The id and a PlayerTag are stored on the item view so that code holding only the view
        // can still tell which user, status, role and list it shows.
        itemView.setTag(R.id.xyr, info.mUser.idStr)
        itemView.setTag(R.id.xys, PlayerTag(info.linkStatus, info.mRoleType, info.listType))
        this.currentInfo = info
        // Clears the subscriptions from the previous bind before the branches below register new
        // ones. Without this step, events for the earlier user could still update this row.
        dataChannel?.unobserve(this)

        val user = info.mUser

        AvatarImageLoader.loadAvatar(avatar, user.avatarThumb, avatar.width, avatar.height, R.drawable.el6)
        nameView.text = UserNameFormatter.format(user)

        if (isRoomOwner(user)) {
            LiveViewUtils.setVisibility(View.VISIBLE, ownerTag)
            LiveViewUtils.setVisibility(View.VISIBLE, ownerTagSecondary)
        } else {
            LiveViewUtils.setVisibility(View.GONE, ownerTag)
            LiveViewUtils.setVisibility(View.GONE, ownerTagSecondary)
        }

        // Example: a non-owner with listType 2 and linkStatus 3 gives type 2 and invitedToSeat
        // true. That row shows the secondary status line, with removeDuration set to true.
        val type = if (isRoomOwner(info.mUser)) 0 else info.listType
        val invitedToSeat = type == 2 && info.linkStatus != 4
        val onSeatButNotPending = !isRoomOwner(info.mUser) && info.listType == 3 && info.linkStatus != 4

        when {
            invitedToSeat || onSeatButNotPending -> {
                primaryStatusText?.let { ViewHider.hide(it) }
                bindStatusText(secondaryStatusText, info, true)
            }
            !isRoomOwner(info.mUser) && type == 2 && info.linkStatus != 4 -> {
                primaryStatusText?.let { ViewHider.hide(it) }
                bindStatusText(secondaryStatusText, info, false)
            }
            else -> {
                ViewHider.hide(secondaryStatusText)
                primaryStatusText?.let { bindStatusText(it, info, false) }
            }
        }

        // Holders are reused, so every action control is reset to hidden, enabled and default
        // style here. Each display-type branch below then makes visible only the controls it
        // needs.
        LiveViewUtils.setViewerButtonVisibility(viewerButton, View.GONE)
        viewerButton.isEnabled = true
        viewerButton.setViewer(false)
        viewerButton.setButtonStyle(0)

        LiveViewUtils.setButtonVisibility(actionButton, View.GONE)
        actionButton.isEnabled = true

        LiveViewUtils.setImageVisibility(View.GONE, inviteIcon)
        LiveViewUtils.setIconVisibility(muteIcon, View.GONE)
        LiveViewUtils.setImageVisibility(View.GONE, micIcon)
        LiveViewUtils.setImageVisibility(View.GONE, cameraIcon)

        // The same derivation as type above: the room owner always lands in case 0, which has no
        // branch, so the owner row gets no buttons or icons.
        val displayType = if (isRoomOwner(info.mUser)) 0 else info.listType
        LinkLogger.log("MultiLiveLinkPanelUserInfo", "type = $displayType")
        when (displayType) {
            1 -> {
                if (info.mUser != null) {
                    val isHost = AnchorRoleHelper.isHostRole()

                    // Mic and camera icons are only shown to a host. The host's own row reads
                    // state from dataHolder, and other users' rows go through bindMicSlot.
                    if (isHost) {
                        if (isCurrentUser()) {
                            // Registered after the unobserve in bindInfo, so it lives until the
                            // next bind or recycle. Each mute-video event redraws the mic icon
                            // from dataHolder.isVideoMemoryOn.
                            dataChannel?.also { channel ->
                                channel.observe(MultiLiveGuestMuteVideoEvent::class.java, this) { _ ->
                                    applyMicState(this@LinkPlayerInfoViewHolder, dataHolder.isVideoMemoryOn)
                                }
                            }

                            applyMicState(this, dataHolder.isVideoMemoryOn)

                            LiveViewUtils.setClickListener(micIcon) {
                                if (AvatarAbilityGate.isAbilityEnabled()) {
                                    dataChannel?.post(BannedInteractEvent::class.java)
                                }
                            }

                            val isOn = dataHolder.linkDisconnected
                            applyCameraState(this, isOn)
                            // The camera icon only accepts clicks while dataHolder.isFirstLayout
                            // is true. The MicClickableEvent observer below reapplies this flag
                            // whenever that event fires.
                            cameraIcon.isClickable = dataHolder.isFirstLayout

                            LiveViewUtils.setClickListener(cameraIcon) {
                                if (AvatarAbilityGate.isAbilityEnabled()) {
                                    dataChannel?.post(BannedInteractEvent::class.java)
                                }
                            }

                            dataChannel?.also { channel ->
                                channel.observe(MultiLiveGuestMuteAudioEvent::class.java, this) { _ ->
                                    applyCameraState(this@LinkPlayerInfoViewHolder, dataHolder.linkDisconnected)
                                }
                                channel.observe(MicClickableEvent::class.java, this) { _ ->
                                    cameraIcon.isClickable = dataHolder.isFirstLayout
                                }
                            }
                        } else {
                            bindMicSlot(info)
                        }
                    }

                    // Shown for every listType 1 row with a user, host or not. Its click listener
                    // is empty.
                    LiveViewUtils.setIconVisibility(muteIcon, View.VISIBLE)
                    muteIcon.setIconAttr(R.attr.dv3)
                    LiveViewUtils.setIconClickListener(muteIcon) { }
                }
            }
            2 -> {
                // With linkStatus 4, the action button shows a fixed label and is disabled, and
                // only the invite icon stays clickable. Its click is reported as a retry.
                if (info.linkStatus == 4) {
                    LiveViewUtils.setButtonVisibility(actionButton, View.VISIBLE)
                    actionButton.setText(getStringResource(R.string.p4w))
                    LiveViewUtils.setLoadingButtonClickListener(actionButton) { }
                    actionButton.isEnabled = false
                    LiveViewUtils.setImageVisibility(View.VISIBLE, inviteIcon)
                    LiveViewUtils.setClickListener(inviteIcon) {
                        reportInviteClick(info, "retry", EnterFrom.SOURCE_PREVIOUS_RELATION)
                    }
                } else if (LinkStateChecker.isFullPositionSupported() && info.isFullPositionPreApproved) {
                    LiveViewUtils.setButtonVisibility(actionButton, View.GONE)
                    LiveViewUtils.setImageVisibility(View.GONE, inviteIcon)
                } else {
                    // The default case: the button reports enter_to_seat and the icon reports
                    // invite_to_seat, both with the permission replay source.
                    actionButton.apply {
                        isEnabled = true
                        LiveViewUtils.setButtonVisibility(this, View.VISIBLE)
                        setText(getStringResource(R.string.n8z))
                        LiveViewUtils.setLoadingButtonClickListener(this) {
                            reportInviteClick(info, "enter_to_seat", EnterFrom.SOURCE_PERMISSION_REPLAY)
                        }
                    }

                    LiveViewUtils.setImageVisibility(View.VISIBLE, inviteIcon)
                    LiveViewUtils.setClickListener(inviteIcon) {
                        reportInviteClick(info, "invite_to_seat", EnterFrom.SOURCE_PERMISSION_REPLAY)
                    }
                }
            }
            3 -> {
                // The invite A/B setting takes precedence. The simplified reservation style only
                // applies when that setting is off, and with neither, the viewer button keeps
                // style 0 from the reset above.
                if (MultiLiveAbSettings.isInviteEnabled()) {
                    ButtonClickHelper.setAllowClickWhenDisabled(viewerButton, true)
                    viewerButton.setButtonStyle(1)
                } else if (LinkmicMultiGuestSimplifyReservationSetting.enable()) {
                    viewerButton.setButtonStyle(2)
                }
                viewerButton.setViewer(true)
                LiveViewUtils.setViewerButtonVisibility(viewerButton, View.VISIBLE)
                LiveViewUtils.setViewerButtonClickListener(viewerButton) { }
                // Any role other than 3 gets an enabled button with one label. Role 3 shows the
                // owner kick dialog only when the button is disabled and invites are enabled;
                // otherwise it shows the other label and is disabled.
                if (info.mRoleType != 3) {
                    viewerButton.setText(getStringResource(R.string.o_4))
                    viewerButton.isEnabled = true
                } else if (!viewerButton.isEnabled && MultiLiveAbSettings.isInviteEnabled()) {
                    showOwnerKickDialog(info)
                } else {
                    viewerButton.setText(getStringResource(R.string.n4u))
                    viewerButton.isEnabled = false
                }

                // Applied after the role checks, so permissionAsViewer 2 disables the button and
                // blocks clicks on it whichever role branch ran.
                if (info.permissionAsViewer == 2) {
                    viewerButton.isEnabled = false
                    ButtonClickHelper.setAllowClickWhenDisabled(viewerButton, false)
                }

                // A failed invite pre-check rebinds the row with the same info. That resets every
                // control and re-runs this branch.
                dataChannel?.also { channel ->
                    channel.observeEvent(MultiLivePreCheckInviteFailedEvent::class.java, this) { _ ->
                        bindInfo(info)
                    }
                }
            }
        }

        // Runs after the switch, so in live mode the mic icon is hidden even when a branch above
        // has just shown it.
        if (LiveModeUtils.isLiveModeEnabled(dataChannel?.get(LiveModeChannel::class.java) as LiveMode?)) {
            ViewHider.hide(micIcon)
        }

        LiveViewUtils.setAvatarClickListener(avatar) { }

        // Recommendation tags only appear for non-owner rows in list 2 or 3 whose linkStatus is
        // not 4. Every other row hides the tag view, and doing so also triggers the lazy lookup.
        if (!isRoomOwner(info.mUser) && info.listType == 2 && info.linkStatus != 4
                || !isRoomOwner(info.mUser) && info.listType == 3 && info.linkStatus != 4) {
            val tagList = info.recommendTagList
            if (tagList != null && tagList.size > 0) {
                recommendTagLazy.value?.apply {
                    VisibilityHelper.showView(View.VISIBLE, this)
                }
                (recommendTagLazy.value as TextView?)?.apply {
                    // Each tag from getRecommendTags goes on its own line. For example, two tags
                    // become "a\nb".
                    text = UserTagHelper.getRecommendTags(info).joinToString("\n")
                }
            } else {
                recommendTagLazy.value?.apply {
                    ViewHider.hide(this)
                }
            }
        } else {
            recommendTagLazy.value?.apply {
                ViewHider.hide(this)
            }
        }

        // measuredWidth is 0 until the container has gone through a measure pass, so the first
        // bind of a new row passes 0.
        UserTagHelper.adaptWidthByText(
                nameView,
                secondaryStatusText,
                itemContainer.measuredWidth
        )

        val mode = dataChannel?.run { get(LiveModeChannel::class.java) }
        // The permission icon is hidden for any panelMode other than 0 and in LIVE_VOICE mode.
        // Only listType 2 and 3 rows with an allowed link permission can show it.
        if (panelMode != 0 || mode == LiveMode.LIVE_VOICE) {
            setGone(permissionIcon)
        } else {
            when (info.listType) {
                2, 3 -> {
                    if (!MultiGuestDataHolderProvider.isPermissionAllowed(info.linkTypePermission)) {
                        setGone(permissionIcon)
                    } else {
                        // Setting value 1 picks the grey icon and 2 the green one. Any other value
                        // gives an empty name, and the icon is then hidden below.
                        val iconName = when (MultiGuestPanelVideoPermissionIconStatus.value) {
                            1 -> "ttlive_multiguest_av_user_permission_icon_grey_light.png"
                            2 -> "ttlive_multiguest_av_user_permission_icon_green_light.png"
                            else -> ""
                        }

                        if (iconName.isNotEmpty()) {
                            setVisible(permissionIcon)
                            AssetImageLoader.load(permissionIcon, "tiktok_live_interaction_normal_3", iconName)
                        } else {
                            setGone(permissionIcon)
                        }
                    }
                }
                else -> setGone(permissionIcon)
            }
        }

        // Must run after the permission icon step, because it reads that icon's visibility. When
        // karaoke is disabled, neither karaoke view is touched and both keep their state from the
        // previous bind.
        if (KaraokeHelper.isKaraokeEnabled()) {
            if (info.linkUserType == 1 && info.listType != 1) {
                // A karaoke user outside list 1 shows the avatar icon when the permission icon is
                // hidden, and the text label when the permission icon is visible.
                if (permissionIcon.visibility != View.VISIBLE) {
                    setVisible(karaokeAvatar)
                    setGone(karaokeText)
                    AssetImageLoader.load(karaokeAvatar, "tiktok_live_interaction_normal_1", "ttlive_multiguest_karaoke_avatar_icon.png")
                } else {
                    setGone(karaokeAvatar)
                    setVisible(karaokeText)
                    karaokeText.text = getStringResource(R.string.wcr)
                }
            } else {
                setGone(karaokeAvatar)
                setGone(karaokeText)
            }
        }
    }

    /**
     * Used by bindCameraSlot. Subclasses can override it to change the camera state code.
     */
    open fun resolveFrameType(info: LinkPlayerInfo): Int {
        return ResponseChecker.resolveFrame(info, dataHolder)
    }

    fun bindStatusText(textView: ScalableTextView, info: LinkPlayerInfo, removeDuration: Boolean) {
        // The owner always gets the fixed label. For other users the view is hidden first and
        // shown again only when the summary is non-empty, so a null or empty summary leaves it
        // gone.
        if (isRoomOwner(info.mUser)) {
            textView.text = getStringResource(R.string.oyi)
            LiveViewUtils.setTextVisibility(textView, View.VISIBLE)
        } else {
            LiveViewUtils.setTextVisibility(textView, View.GONE)
            val tagSummary = UserTagHelper.getTagSummary(info, 0, removeDuration)
            if (!tagSummary.isNullOrEmpty()) {
                LiveViewUtils.setTextVisibility(textView, View.VISIBLE)
                textView.text = tagSummary
            }
        }
    }

    open fun bindMicSlot(info: LinkPlayerInfo) {
        val holder = dataHolder
        // Seat state 2 marks a pending interaction, and user state 3 or 4 counts as muted. Both
        // flags are passed on to bindCameraSlot.
        val pendingInteract = holder.getSeatState(info.mInteractIdStr) == 2
        val muted = holder.getUserState(info.mInteractIdStr) == 4 || holder.getUserState(info.mInteractIdStr) == 3
        LiveViewUtils.setImageVisibility(View.VISIBLE, micIcon)
        val micType = ResponseChecker.resolveMicState(info, holder)
        ResponseChecker.applyMicIcon(
                micIcon, micType, context, pendingInteract,
                (dataChannel?.get(LiveModeChannel::class.java) as LiveMode?)?.let { LiveModeUtils.isLiveModeEnabled(it) }
        )
        // While the interaction is pending the mic icon is made non-clickable. Otherwise a click
        // posts BannedInteractEvent.
        if (!pendingInteract) {
            LiveViewUtils.setClickListener(micIcon) {
                dataChannel?.post(BannedInteractEvent::class.java)
            }
        } else {
            micIcon.isClickable = false
        }
        // Completes the mic/camera pair. The pending flag becomes the camera's loading state.
        bindCameraSlot(info, pendingInteract, muted)
    }


    fun bindCameraSlot(info: LinkPlayerInfo, loading: Boolean, muted: Boolean) {
        LiveViewUtils.setImageVisibility(View.VISIBLE, cameraIcon)
        val result = resolveFrameType(info)
        ResponseChecker.applyCameraIcon(cameraIcon, result, context, loading, muted)
        LiveViewUtils.setClickListener(cameraIcon) {
            // The camera click only posts BannedInteractEvent when the slot is neither loading nor
            // muted.
            if (!loading && !muted) {
                dataChannel?.post(BannedInteractEvent::class.java)
            }
        }
        // Unobserves this holder and then registers a MicClickableEvent observer that reruns
        // bindMicSlot with the same info. Each event therefore redraws both icons and re-registers
        // this observer.
        dataChannel?.also { channel ->
            channel.unobserve(this)
            channel.observeEvent(MicClickableEvent::class.java, this) { _ ->
                bindMicSlot(info)
            }
        }
    }

    fun isCurrentUser(): Boolean {
        val info = currentInfo
        // False before any bind, and false when the bound info has no user id matching the
        // signed-in user.
        return info != null && info.mUser?.id == UserService.getInstance().user().currentUserId
    }

    fun reportInviteClick(info: LinkPlayerInfo, action: String, source: String) {
        // Nothing is reported unless the moderator click setting is on. Nothing is reported either
        // when there is no listener or no player list.
        if (!LinkMicModeratorClickSetting.opt()) {
            return
        }

        linkInviteListener?.getLinkPlayerList()?.also { linkPlayerList ->
            val guestCount = linkPlayerList.size
            // Stays 1 when the user is not found in the list. When ids repeat, the last match
            // wins. Example: the user at list position 2 gives index 3.
            var index = 1

            // 1-based seat number of the reported user in the current list
            linkPlayerList.forEachIndexed { i, linkPlayerInfo ->
                if (linkPlayerInfo?.mUser?.id.toString() == info.mUser.id.toString()) {
                    index = i + 1
                }
            }

            LinkEventTracker.eventSet.apply {
                val userId = info.mUser.idStr
                // Only the "cancel_invite" action is tagged abnormal; every other action counts as
                // normal.
                val inviteType = if (action == "cancel_invite") "abnormal" else "normal"
                val followStatus = info.mUser.followInfo.followStatus
                val streamId = TitleCache.cachedName
                val interactType = PermissionLabelFormatter.format(info.linkTypePermission)
                val tag = getFirstRecommendTag(info)
                val awemeIds = info.trackMap

                LinkEventTracker.track(InteractionEvent(
                        source,
                        action,
                        guestCount,
                        index,
                        inviteType,
                        userId,
                        followStatus = followStatus,
                        interactType = interactType,
                        stream_id = streamId,
                        recommendTag = tag,
                        awemeIds = awemeIds
                ))
            }
        }
    }

    fun showOwnerKickDialog(info: LinkPlayerInfo) {
        // Returns before showing the dialog or tracking anything when no Room is stored.
        val room = DataChannelGlobal.instance.get(RoomSetting::class.java) as Room? ?: return

        AlertDialogBuilder(context).apply {
            setTitle(R.string.p3r)
            // Both buttons only dismiss the dialog. Tracking below runs as soon as the dialog is
            // shown, whichever button is pressed later.
            setPositiveButton(R.string.p3t) { dialog, _ -> dialog.dismiss() }
            setNegativeButton(R.string.p3q) { dialog, _ -> dialog.dismiss() }
            LiveViewUtils.showDialog(create())
        }

        val ownerId = room.ownerUserId
        val target = info.mUser.id
        val currentRoomId = room.id

        GuestInviteTracker.trackInvite(ownerId, target, currentRoomId, true, false,
                MultiGuestProvider.get().currentLayoutType)
    }
}
