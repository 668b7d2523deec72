/*
 * Builds the mask shown over one guest seat in a multi-guest voice chat, on top of
 * VoiceChatBasicMaskHolder. bind attaches four observers to the view model's live data under
 * guestLifecycleOwner and starts follow tracking, either through a GuestMaskController or by
 * subscribing FollowStatusManager to follow events. It may also request a follow-status update
 * once and write a score for the seat. unbind reverses these steps before calling the parent.
 * Avatar clicks open either a guest action popup or a profile, depending on role and config.
 */
package app.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import Y.CallbackConsumer6
import callbacks.ClickListenerLambda
import callbacks.ObserverLambda
import com.bytedance.android.live.liveinteract.linkroom.toolbarbehavior.ToolbarMultiGuestManageBehavior
import com.bytedance.android.livesdk.userservice.UserService
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS540S0100000_13

class MultiGuestVoiceChatMask(
    @JvmField val guestContext: Context?,
    @JvmField val guestLifecycleOwner: LifecycleOwner
) : VoiceChatBasicMaskHolder(guestContext, guestLifecycleOwner) {

    /**
     * Set after the first follow-status request, so rebinding this same mask does not request it
     * again; nothing in this class resets it.
     */
    @JvmField
    var followStatusTriggered = false

    /**
     * Each observer is created once as a field, so the instance passed to observe in bind is the
     * same one passed to removeObserver in unbind. A fresh instance there would leave the old one
     * attached.
     */
    @JvmField
    val guestStatusObserver = ObserverLambda(this, 106)

    @JvmField
    val lazyState: LazyValue = LinkMicUtils.lazyOf(AwS540S0100000_13(this, 859))

    /**
     * Receives this mask as its holder, which bind reads back through holderRef to get the user
     * id.
     */
    @JvmField
    val followStatusManager = FollowStatusManager<BaseLinkMicViewModel>(this)

    @JvmField
    val micGuestObserver = ObserverLambda(this, 109)

    @JvmField
    val followObserver = ObserverLambda(this, 107)

    @JvmField
    val guestVolumeObserver = ObserverLambda(this, 108)

    override fun getUserId(): Long? {
        return viewModel?.getUser()?.id
    }

    override fun bind(model: BaseLinkMicViewModel?, container: ViewGroup) {
        super.bind(model, container)
        // All four subscriptions use guestLifecycleOwner, so LiveData also drops them when that
        // owner is destroyed; unbind removes them directly so a rebind does not stack observers.
        if (model != null) {
            model.getAnchorIdLiveData()?.observe(guestLifecycleOwner, guestStatusObserver)
            (model.fanTicketLiveData.value as LiveData<*>?)?.observe(guestLifecycleOwner, micGuestObserver)
            model.getNameLiveData()?.observe(guestLifecycleOwner, followObserver)
            (model.muteLiveData.value as LiveData<*>?)?.observe(guestLifecycleOwner, guestVolumeObserver)
        }

        val manager = followStatusManager
        // The branch taken here must match unbind: onBind pairs with onUnbind, and the event
        // subscription pairs with release.
        val controller = manager.guestMaskController.value as GuestMaskController?
        if (controller != null) {
            controller.onBind()
        } else {
            // Listen for follow changes and remember a known follow status for other users
            manager.followDisposable = LiveEventBus.getInstance()
                .observe(FollowPairEvent::class.java)
                .subscribe(CallbackConsumer6(manager, 230), ErrorConsumers.DEFAULT) as SubscriptionHandle
            // -1 means no follow status is known. A known status is cached under the holder's user
            // id, but never under the signed-in user's own id.
            if (manager.followStatus != -1L) {
                val holder = manager.holderRef.get()
                if (holder != null) {
                    val userId = holder.getUserId()
                    if (userId != null && userId != UserService.getInstance().user().getCurrentUserId()) {
                        FollowStatusManager.followStatusCache.put(userId, manager.followStatus)
                    }
                }
            }
        }

        // Runs only when the optimization is off, and at most once per mask instance because of
        // followStatusTriggered.
        if (!VoiceChatOptimizeConfig.isOptimized()) {
            val userId = getUserId()
            if (!followStatusTriggered && userId != null) {
                followStatusManager.updateFollowStatus(userId, "isTriggerUpdateFollowStatus")
                followStatusTriggered = true
            }
        }

        if (LinkMicUtils.isScoreEnabled()) {
            val scoreLiveData = viewModel?.getAnchorIdLiveData()
            if (scoreLiveData != null) {
                // The score is looked up by the mask's user id in the anchor's or the guest's session
                var score = 0L
                // The anchor reads the anchor user manager's session and a guest reads the guest
                // manager's session; a missing service gives a null map.
                val scoreMap = if (LinkMicUtils.isAnchor()) {
                    (ServiceRegistry.INSTANCE.get("MULTI_GUEST_V3_ANCHOR_USER_MANAGER") as AnchorUserManager?)
                        ?.getSession()?.getScoreMap()
                } else {
                    (ServiceRegistry.INSTANCE.get("MULTI_GUEST_V3_GUEST_USER_MANAGER") as GuestUserManager?)
                        ?.getSession()?.getScoreMap()
                }
                if (scoreMap != null) {
                    // The key is the user id in the MaskStatus value, not getUserId(). For
                    // example, if the map holds 42 for that id, 42 is written. With no map or no
                    // entry, 0 is written, which also replaces any value left from an earlier
                    // bind.
                    val userId = (viewModel?.getStatusLiveData()?.value as MaskStatus?)?.userId
                    val value = scoreMap[userId] as Long?
                    if (value != null) {
                        score = value
                    }
                }
                scoreLiveData.value = score
            }
        }
    }

    override fun getLayoutRes(): Int = R.layout.multi_guest_voice_chat_mask

    override fun getContainerId(): Int = R.id.multi_guest_voice_chat_mask_container

    override fun bindListeners() {
        super.bindListeners()
        // The click listener is attached only if the content view has this layout.
        val layout = contentView?.findViewById<View>(R.id.mask_action_layout) as ConstraintLayout?
        if (layout != null) {
            ViewHooks.setLayoutClickListener(layout, ClickListenerLambda(this, 176))
        }
    }

    override fun onAvatarClick() {
        // An anchor with the guest popup enabled gets an action popup anchored to the owner view,
        // which happens only when the owner is a MaskLifecycleView. Any other case opens the
        // profile instead. The click is logged in both branches.
        if (LinkMicUtils.isAnchor() && VoiceChatOptimizeConfig.isGuestPopupEnabled()) {
            val model = viewModel ?: return
            val user = model.getUser() ?: return
            AvatarClickLogger.logClick(user.id)
            val owner = guestLifecycleOwner
            if (owner is MaskLifecycleView) {
                val anchorView = owner as View
                val current = viewModel
                if (current != null) {
                    val ctx = guestContext
                    // A null DEFAULT_TABS falls back to GuestActionConfigs.defaultConfig().
                    val tabs: LinkMicActionConfig? = DEFAULT_TABS
                    if (ctx != null) {
                        val popupUser = current.getUser()
                        if (popupUser != null) {
                            val popup = GuestActionPopup(
                                ctx,
                                current.popupConfig.value as GuestPopupConfig?,
                                popupUser,
                                current.session,
                                current.dataChannel,
                                actionConfig = tabs ?: GuestActionConfigs.defaultConfig()
                            )
                            // The popup is stored on the view model before it is shown.
                            current.guestPopup = popup
                            popup.show(anchorView)
                        }
                    }
                }
            }
        } else {
            val model = viewModel
            if (model != null) {
                val user = model.getUser()
                if (user != null) {
                    val current = viewModel
                    if (current != null) {
                        LinkMicUserHelper.showProfile(current.dataChannel, current.getUser(), current.session, "anchor_link_guest")
                    }
                    AvatarClickLogger.logClick(user.id)
                }
            }
        }
        // This runs after either branch whenever the role is guest.
        if (viewModel?.getRole() == "guest") {
            GuestClickTracker.track(false)
        }
    }

    override fun showManagePanel() {
        // Sends the show-menu event through the data channel with false and the panel source name.
        viewModel?.dataChannel?.Py0(
            ToolbarMultiGuestManageBehavior.ShowMultiGuestMenuEvent::class.java,
            ShowMenuEventParam(false, "guest_control_popup_panel")
        )
    }

    override fun unbind() {
        (viewModel?.muteLiveData?.value as LiveData<*>?)?.removeObserver(guestVolumeObserver)
        viewModel?.getNameLiveData()?.removeObserver(followObserver)
        (viewModel?.fanTicketLiveData?.value as LiveData<*>?)?.removeObserver(micGuestObserver)
        viewModel?.getAnchorIdLiveData()?.removeObserver(guestStatusObserver)

        val overlay = contentView?.findViewById<View>(R.id.mask_overlay)
        if (overlay != null) {
            ViewUtils.hide(overlay)
        }

        val controller = followStatusManager.guestMaskController.value as GuestMaskController?
        if (controller != null) {
            controller.onUnbind()
        } else {
            // There is no controller, so this ends the follow-event subscription that bind opened
            // for this case.
            followStatusManager.release()
        }
        super.unbind()
    }
}
