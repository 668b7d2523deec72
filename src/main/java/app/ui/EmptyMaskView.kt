/*
 * Draws the placeholder for an empty window slot in the co-host video grid and turns a tap on it
 * into the request that fits the viewer's role. On attach it inflates the anchor or guest layout,
 * looks up its child views, installs the tap handler, finds the theme, guidance, apply-guide and
 * invite abilities, and subscribes to data-channel events and theme properties. Outside callers
 * drive the visible state through the guide, guidance, background and follow-button methods, and
 * those methods read the views found on attach, so they do nothing until the view is attached. The
 * view owns a LifecycleRegistry that is STARTED on attach and DESTROYED on detach. Detach also
 * drops channel observers and runs the callbacks registered through setListener.
 */
package app.ui

import android.animation.Animator
import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

import com.bytedance.android.live.base.model.ImageModel
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.live.liveinteract.api.IsViewerLimitedStatusChannel
import com.bytedance.android.live.liveinteract.multiguestv3.main.anchor.guidence.IGuidenceAbility
import com.bytedance.android.live.liveinteract.multiguestv3.main.anchor.model.AnchorOpenListDialogWithPositionEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.audience.guide.IApplyGuideAbility
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.MultiGuestAndAudienceRoleChannel
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.OpenMultiGuestModeratorsManageDialogEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.GuestApplyEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.guestinvite.IGuestInviteAbility
import com.bytedance.android.live.liveinteract.multiguestv3.main.mask.WindowMaskAssem
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.IThemeAbility
import com.bytedance.android.live.room.MultiLiveUIChangeEvent
import com.bytedance.android.livesdk.comp.api.linkcore.model.currentUserIsAnchor
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.livesetting.other.LiveImageLoaderModuleSetting
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.tiktok.lite.R

import kotlin.jvm.functions.Function0

import app.ui.clickwrap.ClickListenerWrapper

import app.ui.click3.TrackingClickListener

class EmptyMaskView(
    private var window: CohostVideoView,
    private val dataChannel: DataChannel?,
    assem: WindowMaskAssem,
    context: Context,
) :
    FrameLayout(context), GuestInviteGuideView, CoHostItemClickListener, LifecycleOwner {

    /**
     * NONE is 0. It serves as the "no resource" id passed to setBackgroundResource, and NONE.inv()
     * (which is -1) is the position used when no real one exists.
     */
    companion object {
        const val NONE = 0

        /**
         * Turns a 0..1 fraction into a 0..255 alpha: 0.9f gives (229.5).toInt() = 229, and 0.2f
         * gives 51. If no drawable exists for the id, it returns null and no alpha is set.
         */
        @JvmStatic
        fun getDrawableWithAlpha(f: Float, i: Int): Drawable? {
            val drawableResource = getDrawableResource(i)
            drawableResource?.alpha = (f * 255).toInt()
            return drawableResource
        }
    }

    /**
     * The viewer-limit observation in onAttachedToWindow is bound to this assem owner instead of
     * the view's own registry, so it follows the assem's lifecycle.
     */
    val lifecycleOwner: LifecycleOwner = assem

    private var anchorEmptyLayout: ViewGroup? = null
    private var guestEmptyLayout: ViewGroup? = null
    /**
     * Root of the inflated empty layout. It is kept across detach and reattach so the layout is
     * inflated only once.
     */
    private var emptyLayout: ViewGroup? = null
    private var emptyTitleView: LiveTextView? = null
    private var emptyIcon: LiveIconView? = null
    private var guestEmptyRoot: ViewGroup? = null
    private var guestEmptyExtra: View? = null
    private var guestInviteView: View? = null
    private var guestContainer: ViewGroup? = null
    private var guestInviteAnimView: View? = null
    private var guestInviteController: FlowLayoutHelper? = null
    private var guidenceStub: ViewStub? = null
    private var emptyViewStub: ViewStub? = null
    private var emptyStubView: View? = null
    private var themeAbility: IThemeAbility? = null
    private var anchorGroup: ViewGroup? = null
    private var anchorAvatarView: AvatarView? = null
    private var guestAvatarOne: AvatarView? = null
    private var guestAvatarThree: AvatarView? = null
    private var guestAvatarTwo: AvatarView? = null
    private var guestGroup: ViewGroup? = null
    /**
     * Stops loadAvatars from loading again for the same guidance. setGuidenceInfo resets it, and a
     * null avatar also leaves it false.
     */
    private var isAvatarLoaded = false
    /**
     * True when the current guidance carries a suggestedImage list. setupAnchorPanel then shows
     * the guest avatar group instead of the anchor avatar and footer.
     */
    private var isGuidenceShown = false
    private var guidenceInfo: GuidenceInfo? = null
    private var applyGuideBackground: ImageView? = null
    private var applyGuideAbility: IApplyGuideAbility? = null
    private var applyGuideHighlight: ImageView? = null
    /**
     * Set by setApplyGuideUI. onSingleTap uses it to choose tracking labels, to decide whether to
     * dismiss the guide, and as onlyAnchorReceive.
     */
    private var isApplying = false
    /**
     * True only while an invite-guide animator was created and started. A tap reads it for the log
     * label and then clears it.
     */
    private var isGuestInviteShown = false
    private var guestInviteAbility: IGuestInviteAbility? = null
    private var guidenceAbility: IGuidenceAbility? = null
    /**
     * Single animator shared by the invite guide and the apply guide. Each setter cancels the
     * previous one before starting its own, so at most one runs.
     */
    private var guideAnimator: Animator? = null
    private var anchorFooter: View? = null
    private var guidenceLayoutView: View? = null

    /**
     * Resets the avatar flag so the avatars for a new guidance, or the next one after a clear, can
     * load again.
     */
    private fun setGuidenceInfo(guidenceInfo: GuidenceInfo?) {
        this.guidenceInfo = guidenceInfo
        this.isAvatarLoaded = false
    }

    /**
     * Built on first use. The same listener instance is passed to every avatar and suggested-image
     * load.
     */
    private val avatarImageLoadListener: AvatarImageLoadListener by lazyNone {
        AvatarImageLoadListener(this)
    }

    /**
     * Filled by setListener and run once, then cleared, in onDetachedFromWindow.
     */
    private val detachCallbacks: MutableList<Function0<Unit>> = ArrayList()

    /**
     * Owner passed as `this` to the channel and theme observers. Moving it to DESTROYED on detach
     * ends those subscriptions along with removeObserver.
     */
    private val _lifecycleRegistry = LifecycleRegistry(this)

    /**
     * Rounded 12dp background whose color comes from a theme attribute chosen by the corner flag.
     * The theme color observer recolors it, and updateBackground uses it when round backgrounds
     * and the flag are both on.
     */
    private val normalBgLazy = LazyFactory2.create {
        GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = dpToPx(12.0f)
            val attrId =
                if (FeatureFlags45.isAllLayoutCornerOptEnabled()) R.attr.eok else R.attr.c2
            setColor(ThemeAttributeResolver.getColor(attrId, context))
        }
    }

    private val normalBgDrawable: GradientDrawable
        get() = normalBgLazy.value

    /**
     * These getters report the slot as empty. There is no user, link-mic id or mute state, only
     * the geometry and the window it stands in.
     */
    override fun getH(): Int = height

    override fun getLogicPos(): Int? = window.position

    override fun getUiPos(): Int? = window.zOrder

    /**
     * Reports the parent's left edge, or -1 when the parent is missing or is not a ViewGroup.
     * getPosY follows the same rule.
     */
    override fun getPosX(): Int = (parent as? ViewGroup)?.left ?: -1

    override fun getPosY(): Int = (parent as? ViewGroup)?.top ?: -1

    override fun getW(): Int = width

    override fun getWindow(): CohostVideoView = window

    override fun getVideoMute(): Boolean? = null

    override fun isEmpty(): Boolean = true

    override fun getLinkMicId(): String? = null

    override fun getUid(): Long? = null

    override fun getAudioMute(): Boolean? = null

    override fun getLifecycle(): Lifecycle = _lifecycleRegistry

    fun getMDataChannel(): DataChannel? = dataChannel

    /**
     * Resolves the seat position sent with tap events. In server-position mode it reads the
     * layout's position identities at index window.zOrder and parses the value, so identities
     * ["3","5"] with zOrder 1 give 5. A missing list, an out-of-range index or a non-numeric value
     * all give -1. Otherwise a float layout gives -1, a video-enabled window gives
     * window.position, and any other window gives window.zOrder.
     */
    private fun getPos(): Int {
        val isAnchor = dataChannel?.isAnchor()
        if (UiPosHelper.useServerPos(isTrue(isAnchor))) {
            val sb = StringBuilder()
            sb.append("window.uiPos() = ").append(window.zOrder)
            sb.append(", ui_pos: ")
            sb.append(LiveInteractServices.getMultiGuestV3Service().getLinkLayoutInfo()?.getPositionIdentities())
            Logger.info("EmptyMask", sb.toString())
            return LiveInteractServices.getMultiGuestV3Service().getLinkLayoutInfo()?.getPositionIdentities()
                ?.getOrNull(window.zOrder)?.value?.toIntOrNull()
                ?: EmptyMaskView.NONE.inv()
        } else {
            val roomInfo = getRoomInfo(LiveInteractServices.getMultiGuestV3Service())
            if (roomInfo?.currentLayout?.isFloatType() == true) {
                return EmptyMaskView.NONE.inv()
            } else if (window.isVideoEnabled) {
                return window.position
            } else {
                return window.zOrder
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The view is moved to STARTED directly, so the observers registered below with `this` as
        // owner become active at once.
        _lifecycleRegistry.currentState = Lifecycle.State.STARTED
        // With a layout id of 0 no host context is fetched, nothing is inflated, and emptyLayout
        // stays null, which skips the whole view setup block below.
        val hostContext =
            if (emptyViewLayoutId != 0) HostPageUtil.getHostContextOrTop(context, true) else null
        // The layout is inflated without attaching, then added explicitly so emptyLayout holds the
        // inflated root. A later attach reuses the layout inflated before.
        val tgtView = emptyLayout ?: if (hostContext != null) ViewUtils.inflate(
            ViewUtils.getLayoutInflater(hostContext),
            emptyViewLayoutId,
            this,
            false
        ) else null
        emptyLayout = tgtView as? ViewGroup
        val group = emptyLayout
        if (group != null) {
            // The parent check stops a reattach from adding a layout that is still a child of this
            // view, which addView would reject.
            if (group.parent == null) addView(group)
            // The tap handler is built in layers: onSingleTap, an optional wrapper when the switch
            // is on, then a tracking listener. It is set on this whole view, not only on the inner
            // layout.
            val listener = View.OnClickListener { onSingleTap() }
            val wrappedListener = if (ClickWrapSwitch.enabled) ClickListenerWrapper(listener) else listener
            val trackingListener = TrackingClickListener(wrappedListener)
            if (ListenerInjectMode.current.isOffline()) {
                ViewListenerInjector.instance.injectViewListener(this)
            }
            setOnClickListener(trackingListener)
            anchorEmptyLayout = emptyLayout?.findViewById(R.id.gpd)
            emptyIcon = emptyLayout?.findViewById(R.id.goo)
            emptyTitleView = emptyLayout?.findViewById(R.id.gor)
            emptyLayout?.setBackgroundColor(ThemeAttributeResolver.getColor(R.attr.ehy, context))
            // Both stubs are searched from this view, so they are found anywhere in the inflated
            // subtree. They stay null once inflated, because the stub leaves the hierarchy.
            guidenceStub = findViewById(R.id.j0p)
            emptyViewStub = findViewById(R.id.ae9)
            // Guest views are looked up only for non-anchors. For anchors guestContainer stays
            // null, and setupAnchorPanelWrapper then returns without doing anything.
            if (!currentUserIsAnchor()) {
                intViewForGuest()
            }

            // The first condition already covers canEnableMultiGuestUi, so any user who passes
            // either check goes to refreshFollowButton. Only users who pass neither get
            // enableEmptyView.
            if (MultiGuestPermissionSettingUtil.canRequestWithFlags() || MultiGuestPermissionSettingUtil.canEnableMultiGuestUi()) {
                refreshFollowButton(true)
            } else if (MultiGuestPermissionSettingUtil.canEnableMultiGuestUi()) {
                refreshFollowButton(true)
            } else {
                enableEmptyView(true)
            }
            // The viewer-limit state is applied last and overrides the result above. The anchor
            // gets the dimmed style, and a guest gets the follow-button refresh without the show
            // report.
            if (ViewerLimitChecker.isInViewerLimit(dataChannel)) {
                if (dataChannel?.isAnchor() == true) {
                    applyDimmedStyle()
                } else {
                    refreshFollowButton(false)
                }
            }

            // Every multi-live UI change repaints the guidance or empty state. The observer is
            // removed on detach through removeObserver(this).
            dataChannel?.observeEvent(
                MultiLiveUIChangeEvent::class.java,
                this
            ) {
                updateEmptyViewUi()
            }
            // A limited value of null or false shows the button with a show report. Only true
            // hides the report.
            dataChannel?.observe(
                lifecycleOwner,
                IsViewerLimitedStatusChannel::class.java
            ) { limited ->
                refreshFollowButton(limited != true)
            }
            // The state is painted once right away so any guidance set before attach is shown
            // without waiting for an event.
            updateEmptyViewUi()
        }

        // Each ability is looked up through the channel's ability key. It stays null when the
        // channel, the key or the ability is missing, and every later use is null-safe.
        themeAbility = dataChannel?.get(ChannelAbilityKey::class.java)?.let {
            AbilityLocator.findAbility(it, IThemeAbility::class.java, null)
        }

        // Anchors get only the guidance ability. Everyone else gets the apply-guide and
        // guest-invite abilities, so each set is null for the other role.
        if (currentUserIsAnchor()) {
            guidenceAbility =
                dataChannel?.get(ChannelAbilityKey::class.java)?.let {
                    AbilityLocator.findAbility(it, IGuidenceAbility::class.java, null)
                }
        } else {
            applyGuideAbility =
                dataChannel?.get(ChannelAbilityKey::class.java)?.let {
                    AbilityLocator.findAbility(it, IApplyGuideAbility::class.java, null)
                }
            guestInviteAbility =
                dataChannel?.get(ChannelAbilityKey::class.java)?.let {
                    AbilityLocator.findAbility(it, IGuestInviteAbility::class.java, null)
                }
        }

        // A theme color repaints both the inflated layout and the rounded drawable, so a later
        // updateBackground uses the themed color. Reading normalBgDrawable here creates it if it
        // does not exist yet.
        themeAbility?.themeViewModel?.observeProperty(
            EmptyMaskBackgroundColorPropertyA,
            null,
            this
        ) { color ->
            if (color != null) {
                emptyLayout?.setBackgroundColor(color)
                normalBgDrawable.setColor(color)
            }
        }

        // The theme's plus-icon resource is shown at 90% alpha, the same value enableEmptyView
        // uses.
        themeAbility?.themeViewModel?.observeProperty(
            EmptyMaskPlusIconResIdPropertyA,
            null,
            this
        ) { res ->
            if (res != null) {
                getDrawableWithAlpha(0.9f, res)?.let { emptyIcon?.setImageDrawable(it) }
            }
        }

        dataChannel?.observeEvent(
            MultiGuestAndAudienceRoleChannel::class.java,
            this
        ) {
            updateEmptyRequestText()
        }

        // With the corner flag on, the icon is resized to a 20dp square and the title is moved 3dp
        // down. This runs on every attach.
        if (FeatureFlags45.isAllLayoutCornerOptEnabled()) {
            emptyIcon?.setIconAttr(R.attr.e42)
            val leftLayoutParams = emptyIcon?.layoutParams
            leftLayoutParams?.width = dpToPx(20.0f).toInt()
            leftLayoutParams?.height = dpToPx(20.0f).toInt()
            emptyIcon?.let { ViewUtils.setIconLayoutParams(it, leftLayoutParams) }

            val rightLayoutParams = emptyTitleView?.layoutParams as? ViewGroup.MarginLayoutParams
            rightLayoutParams?.topMargin = dpToPx(3.0f).toInt()
            emptyTitleView?.let { ViewUtils.setTextLayoutParams(it, rightLayoutParams) }
        }
    }

    fun onSingleTap() {
        // Inside the viewer limit the tap does nothing and is not logged as a click.
        if (ViewerLimitChecker.isInViewerLimit(dataChannel)) {
            LinkMicALogger.d("EmptyMask", "[onSingleTap] isInViewerLimit", null, null)
            return
        }
        // The anchor's tap opens the applicant list dialog at this slot's position.
        if (dataChannel?.isAnchor() == true) {
            val pos = getPos()
            window.zOrder

            ClickTrackEvent("anchorLiveHome", "emptyBtn").send()

            ProviderHelper.getProvider()
                .setEnterSource("multi_guest_anchor_manage_page", "empty_mask")
            dataChannel?.put(
                AnchorOpenListDialogWithPositionEvent::class.java,
                AnchorOpenEvent(
                    pos
                )
            )
        } else {
            // Moderators who are not the anchor open the moderators-manage dialog. The dialog
            // receives the position and whether the apply guide was showing, and that guide is
            // dismissed first.
            if (AnchorRoleHelper.isModerator()) {
                val pos = getPos()
                GuestInviteTracker.enterFrom = if (!isApplying) "plus_button" else "panel_plus_guide"
                EventReporter.reportApplyClick(
                    GuestInviteTracker.enterFrom,
                    dataChannel?.get(RoomChannel::class.java)?.owner?.followInfo?.followStatus ?: 0L,
                    ServiceLocator.getService(IInteractService::class.java).getLinkMicState(),
                    EventReporter.getRoleName(LinkSessionHolder.getInstance().sessionType),
                    dataChannel,
                    "liveHome",
                    if (isApplying) "emptyApplyGuide" else "emptyBtn"
                )
                val updateTiming = EmptyMaskAction.EMPTY_MASK_DIRECTLY
                if (isApplying) {
                    applyGuideAbility?.viewModel?.dismissGuide()
                }
                dataChannel?.put(
                    OpenMultiGuestModeratorsManageDialogEvent::class.java,
                    OpenModeratorsManageDialogInfo(updateTiming, pos, isApplying)
                )
            } else {
                val pos = getPos()
                window.zOrder
                ProviderHelper.getProvider()
                    .setEnterSource("multi_guest_apply_page", "empty_mask")
                val effectVoiceEffectType = EffectSelectionHolder.getInstance().effectType
                // When the effect type equals 2 or the room source equals 5, the tap goes to the
                // invite panel instead of posting an apply request.
                if ((effectVoiceEffectType != null && effectVoiceEffectType.toInt() == 2) || getRoomSource(
                        LiveInteractServices.getMultiGuestV3Service()
                    ) == 5
                ) {
                    // The label records whether the invite guide was visible at tap time. That
                    // guide's state is reset to no invitation before the panel opens.
                    val enterUpdateLogMethod = if (isGuestInviteShown) {
                        guestInviteAbility?.viewModel?.setState(GuestInviteState.CURRENT_NO_INVITATION)
                        "empty_spot_guide"
                    } else {
                        "empty_spot"
                    }
                    isGuestInviteShown = false
                    // Even on this path the panel opens only when the apply-preview gate is
                    // enabled.
                    if (ApplyPreviewGate.isEnabled() && !AnchorRoleHelper.isModerator()) {
                        guestInviteAbility?.viewModel?.openInvitePanel(
                            null,
                            enterUpdateLogMethod
                        )
                    }
                } else {
                    GuestInviteTracker.enterFrom = if (!isApplying) "plus_button" else "panel_plus_guide"
                    EventReporter.reportApplyClick(
                        GuestInviteTracker.enterFrom,
                        dataChannel?.get(RoomChannel::class.java)?.owner?.followInfo?.followStatus ?: 0L,
                        ServiceLocator
                            .getService(IInteractService::class.java).getLinkMicState(),
                        EventReporter.getRoleName(LinkSessionHolder.getInstance().sessionType),
                        dataChannel,
                        "liveHome",
                        if (isApplying) "emptyApplyGuide" else "emptyBtn"
                    )
                    // Apply requests are posted with source 7. When the apply guide was showing,
                    // the request goes only to the anchor, and the guide is dismissed before the
                    // event is put.
                    val guestApplyParams = GuestApplyParams(
                        pos,
                        applyFrom = 7,
                        onlyAnchorReceive = isApplying
                    )
                    if (isApplying) {
                        applyGuideAbility?.viewModel?.dismissGuide()
                    }
                    dataChannel?.put(
                        GuestApplyEvent::class.java,
                        guestApplyParams
                    )
                }
            }
        }
        // Every tap that got past the viewer-limit check ends here, whatever branch it took.
        EventLogger.logClick(null)
    }

    override fun setListener(function0: Function0<Unit>) {
        // Callbacks are only stored here. They run at the next detach and are then dropped.
        detachCallbacks.add(function0)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The registry moves to DESTROYED only if it reached at least CREATED and is not already
        // DESTROYED. A view that never attached is left as it was.
        if (_lifecycleRegistry.currentState.isAtLeast(Lifecycle.State.CREATED) && _lifecycleRegistry.currentState != Lifecycle.State.DESTROYED) {
            _lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
        }

        // Observers for the channel events registered with `this` are removed. The viewer-limit
        // observer bound to the assem owner is not affected by this call.
        dataChannel?.removeObserver(this)
        // The callbacks run in the order they were added. The list is then cleared so none runs
        // twice across reattach cycles.
        detachCallbacks.forEach { it.invoke() }
        detachCallbacks.clear()
    }

    /**
     * Collects the guest container and its children that setupAnchorPanelWrapper toggles, then
     * sets the request text for the current role.
     */
    private fun intViewForGuest() {
        guestEmptyLayout = findViewById<ViewGroup>(R.id.lsk)
        guestContainer = emptyLayout?.findViewById<ViewGroup>(R.id.hs3)
        guestEmptyRoot = guestContainer?.findViewById<ViewGroup>(R.id.lsk)
        guestEmptyExtra = guestContainer?.findViewById<View>(R.id.lsl)

        Logger.info("emptyMask#intViewForGuest", "intViewForGuest")
        updateEmptyRequestText()
    }

    /**
     * Read on each attach, so the layout follows the channel's anchor flag at that moment.
     */
    private val emptyViewLayoutId: Int
        get() = if (dataChannel?.isAnchor() == true) anchorEmptyLayoutId else guestEmptyLayoutId

    private val anchorEmptyLayoutId: Int
        get() = R.layout.hc0

    private val guestEmptyLayoutId: Int
        get() = R.layout.hc4

    private val drawableId: Int
        get() = if (FeatureFlags45.isAllLayoutCornerOptEnabled()) R.drawable.ewv else R.drawable.ewu

    /**
     * Shows the guest root, paints the default icon at 20% alpha (alpha 51) with no background,
     * and switches the title to a dim text color.
     */
    fun applyDimmedStyle() {
        setupAnchorPanelWrapper(guestEmptyRoot, null)
        emptyLayout?.let {
            emptyIcon?.let { view ->
                getDrawableWithAlpha(0.2f, drawableId)?.apply {
                    view.setBackgroundResource(EmptyMaskView.NONE)
                    view.setImageDrawable(this)
                }
            }
            emptyTitleView?.setTextColor(
                ThemeAttributeResolver.getColor(
                    R.attr.c74,
                    getContext()
                )
            )
        }
    }

    /**
     * Does nothing inside the viewer limit. The follow button is refreshed only when canRequest is
     * true and the guest root was GONE before this call.
     */
    fun enableEmptyView(canRequest: Boolean) {
        if (ViewerLimitChecker.isInViewerLimit(dataChannel)) {
            LinkMicALogger.d("EmptyMask", "[enableEmptyView] isInViewerLimit", null, null)
            return
        }
        setupAnchorPanelWrapper(guestEmptyRoot) {
            if (canRequest) {
                refreshFollowButton(true)
            }
        }
        emptyLayout?.let {
            emptyIcon?.let { view ->
                view.setBackgroundResource(0)
                // The theme's plus icon at 90% alpha is used when the theme provides one.
                // Otherwise the flag-chosen default icon is used at full alpha.
                val integer =
                    themeAbility?.themeViewModel?.state?.emptyMaskPlusIconResId
                val drawableWithAlpha =
                    if (integer == null) {
                        null
                    } else {
                        getDrawableWithAlpha(0.9f, integer)
                    }
                if (drawableWithAlpha != null) {
                    view.setImageDrawable(drawableWithAlpha)
                } else {
                    getDrawableWithAlpha(1.0f, drawableId)?.let { view.setImageDrawable(it) }
                }
            }
            emptyTitleView?.let { title ->
                title.setTextColor(ThemeAttributeResolver.getColor(R.attr.c76, title.context))
            }
        }
    }

    /**
     * The new window is used by getPos, the position getters and updateBackground from then on.
     */
    fun setWindow(window2: CohostVideoView) {
        window = window2
    }

    override fun setGuestInviteGuideUI(inviteImages: List<ImageModel>?) {
        // Any running guide is cancelled and the flag is cleared first. An empty list, or a user
        // not linked as a guest, ends with no guide shown.
        isGuestInviteShown = false
        guideAnimator?.cancel()
        guideAnimator = null
        val z = isInLinkMicAsGuest() && inviteImages != null && inviteImages.isNotEmpty()
        if (z) {
            // The invite stub is inflated once and the inflated view is reused. The flow-layout
            // helper, however, is rebuilt and refilled on every call.
            if (guestInviteView == null) {
                guestInviteView =
                    emptyLayout?.findViewById<ViewStub>(R.id.ivq)?.inflate()
            }
            guestInviteView?.let { view2 ->
                guestInviteAnimView = view2.findViewById(R.id.dkk)
                guestInviteController = FlowLayoutHelper(
                    view2.findViewById(R.id.hnb),
                    FlowLayoutConfig()
                )
                inviteImages?.let { guestInviteController?.setImages(it) }
                guestInviteAbility?.viewModel?.let {
                    val value: GuideAnimationBuilder? = it.guideAnimation.value
                    if (value != null) {
                        val createGuideAnimator = value.createGuideAnimator(
                            guestInviteAnimView,
                            emptyIcon,
                            emptyTitleView,
                        )
                        // The invite flag is set only when the ability's animation builder exists
                        // and produced an animator.
                        if (createGuideAnimator != null) {
                            isGuestInviteShown = true
                            createGuideAnimator.start()
                            guideAnimator = createGuideAnimator
                        }
                    }
                }

            }
        }
    }

    override fun showGuidenceStyle(guidenceInfo: GuidenceInfo) {
        Logger.info(
            "live_guidence",
            "${this::class.java.simpleName}_showGuidenceStyle user:${guidenceInfo.user?.idStr}"
        )
        // Resets the avatar flag before repainting so the new guidance user's avatars load.
        setGuidenceInfo(guidenceInfo)
        updateEmptyViewUi()
    }

    override fun clearGuidenceStyle() {
        // Clearing guidance makes updateEmptyViewUi show the plain empty layout and hide the
        // anchor group again.
        setGuidenceInfo(null)
        updateEmptyViewUi()
    }

    override fun createEmptyMaskAnimator(params: EmptyMaskAnimParams): EmptyMaskAnimator? {
        // The second stub is inflated on first use. The animator is returned only when the role's
        // original layout and that inflated view both exist, and null is returned otherwise.
        if (emptyStubView == null) {
            emptyStubView = emptyViewStub?.inflate()
        }
        val originEmptyLayoutView = getOriginEmptyLayoutView()
        val stubView = emptyStubView
        return if (originEmptyLayoutView != null && stubView != null) {
            EmptyMaskAnimator(this, params, originEmptyLayoutView, stubView)
        } else {
            null
        }
    }

    /**
     * Runs only for anchors, on every updateEmptyViewUi call that has a guidance user. It looks up
     * the panel views and reattaches their click listeners each time.
     */
    private fun setupAnchorPanel(guidenceLayout: View?) {
        if (!currentUserIsAnchor()) {
            return
        }

        anchorGroup = guidenceLayout?.findViewById(R.id.j0m)
        anchorAvatarView = guidenceLayout?.findViewById(R.id.p1i)
        anchorFooter = guidenceLayout?.findViewById(R.id.j0o)
        // Records a "show" action each time the panel is set up.
        ApplierCountHolder.logAction("show")

        guestGroup = guidenceLayout?.findViewById(R.id.w1w)
        guestAvatarOne = guidenceLayout?.findViewById(R.id.w1t)
        guestAvatarTwo = guidenceLayout?.findViewById(R.id.w1u)
        guestAvatarThree = guidenceLayout?.findViewById(R.id.w1v)

        guidenceLayout?.findViewById<TextView>(R.id.w1x)
            ?.setText(getStringResource(R.string.xmo))

        // Tapping the guest group opens the applicant list at this slot's position, unless the
        // viewer limit blocks it.
        guestGroup?.let {
            ViewUtils.setGroupClickListener(
                it,
                View.OnClickListener {
                    if (ViewerLimitChecker.isInViewerLimit(dataChannel)) {
                        LinkMicALogger.d("EmptyMask", "[viewBtnInt] isInViewerLimit", null, null)
                    } else {
                        ApplierCountHolder.logAction("applicant")
                        dataChannel?.put(
                            AnchorOpenListDialogWithPositionEvent::class.java,
                            AnchorOpenEvent(getPos())
                        )
                    }
                }
            )
        }
        // The values 0 and 8 are VISIBLE and GONE. With suggested images the guest group shows and
        // the anchor avatar and footer hide, and the reverse happens otherwise.
        if (isGuidenceShown) {
            guestGroup?.let { ViewUtils.setGroupVisibility(0, it) }
            anchorAvatarView?.let { ViewUtils.setAvatarVisibility(it, 8) }
            anchorFooter?.let { ViewUtils.setViewVisibility(8, it) }
        } else {
            guestGroup?.let { ViewUtils.setGroupVisibility(8, it) }
            anchorAvatarView?.let { ViewUtils.setAvatarVisibility(it, 0) }
            anchorFooter?.let { ViewUtils.setViewVisibility(0, it) }
        }
        // The avatar is bound using the guidance user's id and the size of the window container's
        // layout params.
        ResponseChecker.bindAvatar(
            guidenceInfo?.user?.id,
            dataChannel,
            getWindow().getContainer().layoutParams.width,
            getWindow().getContainer().layoutParams.height,
            anchorAvatarView,
            false
        )
        // The avatar and the footer both accept the invite with the same "enter" log. Both are
        // blocked by the viewer limit.
        anchorAvatarView?.let {
            ViewUtils.setAvatarClickListener(
                it,
                View.OnClickListener {
                    if (ViewerLimitChecker.isInViewerLimit(dataChannel)) {
                        LinkMicALogger.d("EmptyMask", "[viewBtnInt] isInViewerLimit", null, null)
                    } else {
                        ApplierCountHolder.logAction("enter")
                        guidenceAbility?.acceptInvite()
                    }
                }
            )
        }
        anchorFooter?.let {
            ViewUtils.setViewClickListener(
                View.OnClickListener {
                    if (ViewerLimitChecker.isInViewerLimit(dataChannel)) {
                        LinkMicALogger.d("EmptyMask", "[viewBtnInt] isInViewerLimit", null, null)
                    } else {
                        ApplierCountHolder.logAction("enter")
                        guidenceAbility?.acceptInvite()
                    }
                },
                it
            )
        }
    }

    /**
     * Loads either the three suggested guest images or the single user avatar. A non-null list
     * selects the first mode.
     */
    private fun loadAvatars(avatar: ImageModel?, suggestedImage: List<ImageModel>?) {
        if (suggestedImage != null) {
            // Loading is skipped when it already happened for this guidance or when the target is
            // not visible. A later updateEmptyViewUi call retries.
            if (isAvatarLoaded
                || !isVisible(
                    guestGroup
                )
            ) {
                return
            }
            isAvatarLoaded = true
            // Only lists with at least three images load anything, and only indexes 0 to 2 are
            // used. A shorter list still sets the flag, so it is not tried again until
            // setGuidenceInfo resets it.
            if (suggestedImage.size >= 3) {
                val first = ImageLoader2.getInstance().load(ListProtector.get(suggestedImage, 0))
                first.placeholderResId = R.drawable.el6
                first.progressive = true
                first.listener = avatarImageLoadListener
                first.into(guestAvatarOne)
                val second = ImageLoader2.getInstance().load(ListProtector.get(suggestedImage, 1))
                second.placeholderResId = R.drawable.el6
                second.progressive = true
                second.listener = avatarImageLoadListener
                second.into(guestAvatarTwo)
                val third = ImageLoader2.getInstance().load(ListProtector.get(suggestedImage, 2))
                third.placeholderResId = R.drawable.el6
                third.progressive = true
                third.listener = avatarImageLoadListener
                third.into(guestAvatarThree)
            }
        } else {
            anchorAvatarView?.let {
                if (isAvatarLoaded || !isVisible(it)) {
                    return
                }
                isAvatarLoaded = true
                // A null avatar still starts a load, which shows the placeholder, but the flag
                // stays false so a later call can load the real image.
                if (avatar == null) {
                    isAvatarLoaded = false
                }
                // Both loaders request the avatar view's current width and height and report to
                // the shared listener.
                if (!LiveImageLoaderModuleSetting.useImageModule()) {
                    ImageLoader.loadAvatar(
                        it,
                        avatar,
                        it.width,
                        it.height,
                        R.drawable.el6,
                        avatarImageLoadListener
                    )
                } else {
                    val request = ImageLoader2.getInstance().load(avatar)
                    request.placeholderResId = R.drawable.el6
                    request.width = it.width
                    request.height = it.height
                    request.progressive = true
                    request.listener = avatarImageLoadListener
                    request.into(it)
                }
            }
        }
    }

    /**
     * Chooses the layout the empty-mask animator starts from, by role.
     */
    private fun getOriginEmptyLayoutView(): View? {
        if (currentUserIsAnchor()) {
            return anchorEmptyLayout
        }
        return guestEmptyLayout
    }

    override fun setApplyGuideUI(show: Boolean, isApply: Boolean) {
        Logger.info("ApplyLinkMicHandler", "setApplyGuideUI show:$show isApply:$isApply")
        // isApplying is recorded even when show is false, and the previous guide animator is
        // always cancelled.
        this.isApplying = isApply
        guideAnimator?.cancel()
        guideAnimator = null
        if (show) {
            if (isApply) {
                // Each stub is inflated only once. The results are kept, and a missing or
                // non-ImageView result leaves the field null.
                if (applyGuideHighlight == null) {
                    val view = emptyLayout?.findViewById<View>(R.id.go3)
                    applyGuideHighlight = if (view is ViewStub) view.inflate() as? ImageView else null
                }
                if (applyGuideBackground == null) {
                    val view2 = emptyLayout?.findViewById<View>(R.id.gne)
                    applyGuideBackground = if (view2 is ViewStub) view2.inflate() as? ImageView else null
                }

                applyGuideHighlight?.let {
                    ViewUtils.setImageVisibility(0, it)
                    // The highlight is sized to the icon's current measured size, and to 0 when
                    // there is no icon.
                    it.layoutParams?.apply {
                        this.width = emptyIcon?.width ?: 0
                        this.height = emptyIcon?.height ?: 0
                    }
                }
                applyGuideBackground?.let { ViewUtils.setImageVisibility(0, it) }
                // The highlight animator runs only when the ability returns guide data and the
                // data builds an animator.
                applyGuideAbility?.viewModel?.getGuideData()?.let { data ->
                    data.createHighlightAnimator(applyGuideHighlight, emptyIcon, emptyTitleView, false, applyGuideBackground)?.apply {
                        this.start()
                        guideAnimator = this
                    }
                }
            } else {
                // A guide that is not an apply guide gets the plain icon-and-title animation,
                // without the highlight views.
                applyGuideAbility?.viewModel?.getGuideData()?.let { data ->
                    data.createNormalAnimator(emptyIcon, emptyTitleView)?.apply {
                        this.start()
                        guideAnimator = this
                    }
                }
            }
        } else {
            // Hiding only makes the highlight views GONE. The animator was already cancelled
            // above.
            applyGuideHighlight?.let { ViewUtils.setImageVisibility(8, it) }
            applyGuideBackground?.let { ViewUtils.setImageVisibility(8, it) }
        }
    }

    /**
     * Makes [view] visible inside the guest container and hides every other child;
     * [function] runs when [view] was gone before.
     */
    fun setupAnchorPanelWrapper(view: View?, function: Function0<Unit>?) {
        // Returns at once when guestContainer is null, which happens for anchors and before
        // attach.
        val group = guestContainer ?: return
        for (index in 0 until group.childCount) {
            val child = group.getChildAt(index)
            if (child != view) {
                // Only VISIBLE siblings are hidden. An INVISIBLE target is neither shown nor does
                // it trigger the callback.
                if (child.visibility == 0) {
                    ViewHider.hide(child)
                }
                continue
            }
            if (child.visibility == 8) {
                VisibilityUtils.setVisibility(0, child)
                function?.invoke()
            }
        }
    }

    /**
     * A non-null drawable goes on this view, and the inner layout gets the rounded drawable, a
     * resource drawable or nothing. With null, the window container and this view are cleared and
     * the inner layout gets one of two fallback drawables.
     */
    fun updateBackground(drawable: Drawable?) {
        if (drawable != null) {
            setBackground(drawable)
            if (LinkMicViewHelper.useRoundBackground()) {
                emptyLayout?.setBackground(
                    if (FeatureFlags45.isAllLayoutCornerOptEnabled()) {
                        normalBgDrawable
                    } else {
                        getDrawableResource(R.drawable.f5k)
                    }
                )
            } else {
                emptyLayout?.setBackground(null)
            }
        } else {
            window.getContainer().setBackground(null)
            setBackground(null)
            if (LinkMicViewHelper.useRoundBackground()) {
                emptyLayout?.setBackground(getDrawableResource(R.drawable.f5j))
            } else {
                emptyLayout?.setBackground(getDrawableResource(R.drawable.f5l))
            }
        }
    }

    fun updateEmptyRequestText() {
        Logger.trace("emptyMask#updateEmptyRequestText")
        // With the preview gate off, the title keeps whatever text the layout already has.
        if (!ApplyPreviewGate.isEnabled()) {
            return
        }
        val role = dataChannel?.get(MultiGuestAndAudienceRoleChannel::class.java)
        if (role == UserRole.GUEST) {
            emptyTitleView?.setText(getStringResource(R.string.o_4))
        } else {
            emptyTitleView?.setText(getStringResource(R.string.piu))
        }
    }

    fun updateEmptyViewUi() {
        Logger.info("live_guidence", "updateEmptyViewUi uid:${guidenceInfo?.user?.idStr}")
        // A guidance user switches the slot to the anchor guidance panel. Without one, the plain
        // anchor empty layout is shown again.
        if (guidenceInfo?.user != null) {
            try {
                isGuidenceShown = guidenceInfo?.suggestedImage != null
                // A ViewStub can be inflated only once, so the inflated view is kept and reused
                // on later calls.
                if (guidenceLayoutView == null) {
                    guidenceLayoutView = guidenceStub?.inflate()
                }
                setupAnchorPanel(guidenceLayoutView)
            } catch (th: Throwable) {
                guidenceStub?.let { VisibilityUtils.setVisibility(0, it) }
            }
            anchorEmptyLayout?.let { ViewHider.hide(it) }
            anchorGroup?.let { VisibilityUtils.setVisibility(0, it) }
            // The avatar source follows the same rule as isGuidenceShown: suggested images when
            // present, otherwise the user's thumbnail.
            guidenceInfo?.let { guidenceInfo ->
                if (guidenceInfo.suggestedImage != null) {
                    loadAvatars(null, guidenceInfo.suggestedImage)
                } else {
                    loadAvatars(guidenceInfo.user?.avatarThumb, null)
                }
            }
        } else {
            anchorEmptyLayout?.let { VisibilityUtils.setVisibility(0, it) }
            anchorGroup?.let { ViewHider.hide(it) }
        }
    }

    fun refreshFollowButton(visible: Boolean) {
        // The guest root is always re-shown. The show report, which uses follow status 0 when the
        // owner is unknown, is sent only when visible is true.
        setupAnchorPanelWrapper(guestEmptyRoot, null)
        if (visible) {
            ScopeLinker.reportShow(
                dataChannel?.get(RoomChannel::class.java)?.owner?.followInfo?.followStatus ?: 0L,
                dataChannel,
                "plus_button",
                true
            )
        }
    }
}
