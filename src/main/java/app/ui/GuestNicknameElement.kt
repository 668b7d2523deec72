/*
 * A view element for one multi-guest spot that shows either a nickname layout with a follow button
 * or, for the local non-anchor guest taking part in Let's Dance, a spot layout. On attach it picks
 * the layout from the Let's Dance setting and the participant's state, and can subscribe so later
 * state changes swap layouts; on detach it releases the follow controller and that subscription.
 * The nickname layout subscribes to the guest's user list, combined with fan-ticket mode when that
 * style is on, to set the name, text style and follow state. Follow state comes from a lazily
 * created FollowStatusController or, without one, from a one-off fetch.
 */
package app.ui

import android.content.Context
import android.view.View

import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.live.liveinteract.multiguestv3.util.MultiGuestAllPanelFloatNickNameMinWidthSetting
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestSocialGameLetsDanceSetting
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker
import com.ss.android.ugc.tiktok.lite.R

import java.lang.ref.WeakReference

/**
 * upe goes both to the base class and to FollowStatusController.create; the info center is held
 * weakly, so every infoCenterRef.get() may yield null and the dependent step is then skipped.
 */
class GuestNicknameElement(
    context: Context,
    upe: GuestSpotEntry,
    override val dataChannel: DataChannel,
    private val infoCenterRef: WeakReference<MultiGuestInfoCenter>
) : LayoutBizViewElement(
    context, dataChannel, upe
) {

    override val elementType: BizElementType
        get() = BizElementType.NICKNAME

    /**
     * The guest whose name is shown, taken from the first entry of each emitted user list;
     * follow-status code and the follow click read it.
     */
    private var currentUser: User? = null
    /**
     * Clickable container of the follow icon, shown, enabled and given the click listener together
     * with followButton, and disabled when hidden.
     */
    private var followButtonDelegate: View? = null
    var followButton: TicketIconView? = null
        private set
    private var nicknameView: LiveTextView? = null
    private var enlargedLabel: LiveTextView? = null
    private var shouldRefresh = true
    /**
     * User id the controller last refreshed follow status for; -1 until the first refresh, so
     * initFollowStatus refreshes only when the shown user changes.
     */
    private var lastUserId: Long = -1

    /**
     * Participant subscription, replaced on each qualifying attach and unsubscribed on detach.
     */
    private var letsDanceDisposable: LetsDanceSubscription? = null

    /**
     * Fetched on first use; in this class that happens only in onAttachedToWindow after the
     * participant setting check passes.
     */
    private val letsDanceServiceLazy = lazy { LetsDanceService.getInstance() }

    /**
     * Created on first access with this element as its second argument; callers check the result
     * for null and then fall back to a direct fetch or the user service.
     */
    private val followStatusControllerLazy = lazy { FollowStatusController.create(upe, this) }

    /**
     * Measured width of the nickname text; 0 until a nickname layout has been inflated.
     */
    override val elementWidth: Int
        get() = nicknameView?.width ?: 0

    /**
     * The second value is the float-nickname minimum width from its setting, converted through
     * DimenUtils.dp.
     */
    override val priority: PriorityInfo
        get() = PriorityInfo(0, DimenUtils.dp(MultiGuestAllPanelFloatNickNameMinWidthSetting.INSTANCE.value()), 1)

    override fun getLayoutId(): Int? = R.layout.hs2

    fun getLetsDanceService(): LetsDanceService? = letsDanceServiceLazy.value

    /**
     * Chooses the initial layout and, for the local non-anchor guest with a link-mic id, keeps it
     * following that participant's Let's Dance state.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // With the participant feature off, the nickname layout is always used and no subscription
        // is made.
        if (!MultiGuestSocialGameLetsDanceSetting.config().participantLetsDanceEnabled) {
            inflateNicknameLayout()
            return
        }

        // Only the local guest who is not the anchor and has a link-mic id is tracked; each
        // callback switches to the spot layout while the participant is ready or joined and back
        // to the nickname layout otherwise.
        if (!getSpotWindow().anchor && getSpotWindow().self && getSpotWindow().getLinkMicId() != null) {
            // drop the old subscription before subscribing again on re-attach
            letsDanceDisposable?.unsubscribe()
            letsDanceDisposable = getLetsDanceService()?.observeParticipant(getSpotWindow().getLinkMicId() ?: "") { participant ->
                if (isLinkMicActive(participant)) {
                    inflateSpotLayout()
                } else {
                    inflateNicknameLayout()
                }
            }
        }

        // a guest taking part in Let's Dance shows the spot layout instead of the nickname
        if (!getSpotWindow().anchor && getSpotWindow().self) {
            // Reads the current game state once so the right layout shows at attach without
            // waiting for an update; a missing state or participant counts as inactive.
            val participant = getLetsDanceService()?.getGameState()?.participants
                ?.get(getSpotWindow().getLinkMicId())
            if (isLinkMicActive(participant)) {
                inflateSpotLayout()
                return
            }
        }

        inflateNicknameLayout()
    }

    /**
     * Reading the lazy controller here creates it if nothing did earlier, and then releases it.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        getFollowStatusController()?.release()
        letsDanceDisposable?.unsubscribe()
    }

    /**
     * Replaces all children with the spot layout and sets a no-op click listener on its root; the
     * enlarged label is shown only when the spot's social-game user is enlarged.
     */
    fun inflateSpotLayout() {
        RemoveViewCausedNPEChecker.recordViewRemovedPoint(this, null)
        removeAllViews()
        val avatarBg = LiveViewUtils.inflate(LiveViewUtils.getLayoutInflater(context), R.layout.hs3, this, true)
        if (avatarBg != null) {
            LiveViewUtils.setOnClickListener(View.OnClickListener { }, avatarBg)
        }
        enlargedLabel = findViewById(R.id.z1t)
        val socialGameUser = getSpotWindow().multiGuestExtra
            ?.socialGameUser
        // A missing extra or social-game user counts as not enlarged, which hides the label.
        if (socialGameUser != null && socialGameUser.isEnlarged) {
            enlargedLabel?.let { VisibilityHelper.setVisibility(0, it) }
        } else {
            enlargedLabel?.let { DimenUtils.hide(it) }
        }
        if (NicknameBackgroundSetting.isEnabled() && avatarBg != null) {
            avatarBg.setBackgroundResource(R.drawable.eaf)
        }
    }

    /**
     * Replaces all children with the nickname layout, applies the current fan-ticket style, starts
     * follow tracking and, when the spot carries a guest id, subscribes to that guest's user list
     * so the name and follow state stay current.
     */
    fun inflateNicknameLayout() {
        RemoveViewCausedNPEChecker.recordViewRemovedPoint(this, null)
        removeAllViews()
        val inflate =
            LiveViewUtils.inflate(LiveViewUtils.getLayoutInflater(context), R.layout.hs4, this, true)
        // The anchor's nickname has no background unless the background setting below sets one.
        if (getSpotWindow().anchor) {
            inflate.setBackground(null)
        }
        nicknameView = findViewById(R.id.ons)
        // Mode 0 is used when the info center is gone or holds no value yet.
        val fanTicketMode = infoCenterRef.get()?.fanTicketState?.currentValue() ?: 0
        updateNicknameStyle(fanTicketMode)
        followButtonDelegate = findViewById(R.id.i06)
        followButton = findViewById(R.id.i17)
        // With a controller, follow state is driven by it; without one, the button starts hidden
        // and initFollowStatus may show it after a fetch.
        val followStatusController = getFollowStatusController()
        if (followStatusController != null) {
            followStatusController.start()
        } else {
            hideFollowButton()
        }
        val posIdentity = getSpotWindow().posIdentity
        // A user list is looked up only when the identity has type 1 and a non-null value;
        // otherwise this method never sets the name text.
        if (posIdentity != null && posIdentity.type == 1) {
            val id = posIdentity.value
            if (id != null) {
                // With the fan-ticket style on, user list and mode are combined so a change to
                // either restyles the nickname and rebinds the list; otherwise only the user list
                // is bound, and the style set at inflation stays.
                if (FanTicketStyle.isEnabled(FanTicketStyleConfig.get())) {
                    infoCenterRef.get()?.let { infoCenter ->
                        initFollowStatus()
                        infoCenter.getGuestInfo(id, false, false)?.users?.let { users ->
                            val source = ObservableCombiner.combineLatest(
                                users.asObservable(),
                                infoCenter.fanTicketState.asObservable()
                            ).doOnEach { pair ->
                                updateNicknameStyle(pair.second)
                                bindGuestList(pair.first)
                            }
                            getCompositeDisposable().add(DisposableSource(source).prepare().subscribe())
                        }
                    }
                } else {
                    infoCenterRef.get()?.let { infoCenter ->
                        infoCenter.getGuestInfo(id, false, false)?.users?.let { users ->
                            val source = users.transform(GuestListMapper.INSTANCE)
                                .doOnEach { list -> bindGuestList(list) }
                            getCompositeDisposable().add(DisposableSource(source).prepare().subscribe())
                        }
                    }
                }
            }
        }
        if (NicknameBackgroundSetting.isEnabled()) {
            inflate.setBackgroundResource(R.drawable.eaf)
        }
    }

    /**
     * Sets text style and size from the fan-ticket mode and the spot width. With the style
     * enabled, mode 1 gives style a7w at 10sp and returns before any width check; mode 0 applies
     * a7t and then sizes by width, as does any other mode or a disabled style.
     */
    fun updateNicknameStyle(fanTicketMode: Int) {
        updateLayoutParams()
        if (FanTicketStyle.isEnabled(FanTicketStyleConfig.get()) && fanTicketMode == 1) {
            nicknameView?.applyStyle(R.style.a7w)
            nicknameView?.textSize = 10F
            return
        }
        if (FanTicketStyle.isEnabled(FanTicketStyleConfig.get()) && fanTicketMode == 0) {
            nicknameView?.applyStyle(R.style.a7t)
        }
        // text size follows the width of the spot
        val width = getSpotWindow().shapeDescriptor.bounds.width()
        updateLayoutParams()
        // Example: a spot 70dp wide gets 11sp, or 10sp with the nickname background on; a spot
        // 60dp wide gets 9sp.
        if (width >= ResourceUtils.dp2px(64.0f).toInt()) {
            if (NicknameBackgroundSetting.isEnabled()) {
                nicknameView?.textSize = 10F
            } else {
                nicknameView?.textSize = 11F
            }
        } else {
            nicknameView?.textSize = 9F
        }
    }

    /**
     * Works only with the fan-ticket style on, reading the mode from the info center rather than
     * any argument. Mode 0 sets an 18dp minimum constrained width, mode 1 removes it, and another
     * or missing mode keeps the current value; reassigning the params makes the view lay out
     * again.
     */
    fun updateLayoutParams() {
        val layoutParams = nicknameView?.layoutParams as? ConstraintLayoutParams
        if (FanTicketStyle.isEnabled(FanTicketStyleConfig.get())) {
            when (infoCenterRef.get()?.fanTicketState?.currentValue()) {
                0 -> {
                    layoutParams?.matchConstraintMinWidth = DimenUtils.dp(18)
                }

                1 -> {
                    layoutParams?.matchConstraintMinWidth = 0
                }
            }
            nicknameView?.let { view ->
                ViewHelper.prepare(view)
                view.layoutParams = layoutParams
            }
        }
    }

    /**
     * An empty list hides the whole element; otherwise the first entry's user becomes currentUser,
     * its formatted name is shown, and follow status is set up for it.
     */
    fun bindGuestList(list: List<UserWithAvatar>) {
        if (list.isNotEmpty()) {
            VisibilityHelper.setVisibility(0, this)
            currentUser = CollectionHelper.getFirstOrNull(list)
                ?.user
            nicknameView?.text = UserNameFormatter.format(currentUser)
            // With a controller this refreshes only for a new user id; without one, every call
            // starts a new follow-status fetch.
            initFollowStatus()
        } else {
            DimenUtils.hide(this)
        }
    }

    /**
     * Statuses 1 and 2, a controller that disables following, or no controller at all hide the
     * button; any other status shows it. Example: -1, the value used when nothing is cached, shows
     * it.
     */
    fun onFollowStatusChanged() {
        val followStatusController = getFollowStatusController()
        if (followStatusController != null) {
            val status = followStatusController.followStatus
            if (status != 1L && status != 2L && !followStatusController.isFollowDisabled) {
                updateFollowButtonVisibility()
                return
            }
            hideFollowButton()
            return
        }
        hideFollowButton()
    }

    /**
     * Hides both follow views when the user's enigma mask is on. Otherwise it shows them and
     * reports a show to FollowButtonMonitor only when the button was not already visible. It also
     * wires the delegate to follow with type 1. With no followButton, nothing is changed.
     */
    fun updateFollowButtonVisibility() {
        if (currentUser?.enigmaInfo?.isEnigmaMaskOn == true) {
            followButton?.let { DimenUtils.hide(it) }
            followButtonDelegate?.let { DimenUtils.hide(it) }
            return
        }
        followButton?.let { button ->
            if (!ViewStateUtils.isShown(button)) {
                currentUser?.let {
                    FollowButtonMonitor.onShow(it.id)
                }
            }
            setFollowBtnImage(button)
            VisibilityHelper.setVisibility(0, button)
            followButtonDelegate?.let { VisibilityHelper.setVisibility(0, it) }
            followButtonDelegate?.isEnabled = true
            followButtonDelegate?.let { delegate ->
                LiveViewUtils.setOnClickListener(View.OnClickListener {
                    // currentUser is read when the tap happens, so a later bindGuestList changes
                    // who is followed; a null user makes the tap do nothing.
                    currentUser?.let { user -> updateFollowStatus(1L, user) }
                }, delegate)
            }
        }
    }

    /**
     * The single access point to the lazy controller; the delegated local creates it on the first
     * call.
     */
    private fun getFollowStatusController(): FollowStatusController? {
        val followStatusController: FollowStatusController? by followStatusControllerLazy
        return followStatusController
    }

    private fun setFollowBtnImage(followBtn: TicketIconView) {
        followBtn.setActualImageResource(R.drawable.f0s)
    }

    /**
     * Returns early with no current user. Without a controller, for a user other than the
     * signed-in one on a non-anchor spot, it fetches status once and shows the button only for 0;
     * otherwise it hides the button. With a controller, a changed user gets its status seeded from
     * the cache, then refreshed.
     */
    fun initFollowStatus() {
        val userId = currentUser?.id ?: return
        if (getFollowStatusController() == null) {
            val currentUserId = UserService.getInstance().user().currentUserId
            if (userId != currentUserId && !getSpotWindow().anchor) {
                val source = FollowStatusFetcher.fetch(userId).doOnEach { followStatus ->
                    if (followStatus == 0L) {
                        updateFollowButtonVisibility()
                    } else {
                        hideFollowButton()
                    }
                }
                getCompositeDisposable().add(DisposableSource(source).prepare().subscribe())
                return
            }
            hideFollowButton()
            return
        }
        if (lastUserId != userId) {
            val followStatusController = getFollowStatusController()
            // Only an unknown status (-1) is seeded, so a status the controller already holds is
            // kept.
            if (followStatusController != null && followStatusController.followStatus == -1L) {
                // take the last known status from the shared cache
                var cachedStatus = -1L
                // The cache key comes from the controller's own user-id provider rather than
                // currentUser; a null id leaves the status at -1.
                val cacheUserId = followStatusController.userIdProvider.getUserId()
                if (cacheUserId != null) {
                    Logger.i(
                        "MultiGuestV3GuestMaskControllerV2",
                        "initByCache，uid=$cacheUserId followStatus:${FollowStatusController.followStatusCache[cacheUserId]}"
                    )
                    cachedStatus = FollowStatusController.followStatusCache[cacheUserId] ?: -1L
                }
                followStatusController.followStatus = cachedStatus
            }
            // Refresh runs on every user change, even when the cache supplied a status.
            getFollowStatusController()?.refreshFollowStatus(null, "isTriggerUpdateFollowStatus")
            // Set after the refresh so a later call for the same user skips both seeding and
            // refresh.
            lastUserId = userId
        }
    }

    /**
     * Goes through the controller when one exists; otherwise sends the request through the user
     * service on the IO scheduler, observed on main, and discards both result and error.
     */
    fun updateFollowStatus(followType: Long, user: User) {
        val followStatusController = getFollowStatusController()
        if (followStatusController != null) {
            followStatusController.updateFollow(followType, user)
            return
        }
        val builder = FollowParamsBuilder()
        builder.setUserId(user.id)
        builder.setFollowType(followType)
        UserService.getInstance().user().follow(FollowParams(builder))
            .applyScheduler(RxSchedulers.ioToMain())
            .subscribe({ }, { })
    }

    /**
     * The delegate is hidden and disabled only when followButton exists, so before a nickname
     * layout is inflated this does nothing.
     */
    fun hideFollowButton() {
        followButton?.let {
            DimenUtils.hide(it)
            followButtonDelegate?.let { delegate -> DimenUtils.hide(delegate) }
            followButtonDelegate?.apply { isEnabled = false }
        }
    }

    /**
     * Restarts the looping follow animation: a running one is stopped first, and a new one plays
     * only if the button is visible and no longer animating.
     */
    fun playFollowAnimation() {
        if (followButton?.isAnimating() == true) {
            followButton?.stopAnimation()
        }
        if (followButton?.isAnimating() == false && followButton?.visibility == View.VISIBLE) {
            followButton?.let {
                val config = AnimationConfig()
                config.view = it
                config.loop = true
                config.resourceName = ResourceConfig.pickByHostSetting(
                    "tiktok_live_basic_resource",
                    "tiktok_live_watch_resource_normal_1"
                )
                config.fileName = followBtnAnimationFileName
                config.callback = LoopAnimCallback(this, 6)
                AnimationPlayer.play(config)
            }
        }
    }

    private val followBtnAnimationFileName: String
        get() = "ttlive_user_info_follow_complete_1.webp"

    companion object {
        /** Whether the Let's Dance participant is ready or has joined. */
        @JvmStatic
        fun isLinkMicActive(participant: LetsDanceParticipant?): Boolean =
            participant != null &&
                (participant.state == PlayerStatus.READY || participant.state == PlayerStatus.JOINED)
    }
}
