/*
 * Drives a live-room fans club entrance badge: init looks up child views of container by id, hands
 * them with the handler and room to a GiftBannerView, sizes the icons and entrance, and reads fans
 * club membership for the room owner. bind turns a FansClubState2 into a display state, queues an
 * animation for the pushed-follow state, reports a show event, and posts refreshRunnable once.
 * setExpanded rewires ConstraintLayout links between the avatar, arrow and text views, and uses
 * constraintsApplied to remember whether the expanded links are in place. showGuideAnim subscribes
 * to fans club, guide and clear-screen events tied to lifecycleOwner. All view fields are
 * nullable, so a null container turns most view steps into no-ops.
 */
package app.ui

import Y.ActionConsumer5
import app.lambda.ChallengeCheckRunnable
import app.lambda.RefreshRunnable
import android.animation.AnimatorSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import app.ui.click2.DebouncedClickListener2
import com.bytedance.android.live.gift.IGiftService
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.livesetting.LiveMainFrameworkUpdateTopOneLineCheckLogReportSetting
import com.bytedance.android.livesdk.livesetting.level.LiveFansClubQuitMarginFixSetting
import com.bytedance.android.livesdk.livesetting.level.LiveFansClubTextLanguageSetting
import com.bytedance.android.livesdk.livesetting.level.LiveFansClubTopOneOptSetting
import com.bytedance.android.livesdk.livesetting.performance.degrade.LiveRankingAndPrivilegeDowngradeSetting
import com.bytedance.android.livesdk.revenue.level.api.event.EntranceCommonGuideEvent
import com.bytedance.android.livesdk.revenue.level.api.event.FansClubEvent
import com.bytedance.android.livesdk.revenue.level.api.service.IFansClubService
import com.bytedance.android.livesdkapi.host.IHostAppContext
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R
import java.util.LinkedHashSet
import kotlin.jvm.internal.AwS579S0100000_17

/**
 * Every constructor argument may be null. With a null container every view lookup yields null, and
 * with a null dataChannel the membership read, the challenge checker and both data-channel
 * subscriptions in showGuideAnim are skipped.
 */
class FansClubAnimHolder(val container: ViewGroup?,
                         val container2: BannerHost?,
                         val lifecycleOwner: LifecycleOwner?,
                         val dataChannel: DataChannel?) : FansClubGuide() {
    var playPointsIncrease: AnimatorSet? = null
    /**
     * bind clears this for the unjoin-animation states and the pushed-follow state; nothing in
     * this class sets it to true.
     */
    var isAnimating = false
    var hasPendingUpdate = false
    /**
     * One-shot latch for the 2-second refreshRunnable post in bind; it is never cleared here, so
     * the post is scheduled at most once per holder.
     */
    var isGuideShown = false
    var badgeMuted = false
    var exitAnimating = false
    var guideShown = false
    var currentAnimType: FansClubAnimType? = null
    /**
     * lastType (initially null) and animDuration (initially 0) are passed unchanged to
     * sendFansEventOnce in bind.
     */
    var lastType: FansClubAnimType? = null
    var animDuration = 0L
    var expanded = false
    /**
     * True while setExpanded(true) has rewired the avatar and arrow constraints; collapsing clears
     * it, and with the top-one setting on, the next expand only clears it instead of rewiring.
     */
    var constraintsApplied = false
    val animController = AnimQueue()
    val creatorEntranceDisabled: Boolean
    /**
     * A single instance, so each delayed post from bind hands the container the same runnable
     * object.
     */
    val refreshRunnable = RefreshRunnable(this, 167)
    var lastEventTime: Long = -1
    val shownRoomIds: MutableSet<Long> = LinkedHashSet<Long>()
    var animationSource = BadgeType.FANS_CLUB_BADGE
    val guideHelper = LiveGuidanceManager()
    val fallbackAnimator = AnimTaskRunner(this)

    val badgeFrame: FixedSizeFrameLayout?
    val constraintRoot: ConstraintLayout?
    val iconContainer: FrameLayout?
    val avatarView: AvatarView6?
    val animView: ScalableTextView2?
    val primaryHintView: ScalableTextView2?
    val countView: ScalableTextView2?
    val badgeContainer: FrameLayout?
    val effectView: StrokeTextView4?
    val badgeView: StrokeTextView4?
    val guideTextView: GiftIconView?
    val bubble: GiftIconView?
    val arrowImage: ImageView?
    val iconImage: ImageView?
    val claimAnimView: LottieAnimationView?
    val lottieView: LottieAnimationView?
    val backgroundView: ScalableTextView2?
    val badgeView2: StrokeTextView4?
    val highlightLottie: LottieAnimationView?
    val animatorSetFactory: LottieAnimationView?
    val badgeIcon2: ImageView?
    val infoRow: LinearLayout?
    val dividerView: View?
    val badgeIcon: ImageView?

    var viewHolder: GiftBannerView? = null
    /**
     * Snapshot of isMember() taken in init, only when the data channel yields a RoomChannel;
     * otherwise it stays false.
     */
    var binderReady: Boolean = false
    /**
     * Team challenge checker built from the gift service; init starts it only when
     * FansClubUtils.isChallengeEnabled accepts it.
     */
    var pendingState: FansGiftDisplay? = null

    init {
        // Computed once, from whether ViewUtils2 treats this data channel as the anchor's.
        this.creatorEntranceDisabled = LiveRankingAndPrivilegeDowngradeSetting.isCreatorEntranceAnimDisabled(
            ViewUtils2.isAnchor(dataChannel)
        )
        joined = false
        // Every lookup goes through container. outerLayout, badgeArrowView, the two primary label
        // views, layout2, iconView and layout3 are kept only as locals and passed to
        // GiftBannerView.
        this.badgeFrame = container?.findViewById(R.id.hgp)
        val outerLayout: ConstraintLayout? = container?.findViewById(R.id.dk6)
        this.constraintRoot = container?.findViewById(R.id.dkr)
        this.iconContainer = container?.findViewById(R.id.djt)
        this.avatarView = container?.findViewById(R.id.l1a)
        this.animView = container?.findViewById(R.id.ytv)
        this.primaryHintView = container?.findViewById(R.id.ytt)
        this.countView = container?.findViewById(R.id.ytu)
        this.badgeContainer = container?.findViewById(R.id.hq7)
        this.effectView = container?.findViewById(R.id.ytz)
        this.badgeView = container?.findViewById(R.id.ytr)
        this.guideTextView = container?.findViewById(R.id.h92)
        this.bubble = container?.findViewById(R.id.h8y)
        this.arrowImage = container?.findViewById(R.id.l1c)
        this.iconImage = container?.findViewById(R.id.l1d)
        this.claimAnimView = container?.findViewById(R.id.l1_)
        this.lottieView = container?.findViewById(R.id.l19)
        this.backgroundView = container?.findViewById(R.id.ytx)
        this.badgeView2 = container?.findViewById(R.id.zm5)
        this.highlightLottie = container?.findViewById(R.id.kse)
        this.animatorSetFactory = container?.findViewById(R.id.lfq)
        this.badgeIcon2 = container?.findViewById(R.id.l1e)
        val badgeArrowView: ImageView? = container?.findViewById(R.id.l1f)
        val primaryLabelView2: ScalableTextView2? = container?.findViewById(R.id.yu1)
        val primaryLabelView: ScalableTextView2? = container?.findViewById(R.id.yu0)
        this.infoRow = container?.findViewById(R.id.h90)
        val layout2: LinearLayout? = container?.findViewById(R.id.w2x)
        this.dividerView = container?.findViewById(R.id.h8z)
        val iconView: ImageView? = container?.findViewById(R.id.w2z)
        val layout3: LinearLayout? = container?.findViewById(R.id.h8s)
        // Unlike the other views, this icon comes from the banner host rather than from container.
        this.badgeIcon = (container2 as BannerHostView?)?.bannerIconView
        // Built after all lookups, because it receives the view references as they stand at this
        // point, plus the inherited handler and the room taken from dataChannel (null without a
        // channel).
        this.viewHolder = GiftBannerView(
            container2, container, this.badgeFrame, outerLayout,
            this.constraintRoot, this.iconContainer, this.avatarView,
            this.primaryHintView, this.countView, this.badgeContainer, this.effectView,
            this.badgeView, this.guideTextView, this.bubble, this.arrowImage, this.animView,
            this.iconImage, this.claimAnimView, this.lottieView, this.backgroundView, this.badgeView2,
            this.highlightLottie, this.animatorSetFactory, this.badgeIcon, this.badgeIcon2, badgeArrowView,
            primaryLabelView2, primaryLabelView, this.infoRow, layout2, iconView, this.dividerView, layout3,
            FansCardAnimatorSetRef(this), handler, dataChannel?.let { ViewUtils2.getRoom(it) }
        )
        // Schedules a separate RefreshRunnable 150 ms after construction; with no handler nothing
        // is posted.
        handler?.let {
            ViewUtils5.postDelayed(
                150L,
                it,
                RefreshRunnable(
                    this,
                    166
                )
            )
        }
        // The background drawable is applied only when a banner host is present.
        if (container2 != null) {
            backgroundView?.setBackgroundResource(R.drawable.e01)
        }
        // Fetches the fans club status for the RoomChannel owner, so binderReady follows isMember:
        // fansLevel 3 gives true, while 0 or a null level gives false.
        dataChannel?.cd0(RoomChannel::class.java)?.let {
            fansClubData = ServiceLocator26.getService(IFansClubService::class.java)?.getFansClubStatus(it.owner)
            binderReady = isMember()
        }
        container?.let { ViewUtils5.attachClickListener(DebouncedClickListener2(this, 2, 42, 42), it) }
        resetSizing()
        dataChannel?.let {
            this.pendingState = ServiceLocator26.getService(IGiftService::class.java).createTeamChallengeChecker(it)
            pendingState?.let { display ->
                if (FansClubUtils.isChallengeEnabled(dataChannel, display)) {
                    val h = handler
                    val reEnterRunnable = ChallengeCheckRunnable(this, display, 44)
                    // The checker is started before its 5-second ChallengeCheckRunnable is posted,
                    // so it is already running when that runnable fires.
                    display.start()
                    ViewUtils5.postDelayed(5000L, h, reEnterRunnable)
                }
            }
        }
        // badgeIcon2 and bubble are both forced to an ams-sized square. bubble also gets an amr
        // start margin, but only when its params are MarginLayoutParams.
        val iconSize = DisplayUtils3.getDimensionPx(R.dimen.ams)
        if (badgeIcon2 != null) {
            val layoutParams = badgeIcon2.layoutParams
            if (layoutParams != null) {
                layoutParams.width = iconSize
                layoutParams.height = iconSize
                ViewUtils5.setViewLayoutParams(badgeIcon2, layoutParams)
            }
        }
        if (bubble != null) {
            val layoutParams = bubble.layoutParams
            if (layoutParams != null) {
                layoutParams.width = iconSize
                layoutParams.height = iconSize
                if (layoutParams is ViewGroup.MarginLayoutParams) {
                    layoutParams.setMarginStart(DisplayUtils3.getDimensionPx(R.dimen.amr))
                }
                ViewUtils5.setGiftIconLayoutParams(bubble, layoutParams)
            }
        }
        if (badgeIcon2 != null) {
            // FIT_XY stretches the image to fill the forced square without keeping its aspect
            // ratio.
            badgeIcon2.setScaleType(ImageView.ScaleType.FIT_XY)
        }
        // guideTextView and constraintRoot both get the amw width, the same value getIconSize
        // returns.
        val entranceWidth = DisplayUtils3.getDimensionPx(R.dimen.amw)
        if (guideTextView != null) {
            val layoutParams = guideTextView.layoutParams
            if (layoutParams != null) {
                layoutParams.width = entranceWidth
                ViewUtils5.setGiftIconLayoutParams(guideTextView, layoutParams)
            }
        }
        if (constraintRoot != null) {
            val cLayout = constraintRoot.layoutParams
            if (cLayout != null) {
                cLayout.width = entranceWidth
                ViewUtils5.setConstraintLayoutParams(constraintRoot, cLayout)
            }
        }
        val currentLocale = ServiceLocator26.getService(IHostAppContext::class.java).currentLocale()
        val localeCode = LocaleCodeResolver.resolveLocaleCode(currentLocale)
        // Text size changes only for non-anchor viewers, and only when the channel's
        // FlagTrueStateC value is exactly Boolean.TRUE; a null or false value keeps the current
        // size. useTwelve is checked first, so a locale code matching both settings gets 12, and
        // one matching neither gets 14.
        if (ViewUtils2.isNotAnchor(dataChannel)) {
            dataChannel?.let { channel ->
                if (java.lang.Boolean.TRUE == channel.cd0(FlagTrueStateC::class.java)) {
                    if (LiveFansClubTextLanguageSetting.useTwelve(localeCode)) {
                        animView?.setTextSize(1, 12.0F)
                    } else if (LiveFansClubTextLanguageSetting.useTen(localeCode)) {
                        animView?.setTextSize(1, 10.0F)
                    } else {
                        animView?.setTextSize(1, 14.0F)
                    }
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun resetViewScale(targetView: View?) {
            if (targetView != null) {
                ViewUtils5.setScaleX(targetView, 1.0f)
                ViewUtils5.setScaleY(targetView, 1.0f)
                ViewUtils5.setAlpha(targetView, 1.0f)
            }
        }
    }


    /**
     * Passes code 8 for the badge container and 4 for the arrow, avatar and text views, then puts
     * the default drawables back on the avatar and arrow.
     */
    override fun reset() {
        ViewVisibility4.setVisibility(8, this.badgeContainer)
        ViewVisibility4.setVisibility(4, this.arrowImage)
        ViewVisibility4.setVisibility(4, this.avatarView)
        ViewVisibility4.setVisibility(4, this.animView)
        val imageView: DraweeImageView? = this.avatarView
        imageView?.setImageResource(R.drawable.elf)
        val view: ImageView? = this.arrowImage
        view?.setImageResource(R.drawable.ejm)
    }

    override fun fetchAvatarView(): View? {
        return avatarView as View?
    }


    /**
     * True only for a positive fansLevel; null data, a null level or level 0 all give false.
     */
    override fun isMember(): Boolean {
        return fansClubData?.fansLevel?.let { it > 0 } ?: false
    }

    /**
     * Looked up on each call; it matches the width init gives the entrance views.
     */
    override fun getIconSize(): Int {
        return DisplayUtils3.getDimensionPx(R.dimen.amw)
    }

    /**
     * Counterpart of reset: the badge container keeps code 8 while arrow, avatar and text switch
     * to 0. The drawables are left as they are.
     */
    override fun showViews() {
        ViewVisibility4.setVisibility(8, badgeContainer)
        ViewVisibility4.setVisibility(0, arrowImage)
        ViewVisibility4.setVisibility(0, avatarView)
        ViewVisibility4.setVisibility(0, animView)
    }

    /**
     * Returns animView; arrowImage is what getIconView returns.
     */
    override fun getArrowView(): View? {
        return animView as View?
    }

    /**
     * setListener runs for any input, including null or a non-FansClubState2 value. Only the four
     * listed state groups go on to reporting and the refresh post; any other state returns right
     * after the listener is set.
     */
    override fun bind(state: Any?) {
        val anchorState = state as? FansClubState2
        setListener(anchorState)
        if (anchorState != null) {
            when (anchorState) {
                FansClubState2.FANS_CLUB_UNJOIN_ANIM, FansClubState2.FANS_CLUB_UNJOIN_DELAY_ANIM -> {
                    showInitialState()
                    isAnimating = false
                    // A failure in resetState is swallowed so bind still reaches event reporting.
                    try {
                        StaticInstanceHolder.INSTANCE.resetState()
                    } catch (ignored: Exception) {
                    }
                }

                FansClubState2.FANS_CLUB_UNJOIN -> {
                    showInitialState()
                }

                FansClubState2.FANS_CLUB_JOINED_PUSH_FOLLOWED -> {
                    isAnimating = false
                    showInitialState()
                    // Uses the same fansClubData for both data arguments, zero for both long
                    // arguments and no event data.
                    enqueueAnimation(
                        FansClubAnimType.FANS_CLUB_ANIM_PLUS_TO_ONE_TYPE,
                        fansClubData,
                        fansClubData,
                        0L,
                        0L,
                        null as AnimEventData?
                    )
                }

                FansClubState2.FANS_CLUB_JOINED -> {
                    // The joined state skips showInitialState and instead lays out and fills the
                    // points view for the current fansClubData.
                    applyConstraints()
                    updateSizing(fansClubData)
                    bindPointsView(fansClubData, false)
                }

                else -> return
            }
            // Page label for the report: JOINED and JOINED_PUSH_FOLLOWED map to "task_page", and
            // both UNJOIN groups map to "guidance_page".
            val str = if (anchorState != null) {
                when (anchorState) {
                    FansClubState2.FANS_CLUB_JOINED, FansClubState2.FANS_CLUB_JOINED_PUSH_FOLLOWED -> "task_page"
                    else -> "guidance_page"
                }
            } else {
                "guidance_page"
            }

            // The banner flag is true only when a banner host exists and reports its banner as
            // showing.
            sendFansEventOnce(
                dataChannel,
                container2 != null && (container2 as BannerHostView).isBannerShowing(),
                false,
                guideShowing,
                str,
                null as String?,
                ViewUtils2.isVisible(infoRow),
                lastType,
                animDuration,
                false,
                animMode,
                false,
                null as IHSObserver?
            )
            val ch: DataChannel? = dataChannel
            // The frame-check event is sent only while this report setting is enabled.
            if (LiveMainFrameworkUpdateTopOneLineCheckLogReportSetting.enableReport()) {
                RoomEventReporter.reportRoomEvent(
                    ch,
                    "livesdk_fans_club_entrance_show_frame_check",
                )
            }
            if (1 != 0 && !isGuideShown) {
                isGuideShown = true
                // With a null container the latch is still set but nothing is posted, so later
                // binds will not post either.
                container?.let { HandlerHook.viewPostDelay(it, refreshRunnable, 2000L) }
            }
        }
    }

    override fun getIconView(): View? {
        return arrowImage
    }


    /**
     * Clones the current constraints, edits them and applies them. l1a, l1c and ytv are the ids
     * init used for avatarView, arrowImage and animView. With the top-one setting on, repeated
     * expands alternate: the first rewires and sets the flag, the second only clears it, and the
     * third rewires again. Without that setting, every expand rewires.
     */
    override fun setExpanded(z: Boolean) {
        if (constraintRoot == null) return
        val b = ConstraintSetBuilder()
        b.clone(constraintRoot)
        if (z) {
            if (LiveFansClubTopOneOptSetting.getValue() && constraintsApplied) {
                constraintsApplied = false
            } else {
                b.clear(R.id.l1a, 7)
                b.connect(
                    R.id.l1a,
                    7,
                    R.id.h8h,
                    7
                )
                b.clear(R.id.l1c, 6)
                b.connect(R.id.l1c, 6, R.id.h8k, 6)
                b.applyTo(constraintRoot)
                constraintsApplied = true
            }
        } else {
            // Collapse detaches the avatar's end and arrow's start anchors and ties the arrow's
            // end to the avatar's end. With the margin fix setting on, the text view's end is also
            // reconnected with an an3 margin.
            b.clear(R.id.l1a, 7)
            b.clear(R.id.l1c, 6)
            b.connect(R.id.l1c, 7, R.id.l1a, 7)
            constraintsApplied = false
            if (LiveFansClubQuitMarginFixSetting.getValue()) {
                b.clear(R.id.ytv, 7)
                b.connectWithMargin(
                    R.id.ytv,
                    7,
                    0,
                    7,
                    DisplayUtils3.getDimensionPx(R.dimen.an3)
                )
            }
            b.applyTo(constraintRoot)
        }

        val view = constraintRoot
        val params: ViewGroup.MarginLayoutParams? = view.layoutParams as? ConstraintLayoutParams
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT. It is written after either branch, including
        // an expand that skipped rewiring.
        if (params != null) { params.width = -2 }
        constraintRoot?.let {
            ViewUtils5.setConstraintLayoutParams(
                it, params
            )
        }
    }

    /**
     * Measured text width plus an3, amz, an0 and an3 again. For example, 80 px of text with an3=4,
     * amz=16 and an0=8 gives 112. Empty text, which measures 0, or a null animView gives 0.
     */
    override fun getCollapsedWidth(): Int {
        val measured =
            animView?.paint?.measureText(animView?.text?.toString())?.toInt()
                if (measured != null && measured > 0) { return measured + DisplayUtils3.getDimensionPx(R.dimen.an3) + DisplayUtils3.getDimensionPx(R.dimen.amz) + DisplayUtils3.getDimensionPx(R.dimen.an0) + DisplayUtils3.getDimensionPx(R.dimen.an3) }
        return 0
    }


    override fun showGuideAnim() {
        // Each call registers new observers with lifecycleOwner. The ClearScreenEvent subscription
        // on EventBus10 is made even when dataChannel is null.
        dataChannel?.let { it.XF2(lifecycleOwner, FansClubEvent::class.java, AwS579S0100000_17(this, 434)) }
        dataChannel?.let { it.XF2(lifecycleOwner, EntranceCommonGuideEvent::class.java, AwS579S0100000_17(this, 435)) }
        EventBus10.getInstance().observe(lifecycleOwner, ClearScreenEvent::class.java)
            .subscribe(ActionConsumer5(this, 76))
    }
}
