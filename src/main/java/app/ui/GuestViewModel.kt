/*
 * Drives an empty seat tile in a multi-guest live layout, switching it between a plain empty mask,
 * a plus-button style, an anchor guidance card with one or three avatars, and an inflated apply
 * capsule. onAttachedToWindow caches the child views and picks the first style from permission and
 * viewer-limit checks. It then subscribes to data-channel events and theme properties and binds
 * the delegate. Guidance state is kept in guidanceInfo, which this class sets through
 * setGuidenceInfo; updateEmptyViewUi then recomputes visibility and avatar loading.
 * onDetachedFromWindow detaches the delegate and runs the callbacks collected through setListener.
 */
package app.ui

import Y.ACListenerS132S0100000_13
import Y.ARunnableS98S0100000_13

import android.animation.Animator
import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub

import com.bytedance.android.live.base.model.ImageModel
import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.live.liveinteract.api.IsViewerLimitedStatusChannel
import com.bytedance.android.live.liveinteract.multiguestv3.main.audience.guide.IApplyGuideAbility
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.MultiGuestAndAudienceRoleChannel
import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.guestinvite.IGuestInviteAbility
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.common.setting.MultiGuestLayoutLayerAddPaneSizeTechSetting
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.IThemeAbility
import com.bytedance.android.live.room.MultiLiveUIChangeEvent
import com.bytedance.android.livesdk.comp.api.linkcore.model.currentUserIsAnchor
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicFixCapsuleGuideRepeatSetting
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.MultiGuestGuidanceViewStubBugFixSettings
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.MultiGuestGuidenceBugFixEnabledSettings
import com.bytedance.android.livesdk.livesetting.other.LiveImageLoaderModuleSetting
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector
import com.ss.android.ugc.tiktok.lite.R

import kotlin.Pair
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.AwS372S0200000_13
import kotlin.jvm.internal.AwS441S0200000_13
import kotlin.jvm.internal.AwS540S0100000_13
import kotlin.jvm.internal.AwS575S0100000_13

/**
 * Reports its element type as NO_GUEST. The data channel given to the constructor goes to the base
 * class and is also what getDataChannel returns.
 */
class GuestViewModel(context: Context, spotView: MultiGuestSpotView, private val channel: DataChannel) : LayoutBizViewElement(context, channel, spotView), LinkStateListener3 {
    /**
     * Cached child views start null and are filled once in onAttachedToWindow. Later attaches
     * reuse them because each lookup is guarded by a null check.
     */
    var anchorEmptyGroup: ViewGroup? = null
    /**
     * Looked up only when the current user is not the anchor, so it stays null for the anchor.
     */
    var audienceEmptyGroup: ViewGroup? = null
    var containerView: ViewGroup? = null
    var titleTextView: ScalableTextView2? = null
    var emptyIconView: LiveIconView? = null
    var guidanceStub: ViewStub? = null
    /**
     * Holds the view from guidanceStub once inflated, so the stub-fix path can reuse it after the
     * stub has left its parent.
     */
    var guidanceView: View? = null
    var guestApplyStub: ViewStub? = null
    /**
     * Inflated lazily by createRequest; updateEmptyViewUi treats it as a visible apply capsule
     * only when its tag is an ApplyInfo.
     */
    var guestApplyView: View? = null
    var themeAbility: IThemeAbility? = null
    var guidanceInfo: GuidenceInfo? = null
    var guidanceRootGroup: ViewGroup? = null
    var guidanceImageView: AvatarView6? = null
    var guidanceContentGroup: ViewGroup? = null
    var guestAvatarOne: AvatarView6? = null
    var guestAvatarTwo: AvatarView6? = null
    var guestAvatarThree: AvatarView6? = null
    var guidanceTextView: ScalableTextView2? = null
    /**
     * True when the guidance carries a suggestedImage list. It selects the three-avatar content
     * group instead of the single avatar and action view.
     */
    var isInviteGuidance: Boolean = false
    var guidanceActionView: View? = null
    var guidanceFooterView: View? = null
    /**
     * Guards bindAvatarImages so each guidance loads its images at most once. setGuidenceInfo
     * clears it so a new guidance loads again.
     */
    var avatarsLoaded: Boolean = false
    var applyGuideAbility: IApplyGuideAbility? = null
    /**
     * Cancelled and cleared before each new apply or invite guide, so two guide animations never
     * overlap.
     */
    var guideAnimator: Animator? = null
    /**
     * Records the isApply flag of the last showApplyGuideUi call.
     */
    var isApplying: Boolean = false
    var isInviteFlow: Boolean = false
    var guestInviteAbility: IGuestInviteAbility? = null

    /**
     * Each holder wraps a factory and is read through the typed getters below, which cast the
     * holder's value on every access.
     */
    private val viewModelHolder = FeatureSwitch9.toDeferred(AwS540S0100000_13(this, 902))

    private val clickListenerHolder = FeatureSwitch9.toDeferred(AwS540S0100000_13(this, 891))

    private val backgroundColorSubscriberHolder = FeatureSwitch9.toDeferred(AwS540S0100000_13(this, 884))

    private val iconSubscriberHolder = FeatureSwitch9.toDeferred(AwS540S0100000_13(this, 892))

    private val roleChangeObserverHolder = FeatureSwitch9.toDeferred(AwS540S0100000_13(this, 900))

    private val avatarImageLoadListenerHolder = LazyFactory2.create(AwS540S0100000_13(this, 880))

    /**
     * Filled by setListener and drained on detach, so each registered callback runs once per
     * detach.
     */
    private val detachCallbacks = arrayListOf<Function0<Unit>>()

    private val normalBgDrawableHolder = LazyFactory2.create(AwS540S0100000_13(this, 898))

    private val viewModel: GuestViewDelegate
        get() = viewModelHolder.value as GuestViewDelegate

    private val clickListener: View.OnClickListener
        get() = clickListenerHolder.value as View.OnClickListener

    private val backgroundColorSubscriber: Function1<Int, Unit>
        get() = backgroundColorSubscriberHolder.value as Function1<Int, Unit>

    private val iconSubscriber: Function1<Int, Unit>
        get() = iconSubscriberHolder.value as Function1<Int, Unit>

    private val roleChangeObserver: Function1<LinkRole, Unit>
        get() = roleChangeObserverHolder.value as Function1<LinkRole, Unit>

    private val avatarImageLoadListener: ImageLoadListener18
        get() = avatarImageLoadListenerHolder.value as ImageLoadListener18

    private val normalBgDrawable: GradientDrawable
        get() = normalBgDrawableHolder.value as GradientDrawable

    override fun getElementType(): ElementType3 = ElementType3.NO_GUEST

    /**
     * The layout resource comes from the delegate, not from this class.
     */
    override fun getLayoutId(): Int? = viewModel.getLayoutId()

    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Views are located first because every later step here (request text, empty styles, theme
        // bindings) reads these fields.
        if (containerView == null) {
            containerView = findViewById<ViewGroup>(R.id.efv)
        }
        // The container background is reset from the theme attribute on every attach, even when
        // the views are already cached.
        containerView?.setBackgroundColor(ThemeAttributeResolver.resolveThemeColor(R.attr.ehy, getContext()))
        if (anchorEmptyGroup == null) {
            anchorEmptyGroup = containerView?.findViewById<ViewGroup>(R.id.gpd)
        }
        if (emptyIconView == null) {
            emptyIconView = containerView?.findViewById<LiveIconView>(R.id.goo)
        }
        if (titleTextView == null) {
            titleTextView = containerView?.findViewById<ScalableTextView2>(R.id.gor)
        }
        if (guidanceStub == null) {
            // The anchor gets a separate guidance stub only when the add-pane size setting and the
            // grid panel are both enabled; otherwise the default stub is used.
            guidanceStub = if (currentUserIsAnchor() && MultiGuestLayoutLayerAddPaneSizeTechSetting.isEnable() && LinkMicPanelHelper.isGridPanelEnabled(true)) {
                containerView?.findViewById<ViewStub>(R.id.j0q)
            } else {
                containerView?.findViewById<ViewStub>(R.id.j0p)
            }
        }
        if (guestApplyStub == null) {
            guestApplyStub = containerView?.findViewById<ViewStub>(R.id.ae9)
        }
        // Only non-anchors get the audience group and the request text, because those views belong
        // to the audience empty state.
        if (!currentUserIsAnchor()) {
            audienceEmptyGroup = containerView?.findViewById<ViewGroup>(R.id.lsk)
            updateEmptyRequestText()
        }
        if (!MultiGuestPermissionSettingUtil.canRequestWithFlags(false, false, 3) && !MultiGuestPermissionSettingUtil.canEnableMultiGuestUi()) {
            if (MultiGuestPermissionSettingUtil.canEnableMultiGuestUi()) {
                showPlusButtonEmpty(true)
            } else {
                enableEmptyView(true)
            }
        } else {
            showPlusButtonEmpty(true)
        }
        // The viewer-limit check runs after the permission branch, so its style overrides it. The
        // anchor gets the mask style, and others get the plus button without the follow report.
        if (ViewerLimitChecker.isLimited(dataChannel)) {
            if (LiveUtilsKt.isAnchor(dataChannel)) {
                showEmptyMaskStyle()
            } else {
                showPlusButtonEmpty(false)
            }
        }
        dataChannel.XF2(this, MultiLiveUIChangeEvent::class.java, AwS575S0100000_13(this, 1006))
        dataChannel.XF2(this, IsViewerLimitedStatusChannel::class.java, AwS575S0100000_13(this, 1008))
        // UI is refreshed before the delegate is bound and before the theme and role subscriptions
        // are added.
        updateEmptyViewUi()
        viewModel.bindHost(this)
        // Clicks on the whole element go through a 1500 ms throttle before reaching clickListener.
        LiveUtilsKt.setThrottledClick(1500L, this, AwS372S0200000_13(clickListener, this, 84))
        themeAbility = (dataChannel.cd0(ChannelAbilityKey::class.java) as SearchTreeEntry?)?.let {
            ScopeLinker.findAbility(it, IThemeAbility::class.java, null)
        }
        // Apply-guide and invite abilities are looked up only for non-anchors and stay null for
        // the anchor.
        if (!currentUserIsAnchor()) {
            applyGuideAbility = (dataChannel.cd0(ChannelAbilityKey::class.java) as SearchTreeEntry?)?.let {
                ScopeLinker.findAbility(it, IApplyGuideAbility::class.java, null)
            }
            guestInviteAbility = (dataChannel.cd0(ChannelAbilityKey::class.java) as SearchTreeEntry?)?.let {
                ScopeLinker.findAbility(it, IGuestInviteAbility::class.java, null)
            }
        }
        // Theme properties push the mask background color and the plus icon resource into the two
        // subscribers whenever they change.
        themeAbility?.themeViewModel?.bindProperty(EmptyMaskBackgroundColorPropertyC.INSTANCE, null, this, backgroundColorSubscriber)
        themeAbility?.themeViewModel?.bindProperty(EmptyMaskPlusIconResIdPropertyC.INSTANCE, null, this, iconSubscriber)
        dataChannel.YF2(MultiGuestAndAudienceRoleChannel::class.java, this, roleChangeObserver)
    }

    public override fun onDetachedFromWindow() {
        // The delegate is detached before the callbacks run and before the base class finishes
        // detaching.
        viewModel.onDetach()
        dataChannel.VF2(this)
        detachCallbacks.forEach { it.invoke() }
        // Clearing the list keeps a later detach from running the same callbacks again.
        detachCallbacks.clear()
        super.onDetachedFromWindow()
    }

    /**
     * Does nothing but log while the viewer is limited. It shows the audience group, hides the
     * mask avatar, and tints the icon and title with the theme color.
     */
    fun enableEmptyView(bubbleAnimation: Boolean) {
        if (!ViewerLimitChecker.isLimited(dataChannel)) {
            val root = containerView
            if (root != null) {
                val group = audienceEmptyGroup
                // The group is made visible only if it was not already visible (0 is
                // View.VISIBLE). The bubble runnable is posted only on that transition, so
                // repeated calls do not replay it.
                if (group != null && group.visibility != 0) {
                    ViewUtils5.setGroupVisibility(0, group)
                    if (bubbleAnimation) {
                        AnimationCleaner.postRunnable(ARunnableS98S0100000_13(this, 336))
                    }
                }
                val maskView = root.findViewById<AvatarView6>(R.id.lsl)
                if (maskView != null) {
                    ViewUtils5.setAvatarVisibility(maskView, View.GONE)
                }
                val color = ThemeAttributeResolver.resolveThemeColor(R.attr.c76, getContext())
                val liveIconView = emptyIconView
                if (liveIconView != null) {
                    liveIconView.setColorFilter(color)
                }
                val scalableTextView2 = titleTextView
                scalableTextView2?.setTextColor(color)
                return
            }
            return
        }
        LayoutLogger.logDebug(realTag, "[enableEmptyView] isInViewerLimit")
    }

    /**
     * Same layout changes as enableEmptyView, but it runs even under a viewer limit, posts no
     * bubble animation, and tints with a different theme attribute.
     */
    fun showEmptyMaskStyle() {
        val root = containerView
        if (root != null) {
            val group = audienceEmptyGroup
            if (group != null && group.visibility != 0) {
                ViewUtils5.setGroupVisibility(0, group)
            }
            val maskView = root.findViewById<AvatarView6>(R.id.lsl)
            if (maskView != null) {
                ViewUtils5.setAvatarVisibility(maskView, View.GONE)
            }
            val color = ThemeAttributeResolver.resolveThemeColor(R.attr.c74, getContext())
            val liveIconView = emptyIconView
            liveIconView?.setColorFilter(color)
            val scalableTextView = titleTextView
            scalableTextView?.setTextColor(color)
        }
    }

    /**
     * With logging enabled, the normal drawable is applied to both the element and the container
     * regardless of the argument.
     */
    fun updateContainerBackground(bgDrawable: Drawable?) {
        LayoutLogger.logDebug("NoGuestBizViewElement", "updateContainerBackground bgDrawable=$bgDrawable")
        val linkSession = ServiceLocator7.getMultiGuestV3Service().getLinkSession()
        val linkRoomState: CoHostDelegate? = linkSession?.getLinkRoomState()
        if (LayoutLogger.isLogEnabled()) {
            setBackground(normalBgDrawable)
            containerView?.setBackground(normalBgDrawable)
            return
        }
        // With a background drawable, the element shows it, and the container is cleared unless
        // the link state is a DarkThemeConfig with layout disabled. In that case the container
        // gets its own drawable.
        if (bgDrawable != null) {
            setBackground(bgDrawable)
            if (linkRoomState is DarkThemeConfig) {
                val darkThemeConfig = (linkRoomState as DarkThemeConfig)
                if (!darkThemeConfig.isLayoutEnabled) {
                    containerView?.setBackground(DisplayUtils3.getDrawableResource(R.drawable.f5k))
                    return
                }
            }
            containerView?.setBackground(null)
        } else {
            setBackground(null as Drawable?)
            if (AllLayoutCornerOptCheck.isAllLayoutCornerOptEnabled()) {
                containerView?.setBackground(DrawableUtils2.getDrawable(getContext(), R.drawable.f5i))
                return
            }
            if (linkRoomState is DarkThemeConfig) {
                val darkThemeConfig = (linkRoomState as DarkThemeConfig)
                if (!darkThemeConfig.isLayoutEnabled) {
                    containerView?.setBackground(DisplayUtils3.getDrawableResource(R.drawable.f5j))
                    return
                }
            }
            containerView?.setBackground(DisplayUtils3.getDrawableResource(R.drawable.f5l))
        }
    }

    /**
     * The text changes only when the preview gate is on. A GUEST role read from the role channel
     * gets one string, and every other role or a null value gets the other.
     */
    fun updateEmptyRequestText() {
        LayoutLogger.logDebug(realTag, "emptyMask#updateEmptyRequestText")
        if (ApplyPreviewGate.isEnabled()) {
            if (dataChannel.cd0(MultiGuestAndAudienceRoleChannel::class.java) == LinkRole.GUEST) {
                titleTextView?.text = DisplayUtils3.getStringResource(R.string.o_4)
            } else {
                titleTextView?.text = DisplayUtils3.getStringResource(R.string.piu)
            }
        }
    }

    /**
     * Picks the empty-state group for the current role; createRequest attaches the apply capsule
     * to it.
     */
    private fun getOriginEmptyLayoutView(): View? {
        if (currentUserIsAnchor()) {
            return anchorEmptyGroup
        } else {
            return audienceEmptyGroup
        }
    }

    /**
     * Re-derives the guidance card from guidanceInfo and the apply capsule. Callers set
     * guidanceInfo first and then call this.
     */
    fun updateEmptyViewUi() {
        LayoutLogger.logDebug(realTag, "updateEmptyViewUi uid:" + guidanceInfo?.user?.idStr)
        // set when the apply capsule is already showing, so the guidance is not shown again
        var applyShown = false
        // With the repeat-fix setting, a visible apply capsule tagged with ApplyInfo suppresses
        // the guidance card below. A seat-icon event is reported if guidance had a user.
        if (LinkMicFixCapsuleGuideRepeatSetting.enable()) {
            val apply = guestApplyView

            if (apply != null && apply.visibility == 0) {
                if (guestApplyView?.getTag() is ApplyInfo) {
                    applyShown = true
                    val info = guidanceInfo
                    if (info != null && info.user != null) {
                        GuestSeatEventReporter.reportSeatIconReceive(
                            if (info.suggestedImage != null) "0" else info.user?.idStr,
                            "anchor_invite_guest",
                            "guest_apply_anchor"
                        )
                    }
                }
            }
        }

        val currentInfo = guidanceInfo
        // Without guidance, without a guidance user, or with the capsule already shown, the plain
        // anchor empty group is shown and the guidance root is hidden.
        if (currentInfo == null || currentInfo.user == null || applyShown) {
            anchorEmptyGroup?.let { ViewVisibility4.setVisibility(View.VISIBLE, it) }
            guidanceRootGroup?.let { ViewHider.hide(it) }
            return
        }
        // With this setting, the invite flag is recomputed here, before binding, so the visibility
        // block further down uses current data.
        if (MultiGuestGuidenceBugFixEnabledSettings.isEnable()) {
            isInviteGuidance = guidanceInfo?.suggestedImage != null
        }
        // A ViewStub can be inflated only while it still has a parent. This path inflates once and
        // then rebinds the cached guidanceView on later calls.
        if (MultiGuestGuidanceViewStubBugFixSettings.isEnable()) {
            if (guidanceStub?.parent != null) {
                guidanceView = guidanceStub?.inflate()
            }
            bindGuidanceView(guidanceView)
        } else {
            // Without the stub fix, the stub is inflated on every call. If inflation throws,
            // binding is skipped and the stub itself is made visible.
            try {
                bindGuidanceView(guidanceStub?.inflate())
            } catch (e: Throwable) {
                guidanceStub?.let { ViewVisibility4.setVisibility(View.VISIBLE, it) }
            }
        }
        if (MultiGuestGuidenceBugFixEnabledSettings.isEnable()) {
            if (isInviteGuidance) {
                guidanceContentGroup?.let { ViewUtils5.setGroupVisibility(View.VISIBLE, it) }
                guidanceImageView?.let { ViewUtils5.setAvatarVisibility(it, View.GONE) }
                guidanceActionView?.let { ViewUtils5.setViewVisibility(View.GONE, it) }
            } else {
                guidanceContentGroup?.let { ViewUtils5.setGroupVisibility(View.GONE, it) }
                guidanceImageView?.let { ViewUtils5.setAvatarVisibility(it, View.VISIBLE) }
                guidanceActionView?.let { ViewUtils5.setViewVisibility(View.VISIBLE, it) }
            }
        }
        anchorEmptyGroup?.let { ViewHider.hide(it) }
        guidanceRootGroup?.let { ViewVisibility4.setVisibility(View.VISIBLE, it) }
        // Suggested images go to the three-avatar path; otherwise the user's avatar thumb goes to
        // the single-avatar path.
        if (guidanceInfo != null) {
            if (guidanceInfo?.suggestedImage != null) {
                bindAvatarImages(null, guidanceInfo?.suggestedImage)
            } else {
                bindAvatarImages(guidanceInfo?.user?.avatarThumb, null)
            }
        } else {
            bindAvatarImages(null, null)
        }
        if (guestApplyView != null && guestApplyView?.visibility == 0 && guestApplyView?.getTag() is ApplyInfo) {
            GuestSeatEventReporter.reportSeatIconReceive(
                if (guidanceInfo?.suggestedImage != null) "0" else guidanceInfo?.user?.idStr,
                "anchor_invite_guest",
                "guest_apply_anchor"
            )
        }
    }

    /**
     * Binds only for the anchor. With the stub fix enabled, a null view is skipped; with it
     * disabled, a null view sets every guidance field to null.
     */
    private fun bindGuidanceView(view: View?) {
        if (!MultiGuestGuidanceViewStubBugFixSettings.isEnable() || view != null) {
            if (currentUserIsAnchor()) {
                guidanceRootGroup = view?.findViewById<ViewGroup>(R.id.j0m)
                guidanceImageView = view?.findViewById<AvatarView6>(R.id.p1i)
                guidanceActionView = view?.findViewById<View>(R.id.j0o)
                guidanceFooterView = view?.findViewById<View>(R.id.ivr)
                InviteClickEvent.report("show")
                guidanceContentGroup = view?.findViewById<ViewGroup>(R.id.w1w)
                guestAvatarOne = view?.findViewById<AvatarView6>(R.id.w1t)
                guestAvatarTwo = view?.findViewById<AvatarView6>(R.id.w1u)
                guestAvatarThree = view?.findViewById<AvatarView6>(R.id.w1v)
                guidanceTextView = view?.findViewById<ScalableTextView2>(R.id.w1x)
                // Grid panel sizing. Each avatar is square and the row of three is centred. The
                // avatar's measured width is used once it has been laid out.
                if (LinkMicPanelHelper.isGridPanelEnabled(currentUserIsAnchor())) {
                    val layoutParams = guestAvatarOne?.getLayoutParams()
                    val marginLayoutParams: ViewGroup.MarginLayoutParams? = if (layoutParams is ViewGroup.MarginLayoutParams) layoutParams else null
                    // falls back to a share of the window width before the avatar has been measured
                    var imageWidth = guestAvatarOne?.measuredWidth ?: 0
                    if (imageWidth == 0) {
                        // Example: a window 700 wide with an unmeasured avatar gives imageWidth
                        // 199, three avatars take 597, and if ViewHider.dp(3) is 9 the start
                        // margin is (103 + 18) / 2 = 60.
                        imageWidth = (getWindow_2().width * 0.2857f).toInt()
                    }
                    val offsetDx = ((getWindow_2().width - (imageWidth * 3)) + ViewHider.dp(3) * 2) / 2
                    if (marginLayoutParams != null) {
                        marginLayoutParams.setMarginStart(offsetDx)
                    }
                    guestAvatarOne?.let { ViewUtils5.setMarginLayoutParams(it, marginLayoutParams) }
                    setViewSize(imageWidth, imageWidth, guestAvatarOne)
                    setViewSize(imageWidth, imageWidth, guestAvatarTwo)
                    setViewSize(imageWidth, imageWidth, guestAvatarThree)
                    val layoutParams1 = guidanceTextView?.getLayoutParams()
                    val marginLayoutParams1: ViewGroup.MarginLayoutParams? = if (layoutParams1 is ViewGroup.MarginLayoutParams) layoutParams1 else null
                    val screenWidth = getWindow_2().width
                    if (marginLayoutParams1 != null) {
                        // The text gap is dp(8) on windows at least dp(85) wide and dp(6) on
                        // narrower ones.
                        marginLayoutParams1.topMargin = if (screenWidth >= ViewHider.dp(85)) ViewHider.dp(8) else ViewHider.dp(6)
                    }
                }
                guidanceTextView?.setText(DisplayUtils3.getStringResource(R.string.xmo))
                guidanceContentGroup?.let { ViewUtils5.setClickCallback(it, ACListenerS132S0100000_13(this, 193)) }
                // When the bug-fix setting is on, updateEmptyViewUi applies this visibility after
                // binding instead.
                if (!MultiGuestGuidenceBugFixEnabledSettings.isEnable()) {
                    if (isInviteGuidance) {
                        guidanceContentGroup?.let { ViewUtils5.setGroupVisibility(View.VISIBLE, it) }
                        guidanceImageView?.let { ViewUtils5.setAvatarVisibility(it, View.GONE) }
                        guidanceActionView?.let { ViewUtils5.setViewVisibility(View.GONE, it) }
                    } else {
                        guidanceContentGroup?.let { ViewUtils5.setGroupVisibility(View.GONE, it) }
                        guidanceImageView?.let { ViewUtils5.setAvatarVisibility(it, View.VISIBLE) }
                        guidanceActionView?.let { ViewUtils5.setViewVisibility(View.VISIBLE, it) }
                    }
                }
                // Scales the action view to the window's shape width. Example: a width between
                // dp(85) and dp(93) gets top margin dp(8) and side padding dp(10). Below dp(56) it
                // gets dp(4) and dp(8).
                if (MultiGuestLayoutLayerAddPaneSizeTechSetting.isEnable() && LinkMicPanelHelper.isGridPanelEnabled(currentUserIsAnchor())) {
                    val actionView = guidanceActionView
                    val layoutParams = actionView?.getLayoutParams()
                    val marginLayoutParams: ViewGroup.MarginLayoutParams? = if (layoutParams is ViewGroup.MarginLayoutParams) layoutParams else null
                    val widthPx: Int = getWindow_2().shapeDescriptor.bounds.width()
                    if (marginLayoutParams != null) {
                        marginLayoutParams.topMargin = if (widthPx >= ViewHider.dp(85)) ViewHider.dp(8) else if (widthPx >= ViewHider.dp(56)) ViewHider.dp(6) else ViewHider.dp(4)
                    }
                    val paddingDp: Int = (if (widthPx >= ViewHider.dp(93)) ViewHider.dp(12)
                    else if (widthPx >= ViewHider.dp(85)) ViewHider.dp(10)
                    else ViewHider.dp(8))
                    guidanceActionView?.let {
                        RtlUtils4.setPaddingCompat(it,
                            paddingDp,
                            actionView?.paddingTop ?: 0,
                            paddingDp,
                            actionView?.paddingBottom ?: 0,
                            16)
                    }
                    actionView?.let { ViewUtils5.setLayoutParams(it, marginLayoutParams) }
                    // Below dp(66) the footer is hidden.
                    if (widthPx < ViewHider.dp(66)) {
                        LiveUtilsKt.setVisibleOrGone(guidanceFooterView, false)
                    }
                }
                // Passes the guidance user's id and the window's shape size, along with the
                // single-avatar view.
                ResponseChecker.updateAudioState(
                    guidanceInfo?.user?.id,
                    dataChannel,
                    getWindow_2().shapeDescriptor.bounds.width(),
                    getWindow_2().shapeDescriptor.bounds.height(),
                    guidanceImageView,
                    false
                )
                guidanceImageView?.let { ViewUtils5.setAvatarClickCallback(it, ACListenerS132S0100000_13(this, 187)) }
                guidanceActionView?.let { ViewUtils5.setTouchCallback(ACListenerS132S0100000_13(this, 188), it) }
            }
        }
    }

    /**
     * Parses the window's position identity as an integer and returns 0 when the identity or its
     * value is null.
     */
    val pos: Int
        get() {
            var position = 0
            getWindow_2().posIdentity?.value?.let {
                position = CastIntegerProtector.parseInt(it)
            }
            return position
        }

    override fun getUiPos(): Int? = pos

    /**
     * Stores the listener as a no-argument callback that onDetachedFromWindow runs.
     */
    override fun setListener(listener: AwS540S0100000_13) {
        detachCallbacks.add(listener as Function0<Unit>)
    }

    /**
     * Hides the audience empty group and shows the mask avatar. With showFollow, it reports the
     * room owner's follow status, using 0 when the room, owner or follow info is missing.
     */
    fun showPlusButtonEmpty(showFollow: Boolean) {
        val root = containerView
        if (root != null) {
            val onGridLeaveGuideShownCallback = root.findViewById<View>(R.id.lsk)

            val findViewById = root.findViewById<View>(R.id.lsl)

            onGridLeaveGuideShownCallback?.let {
                ViewHider.hide(it)
            }

            findViewById?.let {
                ViewVisibility4.setVisibility(View.VISIBLE, it)
            }
        }
        if (showFollow) {
            val room = dataChannel.cd0(RoomChannel::class.java) as Room?
            val followStatus = room?.owner?.followInfo?.followStatus ?: 0L
            FollowStatusLogger.reportFollow(followStatus, dataChannel, "plus_button", true)
        }
    }

    /**
     * A non-null recommend list takes the three-avatar path, and main is ignored. A null list
     * loads main into the single guidance avatar.
     */
    fun bindAvatarImages(main: ImageModel?, recommend: List<ImageModel>?) {
        if (recommend != null) {
            // Loads only while the content group is visible. With fewer than three images nothing
            // is loaded, but avatarsLoaded stays true until setGuidenceInfo resets it.
            if (!avatarsLoaded && LiveUtilsKt.isVisible(guidanceContentGroup)) {
                avatarsLoaded = true
                if (recommend.size >= 3) {
                    val first = ImageLoader2.getInstance().load(ListProtector.get(recommend, 0))
                    first.placeholderResId = R.drawable.el6
                    first.progressiveEnabled = true
                    first.listener = avatarImageLoadListener
                    first.into(guestAvatarOne)
                    val second = ImageLoader2.getInstance().load(ListProtector.get(recommend, 1))
                    second.placeholderResId = R.drawable.el6
                    second.progressiveEnabled = true
                    second.listener = avatarImageLoadListener
                    second.into(guestAvatarTwo)
                    val third = ImageLoader2.getInstance().load(ListProtector.get(recommend, 2))
                    third.placeholderResId = R.drawable.el6
                    third.progressiveEnabled = true
                    third.listener = avatarImageLoadListener
                    third.into(guestAvatarThree)
                }
            }
        } else {
            guidanceImageView?.let { imageView ->
                if (!avatarsLoaded && LiveUtilsKt.isVisible(imageView)) {
                    avatarsLoaded = true
                    // A null main image clears the flag again, so a later call with a real image
                    // can still load it.
                    if (main == null) {
                        avatarsLoaded = false
                    }
                    // Without the image-module setting, the legacy loader is used, sized to the
                    // view's current width and height.
                    if (!LiveImageLoaderModuleSetting.useImageModule()) {
                        ImageLoader.loadImage(
                            imageView,
                            main,
                            imageView.width,
                            imageView.height,
                            R.drawable.el6,
                            avatarImageLoadListener
                        )
                        return
                    }
                    val request = ImageLoader2.getInstance().load(main)
                    request.placeholderResId = R.drawable.el6
                    request.overrideWidth = imageView.width
                    request.overrideHeight = imageView.height
                    request.progressiveEnabled = true
                    request.listener = avatarImageLoadListener
                    request.into(imageView)
                }
            }
        }
    }

    /**
     * Stores the guidance first, so the refresh that follows reads the new value.
     */
    fun showGuidanceStyle(info: GuidenceInfo) {
        LayoutLogger.logDebug(
            realTag,
            GuestViewModel::class.java.simpleName + "_showGuidenceStyle user:" + info.user?.idStr
        )
        setGuidenceInfo(info)
        updateEmptyViewUi()
    }

    /**
     * A seat-icon event is reported only when guidance was showing and a reason is given.
     * createRequest passes null, so its own report is not repeated.
     */
    fun clearGuidance(reason: GuidenceInfo?) {
        if (guidanceInfo != null && reason != null) {
            GuestSeatEventReporter.reportSeatIconReceive(
                if (reason.suggestedImage != null) "0" else reason.user?.idStr,
                "anchor_invite_guest",
                "anchor_invite_guest"
            )
        }
        setGuidenceInfo(null)
        updateEmptyViewUi()
    }

    /**
     * The invite flow flag is cleared and any running guide animation is cancelled before the
     * delegate gets the new payload.
     */
    fun showGuestInviteGuide(payload: GuestInviteGuideExtra, animate: Boolean) {
        isInviteFlow = false

        guideAnimator?.cancel()

        guideAnimator = null

        viewModel.updateGuestInviteGuide(
            payload,
            animate,
            AwS575S0100000_13(this, 995),
            null
        )
    }

    /**
     * Records isApply, cancels the previous animator, then hands all four flags to the delegate
     * together with a callback bound to this element.
     */
    fun showApplyGuideUi(
        visible: Boolean,
        isApply: Boolean,
        owner: User?,
        resume: Boolean
    ) {
        LayoutLogger.logDebug(
            realTag,
            "setApplyGuideUI show:"
                    .plus(visible).plus(" isApply:").plus(isApply)
                    .plus(" resume:").plus(resume)
        )
        isApplying = isApply

        guideAnimator?.cancel()

        guideAnimator = null

        viewModel.updateApplyGuide(
            visible,
            isApply,
            owner,
            resume,
            AwS575S0100000_13(this, 994),
            null
        )
    }

    /**
     * Keeps the field and the delegate in step and clears avatarsLoaded, so the next
     * updateEmptyViewUi loads images for the new guidance.
     */
    private fun setGuidenceInfo(info: GuidenceInfo?) {
        guidanceInfo = info
        viewModel.setGuidance(info)
        avatarsLoaded = false
    }

    /**
     * Inflates the apply capsule at most once, then stamps the request with the window width and
     * height as its sort info.
     */
    override fun createRequest(request: ApplyInfo): CancellableTask2? {
        if (guestApplyView == null) {
            guestApplyView = guestApplyStub?.inflate()
        }
        request.sortInfo = Pair(getWindow_2().width, getWindow_2().height)
        // An incoming request while guidance is showing is reported with the requester's id, or
        // "0" if there is none. With the repeat-fix setting, the guidance is then cleared.
        if (guidanceInfo != null) {
            GuestSeatEventReporter.reportSeatIconReceive(
                request.user?.idStr ?: "0",
                "guest_apply_anchor",
                "anchor_invite_guest"
            )
            if (LinkMicFixCapsuleGuideRepeatSetting.enable()) {
                clearGuidance(null)
            }
        }
        val emptyLayoutView = getOriginEmptyLayoutView()
        val req = guestApplyView
        // Returns null when the role's empty group or the capsule view is missing; otherwise it
        // returns the task built from both views.
        val obs: CancellableTask2? = if (emptyLayoutView != null && req != null) {
            AwS441S0200000_13(this, request, 12).invoke(emptyLayoutView, req) as CancellableTask2?
        } else {
            null
        }
        return obs
    }

    /**
     * Read from the window's shape descriptor on each access, so it follows any change to that
     * shape.
     */
    val currentCornerRadiusOfAudience: Float
        get() = getWindow_2().shapeDescriptor.cornerRadius

    override fun getDataChannel(): DataChannel {
        return channel
    }

    companion object Jigsaw {
        const val NO_FLAG = 0

        @JvmStatic
        fun setViewSize(width: Int, height: Int, view: AvatarView6?) {
            if (view == null) {
                return
            }
            val layoutParams = view.layoutParams
            if (layoutParams != null) {
                layoutParams.width = width
                layoutParams.height = height
            }
            ViewUtils5.setLayoutParams(view, layoutParams)
        }
    }
}
