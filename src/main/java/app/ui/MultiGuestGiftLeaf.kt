/*
 * Drives one guest's row in a multi-guest gift panel. createView inflates the layout, binds the
 * icon views and finds a lifecycle owner. onRegister then attaches click listeners, data-channel
 * subscriptions, a coroutine, interact listeners and the guest-list stream, and onUnRegister
 * detaches them, so createView has to run before onRegister. onStart sets the active flag and
 * resets the once-per-start report flags, and onEnd clears active. Most UI decisions begin by
 * finding the guest's LinkPlayerInfo in the active-guest map from the anchor or moderator manager.
 * onClick dispatches on which view was tapped and runs the mute, mic, profile, settings,
 * remove-guest, zoom and countdown flows.
 */
package app.ui

import Y.ACListenerS132S0100000_13
import Y.AcS171S0000000_13
import Y.AcS484S0100000_13
import Y.AcS99S1100000_13
import Y.AfS159S0100000_6
import Y.AfS166S0100000_13
import android.content.Context
import android.graphics.drawable.Animatable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.live.design.app.LiveDialog
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.live.function.IRoomFunctionService
import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.live.liveinteract.api.LinkReceiveEnlargeMessageEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.MultiGuestDataHolder
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.AnchorMuteGuestOp
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.AudioStateChangeEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.MicClickableEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.ModeratorMuteGuestOp
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.MultiLiveUserMediaEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.PlayerPauseLiveForAnchorDialogEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.PlayerPauseLiveForMaskEvent
import com.bytedance.android.live.liveinteract.multilive.model.GetUserPlaySettingsParams
import com.bytedance.android.live.liveinteract.multilive.model.MultiLiveGuestInfoList
import com.bytedance.android.livesdk.chatroom.model.interact.LinkPlayerInfo
import com.bytedance.android.livesdk.dataChannel.LiveModeChannel
import com.bytedance.android.livesdk.dataChannel.MemberMessageChannel
import com.bytedance.android.livesdk.event.UserProfileEvent
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestLiveShowConfigSetting
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS540S0100000_13
import kotlin.jvm.internal.AwS575S0100000_13
import kotlin.Pair
import java.util.HashMap

/**
 * guestsObservable is subscribed in onRegister, dataChannel is the room-scoped channel used for
 * reads, puts and subscriptions, and dismissCallback runs after every startZoom call.
 */
open class MultiGuestGiftLeaf(
    context: Context,
    val guestsObservable: Observable4<List<User>>,
    leafId: Int,
    val dataChannel: DataChannel,
    val dismissCallback: Runnable
) : BaseGiftSwitchCell(context, leafId) {

    /**
     * Only hasGuest checks isInitialized. Every other reader dereferences it directly, so those
     * methods need it to be assigned first.
     */
    lateinit var guestUser: User
    /**
     * Holds the coroutine handle, the guest-list subscription and push-settings fetches, and
     * onUnRegister clears all of them together.
     */
    val disposables = DisposableBag()
    /**
     * Recomputed by ResponseChecker.getState in refreshGuest and refreshGuestState, and sent as
     * the level in the mic-click mute op.
     */
    var guestState: Int = 1
    /**
     * Recomputed through getGuestRank and sent in the mute-icon click op and to
     * ResponseChecker.updateGuest.
     */
    var guestLevel: Int = 1

    /**
     * Resolved by name and lateinit, so getGuestRank, isGuestBlocked and isGuestInvited fail if it
     * is read before it is set.
     */
    @Inject(name = "MULTI_GUEST_DATA_HOLDER")
    lateinit var multiGuestDataHolder: MultiGuestDataHolder

    /**
     * Starts null and is looked up again in every onStart, so zoom-related code in this class
     * treats it as optional.
     */
    @Inject(name = "ZOOM_SERVICE")
    var zoomService: ZoomService2? = null

    /**
     * Tag used for the structured zoom logs in startZoom and the enlarge-click flow.
     */
    val logTag = "Zoom/MultiGuestGiftLeaf"
    /**
     * Kept as a field so that onUnRegister removes the same instance that onRegister added.
     */
    val liveInteractListener = LinkCloseListener(this)
    /**
     * Registered with IInteractService in onRegister and unregistered in onUnRegister, using the
     * same instance both times.
     */
    val guestStatusListener = HostConfirmCallback(this)

    lateinit var currentUser: User
    lateinit var settingsIcon: ScalableTextView2
    lateinit var ownerView: AvatarView6
    lateinit var micIcon: LiveIconView
    lateinit var muteIcon: LiveIconView
    lateinit var zoomIcon: LiveIconView
    lateinit var settingsIcon2: LiveIconView
    lateinit var giftIcon: LiveIconView
    lateinit var userAvatarView: AvatarIconView
    lateinit var enlargeIcon: LiveIconView

    var lifecycleOwner: LifecycleOwner? = null
    /**
     * Created in createView, cleared in onPause, and passed to ResponseChecker.checkAction before
     * profile and settings actions.
     */
    lateinit var guestStateHolder: DisposableBag
    var avatarAnimation: Animatable? = null
    var currentRoom: Room? = null
    /**
     * True between onStart and onEnd. hasGuest needs it, so refreshGuest and onMuteStateChanged do
     * nothing while the leaf is inactive.
     */
    var active = false

    /**
     * Limits the guest "show" report in updateShowIcon to one per start, and onStart resets it.
     */
    var reportShown = false
    /**
     * Limits the zoom-entrance "show" report in updateZoomEntrance to one per start, and onStart
     * resets it.
     */
    var exposureLogged = false

    init {
        // Fetches countdown play settings only when server distribution is on and the channel
        // holds no CountdownConfigHolder yet, so a config that is already present is not fetched
        // again.
        if (CountDownSettingHelper.isServerDistributeEnabled() &&
            dataChannel.get(CountdownConfigHolder::class.java) == null
        ) {
            val countdownService = CountDownServiceHelper.getService()
            if (countdownService != null) {
                // Asks only for the three countdown keys: duration, auto-expand and target score.
                val params = GetUserPlaySettingsParams().apply {
                    settingKeys = ListUtils9.asList(
                        arrayOf("countdown_duration", "countdown_auto_expand", "countdown_target_score")
                    )
                }
                countdownService.fetchPlaySettings(params, AwS575S0100000_13(this, 1072))
            }
        }
        // Registers this leaf with the shared service locator when it is constructed.
        LiveServiceLocator.instance.register(this)
    }

    val layoutRes: Int = R.layout.hqa

    /**
     * Only clears active. Subscriptions stay in place until onUnRegister.
     */
    final override fun onEnd() {
        LiveLogger.log("MultiGuestLeafTrace", "Triggered onEnd")
        active = false
    }

    final override fun onPause() {
        guestStateHolder.clear()
    }

    /**
     * Needs createView to have run, because it sets listeners on views that createView assigns and
     * reads the lifecycleOwner found there.
     */
    override fun onRegister() {
        LiveLogger.log("MultiGuestLeafTrace", "Triggered onRegister")
        // Captures the signed-in user once. getGuestList, updateIconState and the gift-click tag
        // lookup branch on whether this user is the anchor.
        currentUser = UserService.getInstance().user().currentUser
        // Each tappable view gets its own listener object built with this leaf, and onClick tells
        // the views apart by identity.
        ViewUtils2.setOnClickListener(ownerView, ACListenerS132S0100000_13(this, 214))
        ViewUtils2.setOnClickListener(muteIcon, ACListenerS132S0100000_13(this, 215))
        ViewUtils2.setOnClickListener(settingsIcon, ACListenerS132S0100000_13(this, 216))
        ViewUtils2.setOnClickListener(userAvatarView, ACListenerS132S0100000_13(this, 217))
        ViewUtils2.setOnClickListener(settingsIcon2, ACListenerS132S0100000_13(this, 218))
        ViewUtils2.setOnClickListener(giftIcon, ACListenerS132S0100000_13(this, 219))
        ViewUtils2.setOnClickListener(micIcon, ACListenerS132S0100000_13(this, 220))
        ViewUtils2.setOnClickListener(enlargeIcon, ACListenerS132S0100000_13(this, 221))
        ViewUtils2.setOnClickListener(zoomIcon, ACListenerS132S0100000_13(this, 222))
        // The data-channel subscriptions are made only when createView found a lifecycle owner;
        // without one, none of these seven events reach the leaf.
        val lifecycleOwner = lifecycleOwner
        if (lifecycleOwner != null) {
            dataChannel.apply {
                // Every subscription is keyed by this leaf, so the single unsubscribe(this) in
                // onUnRegister removes all seven.
                subscribe(
                    MultiLiveUserMediaEvent::class.java,
                    this@MultiGuestGiftLeaf,
                    AwS575S0100000_13(this@MultiGuestGiftLeaf, 1073)
                )
                subscribe(
                    MemberMessageChannel::class.java,
                    this@MultiGuestGiftLeaf,
                    AwS575S0100000_13(this@MultiGuestGiftLeaf, 1074)
                )
                subscribe(
                    LinkReceiveEnlargeMessageEvent::class.java,
                    this@MultiGuestGiftLeaf,
                    AwS575S0100000_13(this@MultiGuestGiftLeaf, 1075)
                )
                subscribe(
                    PlayerPauseLiveForAnchorDialogEvent::class.java,
                    this@MultiGuestGiftLeaf,
                    AwS575S0100000_13(this@MultiGuestGiftLeaf, 1076)
                )
                subscribe(
                    PlayerPauseLiveForMaskEvent::class.java,
                    this@MultiGuestGiftLeaf,
                    AwS575S0100000_13(this@MultiGuestGiftLeaf, 1068)
                )
                subscribe(
                    AudioStateChangeEvent::class.java,
                    this@MultiGuestGiftLeaf,
                    AwS575S0100000_13(this@MultiGuestGiftLeaf, 1069)
                )
                subscribe(
                    MicClickableEvent::class.java,
                    this@MultiGuestGiftLeaf,
                    AwS575S0100000_13(this@MultiGuestGiftLeaf, 1070)
                )
            }
        }
        ServiceLocator7.getHostAppContext().addListener(liveInteractListener)
        // The returned handle goes into disposables so that the coroutine is cancelled together
        // with the other subscriptions.
        val dispose = CoroutineLauncher7.launch(LeafStateObserver(this))
        disposables.add(dispose)
        ServiceLocator12.getService(IInteractService::class.java)
            .registerListener(guestStatusListener)
        // Failures in the guest stream are routed to the shared failure consumer so that an error
        // does not go unhandled.
        disposables.add(
            guestsObservable.subscribe(
                AfS166S0100000_13(this, 240),
                OnRegisterFailureConsumer.INSTANCE
            )
        )
    }

    final override fun onStart() {
        LiveLogger.log("MultiGuestLeafTrace", "Triggered onStart")
        // The safe cast leaves zoomService null when the registered service is missing or is not a
        // ZoomService2.
        zoomService = LiveServiceLocator.instance.getService("ZOOM_SERVICE") as? ZoomService2
        // Resetting both flags lets each report fire once again in the new start cycle.
        reportShown = false
        exposureLogged = false
        active = true
    }

    /**
     * Tears down in roughly the reverse order of onRegister and calls the superclass last.
     */
    override fun onUnRegister() {
        disposables.clear()
        dataChannel.unsubscribe(this)
        ServiceLocator7.getHostAppContext().removeListener(liveInteractListener)
        ServiceLocator12.getService(IInteractService::class.java)
            .unregisterListener(guestStatusListener)
        super.onUnRegister()
        LiveLogger.log("MultiGuestLeafTrace", "Triggered onUnRegister")
    }

    final override fun createView(
        context: Context,
        parent: ViewGroup?,
        inflater: LayoutInflater?
    ): Pair<View, LeafLayoutParams?> {
        // The view is inflated with attachToRoot false, so parent only supplies layout params and
        // the view is returned unattached.
        val inflatedView = ViewUtils2.inflate(
            ViewUtils2.getInflater(context),
            layoutRes,
            parent,
            false
        )
        // Each lateinit view is assigned here, which is why onRegister and the update methods
        // depend on createView having run.
        ownerView = inflatedView.findViewById(R.id.i0l)
        muteIcon = inflatedView.findViewById(R.id.c_p)
        settingsIcon = inflatedView.findViewById(R.id.xeu)
        userAvatarView = inflatedView.findViewById(R.id.user_avatar)
        settingsIcon2 = inflatedView.findViewById(R.id.c_q)
        giftIcon = inflatedView.findViewById(R.id.c_o)
        micIcon = inflatedView.findViewById(R.id.c_l)
        enlargeIcon = inflatedView.findViewById(R.id.c_r)
        zoomIcon = inflatedView.findViewById(R.id.c_n)
        // The room comes from the global channel rather than the leaf's dataChannel. Its nullable
        // cast leaves currentRoom null when no room is stored.
        val roomChannel = DataChannelGlobal.globalChannel
        val room = roomChannel.get(RoomKey::class.java)
        currentRoom = room as Room?
        guestStateHolder = DisposableBag()
        val followView = ownerView
        val controller = ImagePipelineHolder.get()
        // Picks one of the two interaction resource names according to a host setting, then
        // resolves the follow animation file inside it.
        val avatarSource = ConfigHolder.pickByHostSetting(
            "tiktok_live_interaction_resource",
            "tiktok_live_interaction_demand_1"
        )
        controller.setSource(
            GeckoResourceLoader.resolve(avatarSource, "ttlive_rank_follow_anim.webp")
        )
        // The follow animation controller is given its tap listener before it is built and
        // attached to ownerView.
        controller.tapListener = FollowAnimationListener(this, 0)
        followView.setController(controller.build())
        // A null result here turns off the data-channel subscriptions in onRegister.
        lifecycleOwner = ActivityUtils4.getLifecycleOwner(context, false)
        // Returns null layout params, so the container applies its own.
        return Pair(inflatedView, null)
    }

    /**
     * Open so that subclasses can change how the rank is computed. By default it delegates to
     * ResponseChecker with the shared data holder.
     */
    open fun getGuestRank(info: LinkPlayerInfo?): Int {
        val holder = multiGuestDataHolder
        return ResponseChecker.getRank(info, holder)
    }

    /**
     * Anchors read from the anchor user manager and everyone else from the moderator manager. The
     * result is null when the service is missing or has an unexpected type.
     */
    fun getGuestList(): LinkPlayerMap<LinkPlayerInfo, MultiLiveGuestInfoList>? {
        val currentUser = currentUser

        var guestList: LinkPlayerMap<LinkPlayerInfo, MultiLiveGuestInfoList>? = null
        if (ResponseChecker.isAnchor(currentUser)) {
            val anchorHolder = LiveServiceLocator.instance.getService("MULTI_GUEST_V3_ANCHOR_USER_MANAGER")
            if (anchorHolder is AnchorUserManagerHolder) {
                guestList = anchorHolder.getActiveGuests()
            }
        } else {
            val moderatorHolder = LiveServiceLocator.instance.getService("MULTI_GUEST_V3_MODERATOR_USER_MANAGER")
            if (moderatorHolder is LinkRoomHolder) {
                return moderatorHolder.getActiveGuests()
            }
        }
        return guestList
    }

    /**
     * Returns the first match of 1 (this guest is zoomed), 2 (zooming is possible), 3 (this
     * guest's interact id equals the zoom target) or 0, so the order of the checks decides the
     * result.
     */
    fun getZoomState(): Int {
        val zoomService = zoomService
        var isZoomed: Boolean? = null

        if (zoomService != null) {
            val info = findGuestInfo(guestUser)
            // A guest that is not found is queried with an empty id, so isZoomed still gets a
            // non-null argument.
            val interactIdString = info?.mInteractIdStr ?: ""
            isZoomed = zoomService.isZoomed(interactIdString)
        }

        if (ViewUtils.isTrue(isZoomed)) {
            return 1
        }

        val participationHolder = this.zoomService
        val zoomable = participationHolder?.isZoomable()
        if (ViewUtils.isTrue(zoomable)) {
            return 2
        }

        val guestInfo = findGuestInfo(guestUser)
        val guestIdString = guestInfo?.mInteractIdStr

        val zoomIdString = this.zoomService?.getZoomTargetId()

        if (guestIdString == zoomIdString) {
            return 3
        }
        return 0
    }

    /**
     * Matches by user id in the active-guest map and returns null when no map is available.
     */
    fun findGuestInfo(user: User): LinkPlayerInfo? {
        val guestList = getGuestList()
        if (guestList != null) {
            return UserNameFormatter.findByUserId(guestList, user.id)
        }
        return null
    }

    /**
     * A data-holder guest status of 2 is what this class treats as blocked.
     */
    open fun isGuestBlocked(s: String?): Boolean {
        return multiGuestDataHolder.getGuestStatus(s) == 2
    }

    /**
     * Hides mic, mute, settings, enlarge and gift. It leaves settingsIcon, zoomIcon and the avatar
     * views alone.
     */
    fun hideIcons() {
        ViewUtils.setGone(micIcon)
        ViewUtils.setGone(muteIcon)
        ViewUtils.setGone(settingsIcon2)
        ViewUtils.setGone(enlargeIcon)
        ViewUtils.setGone(giftIcon)
    }

    /**
     * The zoom entrance shows only when countdown server distribution is on and the room is not in
     * capture mode. It is half transparent while IInteractService reports a mutex, and it is
     * hidden in every other case.
     */
    fun updateZoomEntrance() {
        val z = CountDownSettingHelper.isServerDistributeEnabled()
        val mode = dataChannel.get(LiveModeChannel::class.java) as LiveMode?

        if (z && !RoomFeatureUtils.isCaptureMode(mode)) {
            ScreenUtils10.setVisibility(0, zoomIcon)

            val isMutexed = ServiceLocator12.getService(IInteractService::class.java).isMutexed(dataChannel)
            if (isMutexed) {
                ViewUtils2.setAlpha(zoomIcon, 0.5f)
            } else {
                ViewUtils2.setAlpha(zoomIcon, 1.0f)
            }

            // The exposure report fires once per start. A guest with no info is reported with an
            // empty interact id.
            if (!exposureLogged) {
                val guestInfo = findGuestInfo(guestUser)
                val interactIdString = guestInfo?.mInteractIdStr ?: ""
                val ownerIdString = guestUser.id.toString()
                AnalyticsReporter6.report("show", ownerIdString, interactIdString, null)
                exposureLogged = true
            }
            return
        }
        DimenUtils.hide(zoomIcon)
    }

    /**
     * An audience member outside capture mode gets the enlarge icon and no settings icon, and the
     * zoom icon is refreshed. Everyone else gets the reverse.
     */
    fun updateShowIcon() {
        val isAudience = ResponseChecker.isAudience()
        val mode = dataChannel.get(LiveModeChannel::class.java) as LiveMode?

        if (isAudience && !RoomFeatureUtils.isCaptureMode(mode)) {
            ViewUtils.setGone(settingsIcon2)

            // reportShown is set only when the guest is not the anchor, so an anchor guest is
            // checked again on each call but never reported.
            if (!reportShown) {
                val isAnchorWithFlag = ResponseChecker.isAnchorWithFlag(guestUser.id)
                if (!isAnchorWithFlag) {
                    reportShown = true
                    val ownerId = getOwnerIdString()
                    val guestId = guestUser.id.toString()
                    GuestScreenReporter.report(getZoomState(), ownerId, guestId, "show", "guest", null)
                }
            }

            ViewUtils.setVisible(enlargeIcon)
            updateZoomIcon()
            return
        }

        ViewUtils.setVisible(settingsIcon2)
        ViewUtils.setGone(enlargeIcon)
    }

    /**
     * An explicit state overrides the holder lookup, and a null id always returns false. Example:
     * (null, "x") with the holder returning 4 gives true, and (5, "x") gives false.
     */
    open fun isGuestInvited(integer: Int?, s: String?): Boolean {
        if (s == null) return false
        val guestState = integer ?: multiGuestDataHolder.getGuestState(s)

        if (guestState == 4) return true
        return guestState == 3
    }

    /**
     * Tri-state result: null when the guest map or its items are missing, false when the items are
     * empty or do not contain the user's id, true on a match.
     */
    fun isUserOnStage(user: User): Boolean? {
        val guestList = getGuestList()
        if (guestList != null) {
            val items = guestList.getItems()
            if (items != null) {
                if (!items.isEmpty()) {
                    for (item in items) {
                        if (item.mUser.id == user.id) {
                            return true
                        }
                    }
                }
                return false
            }
        }
        return null
    }

    /**
     * A guest counts only once guestUser has been assigned and the leaf is between onStart and
     * onEnd.
     */
    fun hasGuest(): Boolean {
        return this::guestUser.isInitialized && active
    }

    fun openUserProfile() {
        // Stops early when checkAction refuses the action for this holder.
        if (!ResponseChecker.checkAction("openUserProfile", context, guestStateHolder)) {
            return
        }

        val userId = UserService.getInstance().user().currentUserId
        // The link position tells apart viewers who are anchors (by flag) from regular audience.
        val linkPosition = if (ResponseChecker.isAnchorWithFlag(userId)) {
            "live_anchor_c_audience"
        } else {
            "live_audience_c_audience"
        }

        // Posts a profile event for the guest, tagged as coming from the multi-guest gift panel.
        val event = UserProfileEvent(guestUser, linkPosition)
        event.mReportType = "report_user"
        event.mSource = "guest_connection"
        event.mClickUserPosition = "gift_panel"
        event.clickModule = "multi_guest_gift_panel"
        val eventBus = EventBus14.instance()
        eventBus.post(event)
    }

    /**
     * This method only ever hides the mic, under either feature-flag combination. Callers decide
     * when it is shown.
     */
    fun updateMicIcon() {
        val multiPanelEnabled = MultiGuestPanelHelper.isMultiGuestPanelEnabled()
        if (multiPanelEnabled && FeatureToggle18.isEnabled()) {
            DimenUtils.hide(micIcon)
        }
        if (ResponseChecker.isVisibleMic() && FeatureToggle18.isEnabledB()) {
            DimenUtils.hide(micIcon)
        }
    }

    /**
     * Acts only for the guest whose interact id equals s. z is passed as the blocked flag, and the
     * mic is not clickable while z is true.
     */
    fun refreshGuest(s: String, z: Boolean) {
        if (hasGuest()) {
            val currentGuest = findGuestInfo(guestUser)
            if (s == currentGuest?.mInteractIdStr) {
                guestState =
                    ResponseChecker.getState(currentGuest, multiGuestDataHolder)
                guestLevel = getGuestRank(currentGuest)

                val icon = micIcon
                val state = guestState
                val chatRoomContext = context
                val mode = dataChannel.get(LiveModeChannel::class.java) as LiveMode?
                val isCaptureMode = mode?.let { RoomFeatureUtils.isCaptureMode(it) }
                ResponseChecker.updateMic(icon, state, chatRoomContext, z, isCaptureMode)
                updateMicIcon()

                // Invitation here comes from the holder's state, because no explicit state is
                // given.
                val isInvited = isGuestInvited(null, currentGuest?.mInteractIdStr)
                ResponseChecker.updateGuest(
                    muteIcon,
                    guestLevel,
                    context,
                    z,
                    isInvited
                )

                micIcon.isClickable = !z
            }
        }
    }

    /**
     * Unlike refreshGuest, this does not check hasGuest and works out the blocked flag from the
     * holder. guestUser must already be set.
     */
    fun refreshGuestState() {
        val user = guestUser
        val currentGuest = findGuestInfo(user)
        val isBlocked = isGuestBlocked(currentGuest?.mInteractIdStr)

        guestState = ResponseChecker.getState(currentGuest, multiGuestDataHolder)

        val state = guestState
        val icon = micIcon
        val chatRoomContext = context
        val mode = dataChannel.get(LiveModeChannel::class.java) as LiveMode?
        val result = mode?.let { RoomFeatureUtils.isCaptureMode(it) }
        ResponseChecker.updateMic(
            icon,
            state,
            chatRoomContext,
            isBlocked,
            result
        )

        guestLevel = getGuestRank(currentGuest)
        // Forces the mute icon visible before updateGuest styles it, whatever visibility the
        // caller had set.
        ViewUtils.setVisible(muteIcon)

        val isInvited = isGuestInvited(null, currentGuest?.mInteractIdStr)
        ResponseChecker.updateGuest(
            muteIcon,
            guestLevel,
            context,
            isBlocked,
            isInvited
        )

        // The mic stops responding to taps while the guest is blocked. updateMicIcon runs last so
        // that its feature-flag hiding wins.
        micIcon.isClickable = !isBlocked
        updateMicIcon()
    }

    fun updateIconState() {
        // Outside capture mode, either feature-flag combination hides the icons and skips every
        // other update.
        if (!RoomFeatureUtils.isCaptureMode(dataChannel.get(LiveModeChannel::class.java) as LiveMode?)) {
            if (ResponseChecker.isVisibleMic() && FeatureToggle18.isEnabledB() ||
                MultiGuestPanelHelper.isMultiGuestPanelEnabled() && FeatureToggle18.isEnabled()
            ) {
                hideIcons()
                return
            }
        }

        val currentUser = currentUser
        // For an anchor, mic and mute are shown only when isUserOnStage returns true for
        // currentUser. A null or false result hides both.
        if (ResponseChecker.isAnchor(currentUser)) {
            val isOnStage = isUserOnStage(currentUser)
            if (isOnStage == true) {
                val isCaptureMode = RoomFeatureUtils.isCaptureMode(
                    dataChannel.get(LiveModeChannel::class.java) as LiveMode?
                )
                if (isCaptureMode) {
                    ViewUtils.setGone(micIcon)
                } else {
                    ViewUtils.setVisible(micIcon)
                }
                ViewUtils.setVisible(muteIcon)
            } else {
                ViewUtils.setGone(micIcon)
                ViewUtils.setGone(muteIcon)
            }
            // The gift icon is shown with the same icon attribute in both the anchor and
            // non-anchor branches.
            ViewUtils2.setVisibility(giftIcon, 0)
            giftIcon.setIconAttr(R.attr.dv3)
            updateShowIcon()
            updateZoomEntrance()
            refreshGuestState()
        } else {
            // A non-anchor gets the icon updates only when guest interaction is enabled. Otherwise
            // only the gift icon and the zoom entrance are refreshed.
            hideIcons()
            ViewUtils.setVisible(giftIcon)
            giftIcon.setIconAttr(R.attr.dv3)
            updateZoomEntrance()
            val interactService = ServiceLocator12.getService(IInteractService::class.java)
            if (interactService.isGuestEnabled()) {
                updateShowIcon()
                refreshGuestState()
            }
        }
    }

    /**
     * Acts only when the event's interact id matches the current guest's id.
     */
    fun onMuteStateChanged(au: MuteStateEvent) {
        if (hasGuest()) {
            val currentGuest = findGuestInfo(guestUser)
            if (au.interactId == currentGuest?.mInteractIdStr) {
                guestLevel = getGuestRank(currentGuest)

                val interactId = currentGuest!!.mInteractIdStr
                val tag = au.state
                // The mute icon is styled as restricted when the guest is blocked or invited. The
                // event's state takes the place of the holder lookup for the invite check.
                val x = interactId != null && (
                    isGuestBlocked(interactId) ||
                        isGuestInvited(tag, interactId)
                    )

                val icon = muteIcon
                ResponseChecker.updateGuest(
                    icon,
                    guestLevel,
                    this@MultiGuestGiftLeaf.context,
                    x,
                    false
                )
            }
        }
    }

    /**
     * Falls back to ZOOM_DISABLED when the zoom service, the guest info or its interact id is
     * missing.
     */
    fun updateZoomIcon() {
        val view = enlargeIcon
        val zoomService = zoomService
        var zoomState = ZoomState2.ZOOM_DISABLED

        if (zoomService != null) {
            val currentGuest = findGuestInfo(guestUser)
            if (currentGuest != null) {
                val interactId = currentGuest.mInteractIdStr
                if (interactId != null) {
                    zoomState = zoomService.getZoomState(interactId)
                }
            }
        }

        val chatRoomContext = context
        // The two colours are handed to ResponseChecker.updateZoom together with the state, which
        // styles the enlarge icon.
        val color = DimenUtils.getColor(R.color.a4n)
        val altColor = DimenUtils.getColor(R.color.bh)
        ResponseChecker.updateZoom(
            view,
            zoomState,
            chatRoomContext,
            color,
            altColor,
            false
        )
    }

    /**
     * shouldDismiss and dialog go to the result listener. dismissCallback runs right after the
     * zoom request is issued, whatever result the listener gets later.
     */
    fun startZoom(
        interactId: String,
        dialog: LiveDialog?,
        shouldDismiss: Boolean
    ) {
        val logger = LogTagHolder2.logger()
        val pairAction_zoom = kotlin.Pair("action", "zoom")
        val pairStep_entrance = kotlin.Pair("step", "entrance")
        val map = MapUtils5.mapOfPairs(pairAction_zoom, pairStep_entrance)

        // Logs the entrance step under logTag before the request is sent.
        logger.log(logTag, map)

        zoomService?.zoomTo(
            interactId,
            ZoomResultListener(
                this@MultiGuestGiftLeaf,
                shouldDismiss,
                dialog
            ),
            true,
            false,
            true,
            true,
            ZoomSource.FROM_MULTI_GUEST_GIFT_LEAF,
            null
        )

        dismissCallback.run()
    }

    /**
     * Dispatches on view identity. Most branches do nothing while ResponseChecker.isLocked is
     * true.
     */
    fun onClick(v: View) {
        if (v == ownerView) {
            if (!ResponseChecker.isLocked()) {
                val guestUser = guestUser
                if (isUserOnStage(guestUser) == true) {
                    ResponseChecker.isAnchorWithFlag(this.guestUser.id)
                }
                CoroutineLauncher7.launchAction(
                    guestUser, null, null, null, null, null, 124
                )
            }
        } else if (v == settingsIcon) {
            if (ResponseChecker.isLocked()) return
            openUserProfile()
        } else if (v == userAvatarView) {
            if (ResponseChecker.isLocked()) return
            openUserProfile()
        } else if (v == muteIcon) {
            val interactService = ServiceLocator12.getService(IInteractService::class.java)
            val room = currentRoom
            // A restricted room shows the same toast as a blocked or invited guest and stops
            // before any mute op is sent.
            if (interactService.isRoomRestricted(room?.id?.toString())) {
                ToastUtils.show(R.string.owt)
                return
            }
            val guestInfo = findGuestInfo(guestUser)
            if (guestInfo != null) {
                val interactIdStr = guestInfo.mInteractIdStr
                if (interactIdStr != null && (isGuestBlocked(interactIdStr) || isGuestInvited(null, interactIdStr))) {
                    ToastUtils.show(R.string.owt)
                    return
                }
            }
            if (!ResponseChecker.isLocked()) {
                val level = guestLevel
                // With the multi-guest panel enabled, the op is broadcast globally as an anchor
                // op. Otherwise it is put on the local channel as a moderator op. The boolean is
                // false here for the mute icon and true for the mic icon.
                if (MultiGuestPanelHelper.isMultiGuestPanelEnabled()) {
                    DataChannelGlobal.globalChannel.broadcast(
                        AnchorMuteGuestOp::class.java,
                        AnchorMuteGuestParam(level, guestUser, false)
                    )
                    return
                }
                dataChannel.put(
                    ModeratorMuteGuestOp::class.java,
                    ModeratorMuteGuestParam(level, guestUser, false)
                )
            }
        } else if (v == micIcon) {
            if (!ResponseChecker.isLocked()) {
                // The mic uses guestState, whereas the mute icon uses guestLevel.
                val state = guestState
                if (MultiGuestPanelHelper.isMultiGuestPanelEnabled()) {
                    DataChannelGlobal.globalChannel.broadcast(
                        AnchorMuteGuestOp::class.java,
                        AnchorMuteGuestParam(state, guestUser, true)
                    )
                    return
                }
                dataChannel.put(
                    ModeratorMuteGuestOp::class.java,
                    ModeratorMuteGuestParam(state, guestUser, true)
                )
            }
        } else if (v == settingsIcon2) {
            if (!ResponseChecker.isLocked()) {
                // checkAction gates the fetch in the same way as openUserProfile.
                if (ResponseChecker.checkAction("openSetting", context, guestStateHolder)) {
                    val user = guestUser
                    val map = HashMap<String, String>()
                    map["target_uid"] = user.idStr
                    map["sec_target_uid"] = user.secUid
                    map["packed_level"] = "2"
                    map["current_room_id"] = currentRoom?.id.toString()
                    map["request_from"] = "live_push_settings"
                    // The anchor id falls back to "0" when the room has no owner, and so does the
                    // owner's secUid.
                    val anchorId = if (currentRoom?.owner != null) {
                        currentRoom?.owner?.id.toString()
                    } else {
                        "0"
                    }
                    map["anchor_id"] = anchorId
                    map["sec_anchor_id"] = currentRoom?.owner?.secUid ?: "0"
                    // The fetch is added to disposables so that onUnRegister cancels it if it is
                    // still running.
                    disposables.add(
                        UserService.getInstance().user().fetchPushSettings("multiGuest_GiftLeaf", map)
                            .compose(SchedulerTransformer())
                            .subscribe(AfS159S0100000_6(this, 347), OnRegisterFailureConsumer.INSTANCE)
                    )
                }
            }
        } else if (v == giftIcon) {
            if (!ResponseChecker.isLocked()) {
                val message = ResUtils.getString(R.string.npi, DisplayNameUtils.getName(guestUser))
                // The confirmation dialog can only be closed with its buttons: the positive button
                // runs the listener built with this leaf, and the negative button just dismisses.
                if (this::guestUser.isInitialized) {
                    val activity = ActivityUtils4.getActivity(context, true)
                    val builder = LiveDialogBuilder(activity)
                    builder.cancelable = false
                    builder.cancelOnTouchOutside = false
                    builder.title = message
                    builder.setMessage(R.string.npj)
                    builder.setPositiveButton(R.string.pex, AcS484S0100000_13(this, 62))
                    builder.setNegativeButton(R.string.pep, DialogDismissListener.INSTANCE)
                    ViewUtils2.showDialog(builder.build())
                    val guestList = getGuestList()
                    if (guestList != null) {
                        // Logs the removal prompt with the guest's interact id and with a tag from
                        // whichever manager matches the current user's role, or null when that
                        // manager is missing.
                        val linkId = UserNameFormatter.findInteractIdByUserId(guestList, guestUser.id)
                        val user = guestUser
                        val guestTag: String? = if (ResponseChecker.isAnchor(currentUser)) {
                            val anchorHolder =
                                LiveServiceLocator.instance.getService("MULTI_GUEST_V3_ANCHOR_USER_MANAGER")
                            if (anchorHolder !is AnchorUserManagerHolder) {
                                null
                            } else {
                                (anchorHolder as GuestUserManager).getGuestTag(user.id)
                            }
                        } else {
                            val moderatorHolder =
                                LiveServiceLocator.instance.getService("MULTI_GUEST_V3_MODERATOR_USER_MANAGER")
                            if (moderatorHolder !is LinkRoomHolder) {
                                null
                            } else {
                                (moderatorHolder as GuestUserManager).getGuestTag(user.id)
                            }
                        }
                        GuestRemoveLogger.log(guestUser.id, "anchor", "gift_panel", guestTag, linkId)
                    }
                }
            }
        } else if (v == enlargeIcon) {
            // The enlarge flow runs its gates in order: lock, viewer limit without exemption,
            // guest info, interact id and zoom service present, draw-function conflict, click
            // report, zoom disabled, live show, a confirm dialog when another guest is zoomed, and
            // finally a direct zoom.
            if (ResponseChecker.isLocked()) return

            if (ViewerLimitHelper.isInViewerLimit(dataChannel) && !ViewerLimitHelper.isExempt(dataChannel)) {
                LiveLogger.log("MultiGuestGiftLeaf", "[onZoomClick] isInViewerLimit")
                ToastUtils.show(R.string.q0a)
                return
            }
            val guestInfo = findGuestInfo(guestUser) ?: return
            val interactIdStr = guestInfo.mInteractIdStr ?: return
            val zoomService = zoomService ?: return

            // A draw function that is active while the panel is enabled blocks zooming, except
            // when the guest's state is CAN_ZOOM_TO_MIN. In that case the tap still goes on
            // through the later checks.
            if (ServiceLocator12.getService(IRoomFunctionService::class.java).isDrawFunctionActive(dataChannel) &&
                MultiGuestPanelHelper.isMultiGuestPanelEnabled() &&
                zoomService.getZoomState(interactIdStr) != ZoomState2.CAN_ZOOM_TO_MIN
            ) {
                ToastUtils.show(R.string.nof)
                val conflictLog = LiveLogs.event("livesdk_draw_function_conflict_toast_show")
                conflictLog.withChannel(dataChannel)
                conflictLog.put("guest_connection_icon", "click_position")
                conflictLog.put(MultiGuestModeratorUtils.isModerator(), "is_multi_guest_moderator")
                conflictLog.put("guest_connection_enlarge_screen", "function_type")
                conflictLog.send()
                return
            }
            LogTagHolder2.logger().log(
                logTag,
                MapUtils5.mapOfPairs(Pair("action", "onZoomClick"), Pair("step", "entrance"))
            )
            // Clicks are reported only for guests who are not the anchor, and the report carries
            // the current getZoomState value.
            if (!ResponseChecker.isAnchorWithFlag(guestUser.id)) {
                val ownerId = getOwnerIdString()
                val guestId = guestUser.id.toString()
                GuestScreenReporter.report(getZoomState(), ownerId, guestId, "click", "guest", null)
            }
            if (zoomService.getZoomState(interactIdStr) == ZoomState2.ZOOM_DISABLED) {
                LogTagHolder2.logger().log(
                    logTag,
                    MapUtils5.mapOfPairs(Pair("action", "onZoomClick"), Pair("step", "zoomDisabled"))
                )
                ToastUtils.show(ResUtils.getString(R.string.p_4, DisplayNameUtils.getName(guestUser)))
                return
            }
            if (MultiGuestLiveShowConfigSetting.INSTANCE.isOpenLiveShow()) {
                val liveShowService = LiveShowHelper.getLiveShowService()
                if (liveShowService != null && liveShowService.isInLiveShow()) {
                    LogTagHolder2.logger().log(
                        logTag,
                        MapUtils5.mapOfPairs(Pair("action", "onZoomClick"), Pair("step", "zoomDisabled"))
                    )
                    ToastUtils.show(R.string.p9d)
                    return
                }
            }
            // Another guest is already zoomed: ask before switching
            if (zoomService.isAnyGuestZoomed() &&
                zoomService.getZoomTargetId() != interactIdStr &&
                !ZoomSwitchSetting.isEnabled()
            ) {
                LogTagHolder2.logger().log(
                    logTag,
                    MapUtils5.mapOfPairs(Pair("action", "onZoomClick"), Pair("step", "showDialog"))
                )
                // An empty id is used when no target is set, so the lookup finds nobody and the
                // dialog shows a name built from a null user.
                val zoomedId = zoomService.getZoomTargetId() ?: ""
                val guestList = getGuestList()
                val zoomedInfo = guestList?.findByInteractId(zoomedId)
                val builder = LiveDialogBuilder(context)
                builder.title = ResUtils.getString(R.string.p_8, DisplayNameUtils.getName(guestUser))
                builder.setMessage(
                    ResUtils.getString(
                        R.string.p_7,
                        DisplayNameUtils.getName(zoomedInfo?.mUser),
                        DisplayNameUtils.getName(guestUser)
                    )
                )
                builder.setNegativeButton(R.string.p_6, AcS171S0000000_13(1))
                // The positive button gets the target interact id and this leaf, and the negative
                // button just dismisses.
                builder.setPositiveButton(R.string.p_5, AcS99S1100000_13(interactIdStr, this, 1))
                ViewUtils2.showDialog(builder.build())
                return
            }
            LogTagHolder2.logger().log(
                logTag,
                MapUtils5.mapOfPairs(Pair("action", "onZoomClick"), Pair("step", "directZoom"))
            )
            // A guest in the CAN_ZOOM_TO_MIN state is zoomed with shouldDismiss true.
            startZoom(
                interactIdStr,
                null,
                zoomService.getZoomState(interactIdStr) == ZoomState2.CAN_ZOOM_TO_MIN
            )
        } else if (v == zoomIcon) {
            if (ResponseChecker.isLocked()) return

            // The countdown ability is called only when an ability manager exists, and the result
            // is passed to ViewUtils.consume whether or not it is null.
            val abilityManager = AbilityManagerHelper.getAbilityManager()
            var result: Boolean? = null
            if (abilityManager != null) {
                result = abilityManager.callAbility(
                    "count_down_single",
                    AwS540S0100000_13(this, 940),
                    null
                )
            }
            ViewUtils.consume(result)
        }
    }

    companion object {
        @JvmStatic
        fun getOwnerIdString(): String {
            val roomChannel = DataChannelGlobal.globalChannel
            val room = roomChannel.get(RoomKey::class.java) as Room?
            return room?.owner?.id.toString()
        }
    }
}
