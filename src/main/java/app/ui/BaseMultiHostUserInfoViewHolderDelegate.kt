/*
 * Binds one invite-list row that describes a host's room: avatar and click handling, follow icon,
 * play-type header, offline-invite wait time, countdown subtitle, reservation hints, linked-user
 * avatars and block-reason text. The companion functions are stateless binders that read an
 * InviteItem3 and show or hide parts of a MultiHostUserInfoView, often through getters whose
 * boolean argument is passed true when the part is to be shown and false when it is hidden.
 * Subclasses implement bindContent and call these binders in their own order. bind stores the
 * holder and item before bindContent runs, and observeFollowStatus reads them to keep the follow
 * icon in step with later events.
 */
package app.ui

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import com.bytedance.android.live.base.model.ImageModel
import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.live.liveinteract.api.IsViewerLimitedStatusChannel
import com.bytedance.android.live.room.FollowAnchorStateChangeEvent
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.CohostWithGuestPhase2UiDebugSetting
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.ss.android.ugc.tiktok.lite.R
import p4.ViewTouchHelper

/**
 * The type parameter lets each subclass bind its own InviteItem3 subtype while sharing the
 * companion binders.
 */
abstract class BaseMultiHostUserInfoViewHolderDelegate<D: InviteItem3> : BaseBinder<MultiHostUserInfoView, D>() {

    companion object {
        /**
         * Sets the owner's avatar image and its click behaviour. When the flag is true, nothing is
         * bound and the avatar keeps whatever the view had before.
         */
        fun bindAvatarClick(
            holder: MultiHostUserInfoView,
            info: InviteItem3,
            isInviteStatusNotInitialized: Boolean
        ) {
            // Only LinkMicInviteItem carries an invite flag, and every other item counts as not
            // inviting. The value is read once at bind time, so the click listener acts on the
            // state at binding and not on any later change.
            val isInvitingFlag = if (info is LinkMicInviteItem) info.inviteFlag else false
            holder.apply {
                val user = info.room.owner

                if (isInviteStatusNotInitialized) {
                    return
                }

                avatarView?.apply {
                    val anchorName = UserNameFormatter.formatName(info.room.owner)
                    // A touch handler built from the formatted owner name is attached here, apart
                    // from the click listener set below.
                    ViewTouchHelper.setClickHandler(
                        this,
                        UserProfileClickHandler(anchorName)
                    )

                    ImageLoader13.loadAvatar(
                        this, user.avatarThumb, this.width, this.height, R.drawable.el6
                    )
                    // On click, an inviting row does nothing. Otherwise the click is always
                    // logged, and the profile handler then runs only when profile jumps are not
                    // disabled.
                    setClickListener {
                        if (isInvitingFlag) {
                            return@setClickListener
                        }

                        MultiHostReporter.logInviteAvatar(info)
                        if (UErrorUtils.isJumpProfileDisabled()) {
                            return@setClickListener
                        }

                        // The name is formatted again at click time, so the handler uses the
                        // owner's name as it is when the user taps.
                        val anchorName = UserNameFormatter.formatName(info.room.owner)
                        val handler: Function2<View, User, Unit> =
                            UserProfileClickHandler(anchorName)
                        handler.invoke(this, info.room.owner)
                    }
                }
            }
        }

        /**
         * Picks which of the header model and the cover image is visible. Both are shown only when
         * offline invites are enabled and the flag is false, and at most one of them is visible at
         * a time.
         */
        fun bindPlayTypeViews(holder: MultiHostUserInfoView, info: InviteItem3, isInviteStatusNotInitialized: Boolean) {
            if (CoHostInviteManager.isOffliveInviteEnabled() && !isInviteStatusNotInitialized) {
                // The header is styled here (2 dp outer stroke, cohost-list source, outer circle
                // hidden) even when the branch below goes on to hide it.
                holder.headerModel?.apply {
                    outerCircleStrokeWidth = DisplayUtils3.dpToPx(2)
                    setSource(AvatarSourceType.LIVE_COHOST_LIST_AVATAR)
                    hideOuterCircle()
                }
                // A missing rivalInfo or play type counts the same as 4, which hides both views.
                // Type 3 shows only the cover, and any other value, such as 2, shows only the
                // header.
                when (info.rivalInfo?.showPlayType) {
                    null, 4 -> {
                        holder.headerModel?.setGone()
                        holder.coverImage?.setGone()
                    }
                    3 -> {
                        holder.headerModel?.setGone()
                        holder.coverImage?.setVisible()
                    }
                    else -> {
                        holder.headerModel?.setVisible()
                        holder.coverImage?.setGone()
                    }
                }
            } else {
                holder.headerModel?.setGone()
                holder.coverImage?.setGone()
            }
        }

        /**
         * Shows the offline-invite status text and returns true if it did, so that callers can
         * skip other status lines. The text is set only when offline invites are enabled and the
         * flag is true. Otherwise, or when neither case below applies, the status view is hidden
         * and false is returned.
         */
        fun bindOfflineInvite(
            holder: MultiHostUserInfoView,
            info: InviteItem3,
            isInviteStatusNotInitialized: Boolean
        ): Boolean {
            if (CoHostInviteManager.isOffliveInviteEnabled() && isInviteStatusNotInitialized) {
                val rivalInfo = info.rivalInfo

                if (rivalInfo != null) {
                    val offliveInviteInfo = rivalInfo.offliveInviteInfo

                    if (offliveInviteInfo != null) {
                        val timeStamp = offliveInviteInfo.inviterTimestamp
                        // Wait time in seconds since the inviter's timestamp. Both values are
                        // taken to be in seconds, since the branches below divide by 3600 and 60.
                        val diff = TimeUtils5.currentSeconds() - timeStamp

                        holder.getStatusView(true)?.apply {
                            var waitingTime =
                                if (diff >= 3600) {
                                    val hours = (diff / 3600).toInt()
                                    DisplayUtils3.getQuantityStringFormatted(R.plurals.to,
                                        hours, hours)
                                } else {
                                    val minutes = diff / 60
                                    DisplayUtils3.getQuantityStringFormatted(R.plurals.tp,
                                        maxOf(minutes, 1L).toInt(), maxOf(minutes, 1L).toInt())
                                }
                            text = waitingTime
                        }

                        holder.getStatusView(true)?.setVisible()
                        // The owner's row is recorded in the shared invite-state map so tracking
                        // can tell that this row showed an offline invite. bind resets the entry
                        // to an empty string on every bind.
                        EventTracker19.inviteStates[info.room.ownerUserId] = "offlive_invite_before"
                        return true
                    }

                    // Play type 3 without offline-invite info still shows a fixed status string.
                    if (rivalInfo.showPlayType == 3) {
                        holder.getStatusView(true)?.apply {
                            text = DisplayUtils3.getStringResource(
                                R.string.uw_)
                        }
                        holder.getStatusView(true)?.setVisible()
                        return true
                    }
                }
            }

            holder.getStatusView(false)?.setGone()
            return false
        }

        /**
         * Follow status 0 or 3 shows the follow icon with its content description, and any other
         * status hides it. Callers pass 2 after a follow, which hides the icon.
         */
        fun bindFollowIcon(followStatus: Long, holder: MultiHostUserInfoView) {
            if (followStatus == 0L || followStatus == 3L) {
                holder.followIconView?.apply {
                    setVisible()
                    setContentDescriptionRes(R.string.nh5)
                }
            } else {
                holder.followIconView?.setViewVisibility(View.GONE)
            }
        }

        /**
         * Fills the countdown row under the owner's name. A nonzero value stored in
         * NudgeReservationHelper.countDownTasks for the owner is used as is. When no value is
         * stored and inviteTime is 0, the row is hidden.
         */
        fun bindCountdown(holder: MultiHostUserInfoView, inviteTime: Long, ownerUserId: Long, context: Context?) {
            var nudge = NudgeReservationHelper.countDownTasks[ownerUserId] ?: 0L
            if (nudge == 0L && inviteTime == 0L) {
                holder.getRowContainer(false)?.setGroupVisibility(View.GONE)
                return
            }
            holder.getRowContainer(true)?.setGroupVisibility(View.VISIBLE)
            holder.getSubtitleView()?.setTextViewVisibility(View.VISIBLE)
            if (nudge == 0L) {
                // Server time is preferred, with a fallback to device time when the server clock
                // returns 0 or less. The elapsed time is clamped at 0, so a future inviteTime
                // gives 0 rather than a negative value.
                val currentServerTimeInSeconds = ClockUtil2.currentServerTimeMillis() / 1000L
                val serverTime = if (currentServerTimeInSeconds > 0L)
                    currentServerTimeInSeconds
                else
                    System.currentTimeMillis() / 1000L
                val waitingTimeInSeconds: Long = maxOf(0L, serverTime - inviteTime)
                nudge = waitingTimeInSeconds
                // Registers the countdown with the helper, so later binds of this owner read the
                // stored value instead of computing it again.
                NudgeReservationHelper.addCountDown(ownerUserId, inviteTime)
            }

            when {
                // Within the first five minutes the subtitle shows the time left. For example,
                // nudge 100 gives timeLeft 200 s, which Clock.formatDuration formats. The
                // bracketed part of the resulting string is then highlighted.
                nudge < 300 -> {
                    val timeLeft = 5 * 60 - nudge
                    val timeLeftText =
                        DisplayUtils3.getStringFormatted(R.string.pb6,
                            Clock.formatDuration(timeLeft))
                    val timeLeftDisplay = highlightBracketText(context,
                        timeLeftText)
                    holder.getSubtitleView()?.text = timeLeftDisplay
                }
                // From 5 to 59 minutes it shows whole minutes waited. For example, 1000 s gives
                // 16, used both to select the plural form and as the format argument.
                nudge in 300..3599 -> {
                    val waitingTime = (nudge / 60).toInt()
                    val waitingTimeText =
                        DisplayUtils3.getQuantityStringFormatted(R.plurals.nn,
                            waitingTime, waitingTime)
                    val waitingTimeDisplay =
                        highlightBracketText(context,
                            waitingTimeText)
                    holder.getSubtitleView()?.text = waitingTimeDisplay
                }
                // From one hour the text no longer depends on the exact value: one string is used
                // below two hours and another from two hours on.
                nudge in 3600..7199 -> {
                    holder.getSubtitleView()?.text = DisplayUtils3.getStringResource(
                        R.string.pb1)
                }
                nudge >= 7200 -> {
                    holder.getSubtitleView()?.text = DisplayUtils3.getStringResource(
                        R.string.pb2)
                }
            }
        }

        /**
         * Shows the reservation hint row and picks one case in order: a running countdown hides
         * the row, then a guest-mode case, then a history item, then a reservation. If none
         * matches, the row is hidden. Each case that shows something returns at once.
         */
        fun bindReserveEducation(holder: MultiHostUserInfoView, info: InviteItem3) {
            if (NudgeReservationHelper.isCounting(info.room.ownerUserId)) {
                holder.getRowContainer(false)?.setGroupVisibility(View.GONE)
                return
            }


            val rivalInfo = info.rivalInfo
            // This applies only to a guest-mode rival item whose reservation play type is 2, when
            // reserve education is disabled and the maximum reserve level is 3 or less. The level
            // setting is cast to Number before comparing.
            if (
                info is MultiHostRivalItem
                && info.isGuestMode
                && CohostPreviewSettings.reserveEducationEnabled.getValue() == false
                && (CohostPreviewSettings.maxReserveLevel.getValue() as Number).toInt() <= 3
                && info.rivalInfo?.showPlayType == 2
            ) {
                // If union sessions are off or the item does not allow cohosting, a panel with a
                // rank text replaces the hint row. Otherwise this case only logs and falls through
                // to the checks below.
                if (!UnionSessionHelper.isUnionSessionEnabled() || !info.isCohostAllowed) {
                    holder.getThumbnailView()?.setBackgroundResource(R.drawable.e6t)
                    holder.getPanelContainer(true)?.setGroupVisibility(View.VISIBLE)
                    holder.getRankView(true)?.setTextViewVisibility(View.VISIBLE)
                    holder.getRowContainer(false)?.setGroupVisibility(View.GONE)
                    holder.getRankView(true)?.text = DisplayUtils3.getStringResource(
                        R.string.pbf)
                    return
                } else {
                    Logger12.logInfo(
                        "BaseMultiHostUserInfoViewHolderDelegate",
                        "hideReserveEducationInMgChPhase2"
                    )
                }
            }

            // History item with a reserve level that is not a reservation itself
            if (rivalInfo != null && rivalInfo.showPlayType != 2 &&
                rivalInfo.reserveInfo != null && rivalInfo.isHistoryItem()) {
                holder.getRowContainer(true)?.setGroupVisibility(View.VISIBLE)
                holder.getBackgroundImage(false)?.setViewVisibility(View.GONE)
                holder.getIconImage(false)?.setViewVisibility(View.GONE)
                holder.getEducationView(true)?.setTextViewVisibility(View.VISIBLE)
                holder.getEducationView(true)?.text = DisplayUtils3.getStringResource(
                    R.string.pbe)
                return
            }

            // Reaches here for play type 2 or any item with reserve info that is not a history
            // item.
            if (rivalInfo != null && (rivalInfo.showPlayType == 2 || rivalInfo.reserveInfo != null)) {
                // A reservation without reserve info is not shown
                if (rivalInfo.showPlayType == 2 && rivalInfo.reserveInfo == null) {
                    holder.getRowContainer(false)?.setGroupVisibility(View.GONE)
                    return
                }

                // A viewed reservation shows the icon image and hides the background image, and an
                // unviewed one does the reverse. An image is loaded only when its view is GONE, so
                // rebinding a row that is already showing it does not reload it.
                if (rivalInfo.reserveInfo?.viewed == true) {
                    if (holder.getIconImage(true)?.visibility == View.GONE) {
                        ImageLoader9.loadImage(
                            holder.getIconImage(true),
                            "tiktok_live_interaction_normal_2",
                            "ttlive_cohost_icon_nudge_viewed.png"
                        )
                        holder.getIconImage(true)?.setViewVisibility(View.VISIBLE)
                        holder.getBackgroundImage(false)?.setViewVisibility(View.GONE)
                    }
                    holder.getEducationView(true)?.text = DisplayUtils3.getStringResource(
                        R.string.pbg)
                } else {
                    if (holder.getBackgroundImage(true)?.visibility == View.GONE) {
                        ImageLoader9.loadImage(
                            holder.getBackgroundImage(true),
                            "tiktok_live_interaction_normal_2",
                            "ttlive_cohost_icon_nudge_not_viewed.png"
                        )
                        holder.getBackgroundImage(true)?.setViewVisibility(View.VISIBLE)
                        holder.getIconImage(false)?.setViewVisibility(View.GONE)
                    }
                    holder.getEducationView(true)?.text = DisplayUtils3.getStringResource(
                        R.string.pbh)
                }

                holder.getRowContainer(true)?.setGroupVisibility(View.VISIBLE)
                holder.getEducationView(true)?.setTextViewVisibility(View.VISIBLE)
                return
            }

            holder.getRowContainer(false)?.setGroupVisibility(View.GONE)
        }

        /**
         * Decides whether the top container shows linked avatars and returns true when it does.
         * The order is: linked hosts first, then linked guests (phase 2 only), then a debug list,
         * then nothing. When nothing is shown, the container is hidden only if hasLinks is false,
         * which leaves a reused row's container as it was.
         */
        fun bindLinkedUsers(
            isInviteStatusNotInitialized: Boolean,
            holder: MultiHostUserInfoView,
            info: InviteItem3,
            hasLinks: Boolean
        ): Boolean {
            Logger12.logInfo(
                "BaseMultiHostUserInfoViewHolderDelegate",
                "showLinkedUsers; show: $isInviteStatusNotInitialized; roomId=${info.room.id}")
            if (!isInviteStatusNotInitialized) {
                if (!hasLinks) {
                    holder.getTopContainer(false)?.setGone()
                }
                return false
            }

            val linkedUsers = info.rivalInfo?.linkerInfo?.linkedUsers
            if (!linkedUsers.isNullOrEmpty()) {
                Logger12.logInfo(
                    "BaseMultiHostUserInfoViewHolderDelegate",
                    "showLinkedUsers; linkedHosts=$linkedUsers")
                // Entries may map to null avatars. The list is passed on as is, and
                // showLinkedAvatars sets each slot with whatever value it gets.
                val avatars = linkedUsers.map { it.anchorAvatar }
                val labelText = DisplayUtils3.getStringResource(
                    R.string.nid)
                return showLinkedAvatars(holder, info, labelText, avatars)
            }

            // Show guests if available and phase2 enabled
            if (MultiHostWithGuestAbConfig.isPhase2Enabled()) {
                val linkedGuestUsers = info.rivalInfo?.linkerInfo?.linkedGuestUsers
                Logger12.logInfo(
                    "BaseMultiHostUserInfoViewHolderDelegate",
                    "showLinkedUsers; linkedGuests=$linkedGuestUsers")
                val guestAvatars = linkedGuestUsers?.map { it.anchorAvatar }
                if (!guestAvatars.isNullOrEmpty()) {
                    val labelText = DisplayUtils3.getStringResource(
                        R.string.nkg)
                    return showLinkedAvatars(holder, info, labelText, guestAvatars)
                }
            }

            // With the debug setting on, five copies of the current room owner's avatar are shown,
            // so the more-avatars badge path can be seen.
            if (CohostWithGuestPhase2UiDebugSetting.isEnabled()) {
                val avatars = (1..5).map {
                    CohostUtils2.getCurrentRoom()?.owner?.avatarThumb
                }
                val labelText = DisplayUtils3.getStringResource(
                    R.string.nkg)
                return showLinkedAvatars(holder, info, labelText, avatars)
            }

            if (!hasLinks) {
                holder.getTopContainer(false)?.setGone()
            }
            return false
        }

        /**
         * Fills up to three avatar slots and returns false only when there is no top container.
         * Each earlier slot hides the slots after it, so with two avatars the third slot ends up
         * hidden. Indexes from 3 on are skipped in the loop.
         */
        fun showLinkedAvatars(holder: MultiHostUserInfoView, info: InviteItem3, text: String, avatars: List<ImageModel?>): Boolean {
            Logger12.logDebug("BaseMultiHostUserInfoViewHolderDelegate",
                "showLinkedUsersInternal; size=${avatars.size}; roomId=${info.room.id}")
            val topContainer = holder.getTopContainer(true) ?: return false

            avatars.forEachIndexed { index, avatarUrl ->
                when (index) {
                    0 -> {
                        holder.getProgressController(true)?.apply {
                            setAvatar(avatarUrl)
                        }
                        holder.getProgressController(true)?.setAvatarVisibility(View.VISIBLE)
                        holder.getLinkedAvatarController(true)?.setAvatarVisibility(View.GONE)
                        holder.getBadgeController(true)?.setAvatarVisibility(View.GONE)
                    }
                    1 -> {
                        holder.getLinkedAvatarController(true)?.apply {
                            setAvatar(avatarUrl)
                        }
                        holder.getLinkedAvatarController(true)?.setAvatarVisibility(View.VISIBLE)
                        holder.getBadgeController(true)?.setAvatarVisibility(View.GONE)
                    }
                    2 -> {
                        holder.getBadgeController(true)?.apply {
                            setAvatar(avatarUrl)
                        }
                        holder.getBadgeController(true)?.setAvatarVisibility(View.VISIBLE)
                    }
                }
            }

            // Only show the '+' badge if more than 3 avatars/users
            if (avatars.size > 3) {
                holder.getBadgeController(true)?.setAvatarVisibility(View.GONE)
                holder.getMoreAvatarContainer(true)?.setGroupVisibility(View.VISIBLE)
                holder.getButtonGroup(true)?.text = (avatars.size - 2).toString()
            } else {
                holder.getMoreAvatarContainer(true)?.setGroupVisibility(View.GONE)
            }

            val rivalInfo = info.rivalInfo
            // Layout mode 1 needs both the icon view and the secondary name view to exist. Without
            // them, the plain name layout is used.
            val isCohostLayoutPhase2 = rivalInfo?.cohostLayoutMode == 1
                    && holder.iconView != null
                    && holder.secondaryNameView != null

            topContainer.setVisible()
            holder.ownerNameView?.setTextViewVisibility(if (isCohostLayoutPhase2) View.GONE else View.VISIBLE)
            holder.ownerNameView?.text = text
            holder.secondaryNameView?.setTextViewVisibility(if (isCohostLayoutPhase2) View.VISIBLE else View.GONE)
            holder.iconView?.setIconVisibility(if (isCohostLayoutPhase2) View.VISIBLE else View.GONE)
            // The chosen layout is written back to the item, so the item carries the state this
            // binder decided.
            info.cohostLayout = isCohostLayoutPhase2

            return true
        }

        /**
         * Sets the time/status line to a block reason and returns true when it shows one. When the
         * flag is false, the line is hidden and false is returned.
         */
        fun bindBlockReasonStatus(
            holder: MultiHostUserInfoView,
            info: InviteItem3,
            isInviteStatusNotInitialized: Boolean
        ): Boolean {
            if (!isInviteStatusNotInitialized) {
                holder.getTimeView(false)?.setGone()
                return false
            }

            val isInMgAndNotAllowToCohost = info.isInMgAndNotAllowToCohost
            // Any one of four conditions sets this: a running match, a viewer-limited status from
            // the holder's data channel, a competition in process, or the enough-slots check
            // passing for the current viewing list size.
            val isAccelerating = LiveInteractServices.getLiveMatchService().isMatchRunning()
                    || holder.dataChannel?.cd0(IsViewerLimitedStatusChannel::class.java) == true
                    || LiveInteractServices.getCompetitionService().getCompetitionStatus(false).isInProcess() == true
                    || CohostUtils2.isEnoughSlots(LiveInteractServices.getMicRoomService().clientViewingList(true).size, 0)

            // Only when that holds does the row check whether this room's owner is already in the
            // mic room's viewing list. If so, the auto-accept text is shown.
            val isAutoAccept = if (isAccelerating) {
                LiveInteractServices.getMicRoomService().clientViewingList(true)
                    .map { it.id }
                    .contains(info.room.owner.id)
            } else false

            if (isAutoAccept || isInMgAndNotAllowToCohost) {
                holder.getTimeView(true)?.text = DisplayUtils3.getStringResource(
                    R.string.ni5)
                holder.getTimeView(true)?.setVisible()
                Logger12.logDebug(
                    "BaseMultiHostUserInfoViewHolderDelegate",
                    "showBlockReasonStatus; room_id=${info.room.id}; isInMgAndNotAllowToCohost=$isInMgAndNotAllowToCohost"
                )
                return true
            }

            val rivalInfo = info.rivalInfo
            // Live items (not history) show a mapped block reason, unless the item was inviting
            // during the last block-reason update. With union sessions on, reason 108 is skipped
            // here and falls through to the next checks.
            if (rivalInfo != null && !rivalInfo.isHistoryItem() && !info.isInvitingDuringUpdate) {
                val detailBlockReason = info.rivalInfo?.detailBlockReason
                Logger12.logDebug(
                    "BaseMultiHostUserInfoViewHolderDelegate",
                    "showBlockReasonStatus; room_id=${info.room.id}; invitingDuringLastBlockReasonUpdate=${info.isInvitingDuringUpdate}; detailBlockReason=$detailBlockReason"
                )
                if (!UnionSessionHelper.isUnionSessionEnabled() || detailBlockReason != 108) {
                    holder.getTimeView(true)?.text = info.rivalInfo?.let {
                        BlockReasonMapper.mapBlockReason(holder.dataChannel, it.detailBlockReason)
                    }
                    holder.getTimeView(true)?.setVisible()
                    return true
                }
            }

            // Without phase 2, a reservation (play type 2) uses the same label string that linked
            // guests use.
            if ((info.rivalInfo?.showPlayType == 2) &&
                !MultiHostWithGuestAbConfig.isPhase2Enabled()) {
                holder.getTimeView(true)?.setVisible()
                holder.getTimeView(true)?.text = DisplayUtils3.getStringResource(
                    R.string.nkg
                )
                Logger12.logDebug(
                    "BaseMultiHostUserInfoViewHolderDelegate",
                    "showBlockReasonStatus; room_id=${info.room.id}; showPlayType=Reserver"
                )
                return true
            }

            holder.getTimeView(false)?.setGone()
            return false
        }

        /**
         * Removes the brackets from [text] and highlights the part that was between them.
         */
        fun highlightBracketText(context: Context?, text: String): SpannableStringBuilder {
            val openBracketIndex: Int = text.indexOf("[")
            val closeBracketIndex: Int = text.indexOf("]") - 1
            val displayText: String = text.replace(Regex("[\\[\\]]"), "")

            val ssb: SpannableStringBuilder = SpannableStringBuilder()
            if (openBracketIndex < 0 || openBracketIndex > closeBracketIndex || closeBracketIndex > displayText.length) {
                ssb.append(text)
                return ssb
            }

            ssb.append(displayText)
            if (!TextUtils.isEmpty(displayText)) {
                // The weight span (500) is applied even without a context. The colour span also
                // needs a theme attribute resolved from the context.
                TextStyleHelper.applyTypefaceSpan(
                    ssb,
                    openBracketIndex,
                    closeBracketIndex,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                    500,
                )
                if (context != null) {
                    val colorSpan = ThemeAttrResolver2.resolveAttrInt(R.attr.epn, context)
                        ?.run { ForegroundColorSpan(this) }
                    // A failure in setSpan is swallowed, so the text is still returned with its
                    // weight span even if the colour span cannot be set.
                    runCatching {
                        ssb.setSpan(
                            colorSpan,
                            openBracketIndex,
                            closeBracketIndex,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                        )
                    }
                }
            }
            return ssb
        }
    }

    /**
     * Set by bind and read later by observeFollowStatus. A delegate holds only the last row it
     * bound.
     */
    var holder: MultiHostUserInfoView? = null
    var roomInfo: D? = null

    /**
     * Called from bind with hasLinks true when the adapter passed a non-empty reuse payload, which
     * binders above use to keep a reused row's top container as it is.
     */
    abstract fun bindContent(holder: MultiHostUserInfoView, info: D, hasLinks: Boolean)

    /**
     * observe [FollowAnchorStateChangeEvent] and [FollowPairEvent]
     */
    fun observeFollowStatus() {
        val roomInfo = roomInfo ?: return
        val holder = holder ?: return
        val iconView = holder.followIconView ?: return

        EventBus10.getInstance()
            .observe(FollowPairEvent::class.java)
            .observeOn(DiffuseScheduler.mainThread())
            .autoDispose(iconView.bindView())
            .subscribe(
                { event ->
                    if (roomInfo.room.ownerUserId.toString() == event.fromUserId.toString()) {
                        holder.updateFollowStatus(event.followStatus)
                        bindFollowIcon(event.followStatus, holder)
                    } else if (holder.followStatus == event.followStatus){
                        holder.updateFollowStatus(2)
                    }
                },
                FollowStatusObserver6
            )

        // When the anchor's follow state changes, the status is set to 2, which hides the icon
        // through bindFollowIcon.
        holder.dataChannel?.YF2(FollowAnchorStateChangeEvent::class.java, iconView) { kvData ->
            holder.updateFollowStatus(2L)
            bindFollowIcon(2L, holder)
        }
    }

    /**
     * Final, so every subclass stores the holder and item and clears the owner's tracked invite
     * state before its own bindContent runs.
     */
    final override fun bind(holder: MultiHostUserInfoView, info: D, reusePayload: List<Any>?) {
        this.holder = holder
        this.roomInfo = info
        EventTracker19.inviteStates[info.room.ownerUserId] = ""
        bindContent(holder, info, !reusePayload.isNullOrEmpty())
    }

    /**
     * Wires the follow icon's click with the room, the global room value and the owner's current
     * follow status, then shows or hides the icon and starts observing. Call it after bind,
     * because observeFollowStatus returns early until bind has stored the holder and item.
     */
    fun bindAvatarAndFollow(holder: MultiHostUserInfoView, item: InviteItem3) {
        val room = item.room
        val roomSync = DataChannelGlobal.LLILLJJLI.cd0(
            RoomSetting::class.java) as Room?
        val followStatus = room.owner.followInfo.followStatus
        holder.followIconView?.let {
            it.observeClick(FollowIconClickListener(holder, room, roomSync, item, followStatus))
        }

        bindFollowIcon(followStatus, holder)
        observeFollowStatus()
    }
}
