/*
 * Binds the invite banner row and the quick cohost tag. bindInviteState takes a RandomLinkMicViews
 * holder and a RivalsBannerItem and sets the top margin, the banner text and image, the close
 * button's visibility and which title and avatar controllers show. The banner text and image are
 * set only when the payload is null or empty, so a partial rebind with a payload keeps them.
 * bindQuickCohostTag loads the current room owner's avatar from the global data channel and sets
 * the close button's click handler.
 */
package app.ui

import Y.ACListenerS132S0100000_13
import android.view.View
import android.view.ViewGroup
import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.live.liveinteract.api.IsViewerLimitedStatusChannel
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LiveCohostAllowQuickInviteWithManualInviteSetting
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.ss.android.ugc.tiktok.lite.R

object InviteBannerBinder : BaseBinder<RandomLinkMicViews, RivalsBannerItem>() {
    @JvmStatic
    fun bindInviteState(views: RandomLinkMicViews, item: RivalsBannerItem, payload: List<*>?) {
        val hasInvite = payload != null && payload.isNotEmpty()
        val actionButton = views.statusBarView
        if (actionButton != null) {
            CohostUtils.updateActionButton(
                actionButton, views.dataChannel, item.isHighlighted, false, 8
            )
        }
        views.containerView()?.let { container ->
            if (container is ViewGroup) {
                // The cast throws if the container's layout params are not MarginLayoutParams, so
                // the container must sit in a parent that supplies margin params.
                val params = container.layoutParams as ViewGroup.MarginLayoutParams
                // A visible item sits flush at the top. Otherwise it is pushed down by 16dp,
                // converted to pixels for the current screen density.
                params.topMargin = if (item.isVisible) 0 else DisplayUtils.dpToPx(16.0f).toInt()
                ViewUtils.setLayoutParamsSafe(container, params)
            }
        }
        // A null or empty payload means a full bind. Only then are the title, subtitle and rival
        // avatar background set, and the close view hidden.
        if (!hasInvite) {
            views.linkController?.text = item.banner.title
            views.avatarController?.text = item.banner.subTitle
            LiveImageLoader.loadImage(
                views.micIcon,
                "tiktok_live_interaction_normal_1",
                "ttlive_bg_random_linkmic_rival_avatar.png"
            )
            views.closeView?.let {
                ViewUtils.setVisibilityDirect(8, it)
            }
        }
        // True when any match, linked-user, viewer-limit or team-pairing state blocks inviting
        val shouldForceClose = !(!AutoRestartPolicy.isAutoRestartEnabled() &&
                !LiveInteractServices.liveMatchService.hasActiveMatch() &&
                !isTrue(LiveInteractServices.getMatchStateService().getMatchState(false).isInProcess) &&
                !CohostSlotUtils.isEnoughSlots(
                    LiveInteractServices.multiHostService.getLinkedUserList(true).size, 0
                ) &&
                !isTrue(
                    views.dataChannel?.cd0(
                        IsViewerLimitedStatusChannel::class.java
                    )
                ) &&
                !BattleTeamPairingChecker.isInTeamPairing(views.dataChannel))

        val statusBar = views.statusBarView
        // The close view shows only when the status bar exists, is disabled and shouldForceClose
        // is true. This runs after the full-bind branch, so it decides the close view's final
        // visibility in every case.
        if (statusBar != null && !statusBar.isEnabled && shouldForceClose) {
            views.closeView?.let {
                ViewUtils.setVisibilityDirect(View.VISIBLE, it)
            }
        } else {
            views.closeView?.let {
                ViewUtils.setVisibilityDirect(View.GONE, it)
            }
        }
        // With cohost enabled, the name controller replaces the avatar controller. Its text comes
        // from four strings, chosen by whether the item is highlighted and whether quick invite
        // with manual invite is enabled. A highlighted item also hides the link controller.
        if (CohostUtils.isCohostEnabled()) {
            if (item.isHighlighted) {
                views.linkController?.setGone()
                views.nameController?.text =
                    if (LiveCohostAllowQuickInviteWithManualInviteSetting.isEnable) {
                        DisplayUtils.getStringResource(R.string.uud)
                    } else {
                        DisplayUtils.getStringResource(R.string.uu8)
                    }
            } else {
                views.linkController?.setVisible()
                views.nameController?.text =
                    if (LiveCohostAllowQuickInviteWithManualInviteSetting.isEnable) {
                        DisplayUtils.getStringResource(R.string.uuc)
                    } else {
                        DisplayUtils.getStringResource(R.string.uu9)
                    }
            }
            views.avatarController?.setGone()
            views.nameController?.setVisible()
        } else {
            views.linkController?.setVisible()
            views.avatarController?.setVisible()
            views.nameController?.setGone()
        }
    }

    @JvmStatic
    fun bindQuickCohostTag(holder: QuickCohostTagViewHolder) {
        // Lifts any width cap on the status bar so its text is not cut short.
        holder.statusBarView?.maxWidth = Int.MAX_VALUE
        // Room and owner may both be null. A null owner passes a null thumbnail, and the loader is
        // also given the drawable el6.
        val room: Room? = DataChannelGlobal.LLILLJJLI.cd0(RoomSetting::class.java)
        val owner: User? = room?.owner
        val cohostCard = holder.cohostCard
        cohostCard?.let {
            // The requested size is the card's width and height at bind time, which are 0 if the
            // view has not been laid out yet.
            AvatarLoader.loadAvatar(
                cohostCard, owner?.avatarThumb, cohostCard.width, cohostCard.height, R.drawable.el6
            )
        }
        val closeButton = holder.closeView
        closeButton?.let { ViewUtils.setClickListener(ACListenerS132S0100000_13(holder, 6), it) }
    }
}
