/*
 * Plays the opening animation shown when a co-host match starts and restores the hosts' window
 * info when it ends. onLoad inflates the animation layout into the widget's container and
 * pre-renders a top-style bitmap. onShow checks settings and the user count, may render win-streak
 * badges into bitmaps, registers three animation tasks for the current badge style, and then plays
 * either a team-match Lottie zip or a coroutine-driven loader. finishShow animates each co-host's
 * avatar and info views, notifies the page abilities, sends the end event and clears the tasks.
 * isPlayingMultiMatch and isPlayingLottie block a second start until dismiss, onUnload or onLoad
 * clears them.
 */
package app.ui

import Y.AAListenerS264S0200000_13
import Y.ALAdapterS2S0100000_3
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bytedance.android.live.liveinteract.api.event.MatchGiftTrayDodgeEvent
import com.bytedance.android.live.liveinteract.api.event.MatchStartAnimationShowing
import com.bytedance.android.live.liveinteract.match.business.event.MatchStartAnimationEndEvent
import com.bytedance.android.live.liveinteract.multimatch.ui.IBottomNoticeAbility
import com.bytedance.android.live.liveinteract.multimatch.ui.IPKCountDownTitleAbility
import com.bytedance.android.live.liveinteract.multimatch.widget.MatchBaseWidget
import com.bytedance.android.livesdk.livesetting.linkmic.LiveMatchForceNotUseCacheSetting
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchDropOffSetting
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchStartAnimationRemovalSetting
import com.bytedance.android.livesdkapi.depend.model.live.match.BattleComboInfo
import com.bytedance.android.livesdkapi.depend.model.live.match.BattleInfoResponse
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS372S0200000_13 as ActionLambda5
import kotlin.jvm.internal.AwS37S0301000_13 as LiveInteractLambda

/**
 * 开场入会动画组件
 */
class MatchStartAnimation : MatchWidgetController {

    /**
     * Brings the Lottie view back to a clean state before a new play or after a dismiss: stops it,
     * rewinds to frame 0 and drops listeners so callbacks from an earlier play cannot fire again.
     */
    fun resetAnimation() {
        lottieView?.clearAnimation()
        lottieView?.frame = 0
        lottieView?.removeAllAnimatorListeners()
        // The map is replaced rather than cleared, so any holder of the old map still sees its
        // entries.
        animations = emptyMap()
    }

    // Hides the avatar and info views of every co-host and lets the gift tray dodge
    fun hideAnchorInfo() {
        // Only co-hosts that have a window view are touched; return@forEach skips just that user,
        // not the whole loop. Alpha 0 hides the views but keeps their layout space.
        LiveInteractServices.getMultiHostService().coHostUserList.forEach { user ->
            val anchorView = matchWidget?.getWindowView(user.userId) ?: return@forEach
            val avatarView = anchorView.findViewById<View>(R.id.hn0)
            val infoAndBgmLayout = anchorView.findViewById<View>(R.id.lti)
            ViewUtils.setAlpha(avatarView, 0F)
            ViewUtils.setAlpha(infoAndBgmLayout, 0F)
            Logger.v("jdoe", "viewAnchorInfo.setVisible alpha to 0 15 ")
        }
        // Publishes the gift tray dodge data under its event class on the widget's data channel;
        // the three values are passed through as given.
        matchWidget?.dataChannel?.put(
            MatchGiftTrayDodgeEvent::class.java,
            GiftTrayDodgeData(1f, 0.3f, 130L)
        )
    }

    /**
     * Set in onLoad even when the removal setting stops the load early, so finishShow can still
     * reach the data channel.
     */
    var matchWidget: MatchBaseWidget? = null
    /**
     * The inflated layout root and the views found in it stay null if onLoad returned early, so
     * every use of them is null-safe.
     */
    var animationRoot: View? = null
    var container: ViewGroup? = null
    var lottieView: LottieAnimationView? = null
    var avatarView: AvatarView? = null

    /**
     * Bitmap requests keyed by name; resetAnimation empties this map.
     */
    var animations: Map<String, BitmapRequest> = emptyMap()
    /**
     * Invoked from finishShow after the abilities are notified and before the end event is sent.
     */
    var onFinish: (() -> Unit)? = null
    /**
     * Built once in onLoad from the top-style drawable; null when that drawable has no positive
     * intrinsic size.
     */
    var startBitmap: Bitmap? = null
    /**
     * Win-streak badge snapshots filled by updateComboView; null when the combo is missing or has
     * a count of zero.
     */
    var ownerComboBitmap: Bitmap? = null
    var guestComboBitmap: Bitmap? = null

    /**
     * Badge views are inflated once and reused on later calls; the two backgrounds are loaded
     * lazily on first need.
     */
    var guestComboView: View? = null
    var ownerComboView: View? = null
    var ownerComboBackground: Drawable? = null
    var guestComboBackground: Drawable? = null
    /**
     * Re-entry guards for the team and non-team play paths; each is set when its play starts and
     * cleared by dismiss, onUnload and onLoad.
     */
    var isPlayingMultiMatch = false
    var isPlayingLottie = false

    /**
     * Main-looper handler used to post the delayed end runnable from finishShow.
     */
    val handler = BPEAHandler(Looper.getMainLooper())

    /**
     * Collects the style-specific animation tasks registered in onShow; finishShow clears the
     * list.
     */
    val taskDispatcher = TaskDispatcher4<MatchStartAnimationContent>()

    /**
     * Fixed asset-name lists, each the List<String> shape that selectAnimationList takes for its
     * per-position arguments.
     */
    val leftUser2 = listOf("L-user 2")
    val userLeft = listOf("user-L")
    val userLeft3 = listOf("user-L 3")
    val rightUser2 = listOf("R-user 2")
    val userRight = listOf("user-R")
    val userRight3 = listOf("user-R 3")

    val image2 = listOf("image_2")
    val image8And10 = listOf("image_8", "image_10")
    val image8To10x2 = listOf("image_8", "image_10", "image_10_2")
    val image0 = listOf("image_0")
    val image4And6 = listOf("image_4", "image_6")
    val image4To6x2 = listOf("image_4", "image_6", "image_6_2")

    val android_left_1 = listOf("android-L-user1")
    val android_left_2 = listOf("android-L-user2")
    val android_left_3 = listOf("android-L-user3")
    val android_right_1 = listOf("android-R-user1")
    val android_right_2 = listOf("android-R-user2")
    val android_right_3 = listOf("android-R-user3")
    val image_1 = listOf("image_1")
    val image_7_4 = listOf("image_7", "image_4")
    val image_9_11_13 = listOf("image_9", "image_11", "image_13")
    val image_16 = listOf("image_16")
    val image_20_22 = listOf("image_20", "image_22")
    val image_24_26_28 = listOf("image_24", "image_26", "image_28")

    /**
     * Holds the same single name as image0.
     */
    val imageZero = listOf("image_0")
    val image_6_3 = listOf("image_6", "image_3")
    val image_15 = listOf("image_15")
    val image_19_18 = listOf("image_19", "image_18")

    /**
     * Intentionally empty; view and flag resets happen in dismiss and resetAnimation.
     */
    override fun reset() {
    }

    /**
     * Hides the container, the Lottie view and the avatar, each only if present, then resets the
     * animation and clears both guards so the next onShow can play again.
     */
    override fun dismiss() {
        container?.let { container ->
            ViewUtils.setVisibility(View.GONE, container)
        }
        lottieView?.let { lottieView ->
            ViewUtils.applyVisibility(View.GONE, lottieView)
        }
        avatarView?.let { avatarView ->
            ViewUtils.setVisibilityOf(avatarView, View.GONE)
        }
        resetAnimation()
        isPlayingMultiMatch = false
        isPlayingLottie = false
    }

    /**
     * dismiss already resets state; dropping lottieView afterwards turns later Lottie calls into
     * no-ops, while the other view fields are kept.
     */
    override fun onUnload() {
        dismiss()
        resetAnimation()
        isPlayingMultiMatch = false
        isPlayingLottie = false
        lottieView = null
    }

    override fun onLoad(matchWidget: MatchBaseWidget) {
        Logger.d(TAG, "onLoad")
        this@MatchStartAnimation.matchWidget = matchWidget
        // Returns after matchWidget is stored, so the early-exit path in onShow can still publish
        // through the data channel.
        if (LiveMatchStartAnimationRemovalSetting.isEnabled()) {
            return
        }
        val context = matchWidget.context
        if (context == null) {
            Logger.w(TAG, "onLoad: matchWidget.context is null, skip start animation")
            return
        }
        val inflater = ViewUtils.getInflater(context)
        // Inflated with no parent; it is attached to the container below.
        animationRoot = ViewUtils.inflate(inflater, R.layout.gnt, null, false)
        animationRoot?.let { animationRoot ->
            lottieView = animationRoot.findViewById<LottieAnimationView>(R.id.n9g)
            // Composition caching is turned off on this view.
            lottieView?.setCacheComposition(false)
            avatarView = animationRoot.findViewById<AvatarView>(R.id.vaw)
        }
        val contentView = matchWidget.contentView
        container = contentView?.findViewById<ViewGroup>(R.id.k8g)
        // Any earlier children are removed first, so calling onLoad again does not stack animation
        // roots; if the container is not found, the root is never attached.
        container?.let { container ->
            ViewUtils.removeAllViews(container)
        }
        container?.addView(animationRoot)

        // Starts from a clean, hidden Lottie view with both guards cleared.
        resetAnimation()
        isPlayingMultiMatch = false
        isPlayingLottie = false
        lottieView?.let { lottieView ->
            ViewUtils.applyVisibility(View.GONE, lottieView)
        }
        // Hardware rendering is set only on API 27 and above.
        if (Build.VERSION.SDK_INT > 26) {
            lottieView?.setRenderMode(RenderMode.HARDWARE)
        }
        val config = Bitmap.Config.ARGB_8888
        var topStyleDrawable: Drawable? = null
        val startBitmap: Bitmap?
        matchWidget.context?.let { context1 ->
            topStyleDrawable = DrawableUtils.getDrawable(context1, R.drawable.el6)
        }
        // Both intrinsic sizes must be positive, because createBitmap rejects zero or negative
        // sizes; a drawable that reports -1 leaves startBitmap null.
        if (topStyleDrawable != null && topStyleDrawable?.getIntrinsicWidth()!! > 0 && topStyleDrawable?.getIntrinsicHeight()!! > 0) {
            val drawable1 = topStyleDrawable!!
            val width = drawable1.getIntrinsicWidth()
            val height = drawable1.getIntrinsicHeight()

            startBitmap = Bitmap.createBitmap(
                width, height, config
            )
            val canvas = Canvas(startBitmap)
            // The bounds match the canvas, so a 120x40 drawable fills a 120x40 bitmap exactly.
            drawable1.setBounds(0, 0, canvas.getWidth(), canvas.getHeight())
            drawable1.draw(canvas)
        } else {
            startBitmap = null
        }
        // The local of the same name shadows the field until this assignment.
        this@MatchStartAnimation.startBitmap = startBitmap
    }

    override fun onShow(tdc: LiveMatchModel) {
        Logger.i(TAG, "show")
        // The showing flag is set first; every early return below goes through finishShow, which
        // sets it back to false.
        matchWidget?.dataChannel?.put(MatchStartAnimationShowing::class.java, true)
        if (LiveMatchStartAnimationRemovalSetting.isEnabled()) {
            Logger.d(TAG, "animation removal setting is enabled")
            finishShow()
            return
        }
        val users = LiveInteractServices.getMultiHostService().userList
        if (users.isEmpty()) {
            Logger.d(TAG, "user list is empty")
            finishShow()
            return
        }
        // With the drop-off setting on, a match that is not 1v1 and has exactly two users skips
        // the animation entirely.
        if (LiveMatchDropOffSetting.isEnable()
            && LiveInteractServices.getLiveMatchService()
                .getCurrentMatchType() != MatchType.MATCH_TYPE_1V1
            && users.size == 2
        ) {
            Logger.d(
                TAG,
                "drop off, num is 2, matchService.getCurrentMatchType() ${LiveInteractServices.getLiveMatchService()
                    .getCurrentMatchType()}"
            )
            finishShow()
            return
        }

        // combo
        val dise = LeagueBadgeUtil.getLeagueBadgeStyle()
        // Win-streak badges are built only for an active 1v1 match in the NORMAL or
        // NORMAL_BADGE_NO_BADGE style.
        if (MatchStateUtils.isMatch1v1Active() && (dise == BadgeType.NORMAL || dise == BadgeType.NORMAL_BADGE_NO_BADGE)) {
            val battleInfo =
                LiveInteractServices.getLiveMatchService().getBattleInfo(false)
            val flag = battleInfo?.featureFlags
            // When the battle flags ask to hide the combo count, no badge is rebuilt and the
            // bitmaps keep whatever they held before.
            if (battleInfo != null && flag != null && flag.hideComboCountOnStart == true) {

                // only noop
            } else if (MatchStateUtils.isMatch1v1Active()) {
                Logger.d(
                    TAG,
                    "build winStreak , combo = ${LiveInteractServices.getLiveMatchService()
                        .getBattleInfo(false)?.comboInfos}"
                )
                // The opponent is the first sorted co-host whose id differs from the battle owner;
                // if battle info is null, the first co-host is chosen.
                val opponentUserId = LiveInteractServices.getMultiHostService()
                    .getSortedCoHostUsers(true)
                    .find {
                        val info = LiveInteractServices.getLiveMatchService().getBattleInfo(false)
                        info == null || it.userId != info.ownerUserId
                    }?.userId

                // A null battle info or comboInfos map yields null here, which makes
                // updateComboView hide that side's badge.
                val ownComboInfo =
                    LiveInteractServices.getLiveMatchService()
                        .getBattleInfo(false)?.comboInfos?.get(
                            LiveInteractServices.getLiveMatchService().getBattleInfo(false)?.ownerUserId
                        )
                val guestComboInfo =
                    LiveInteractServices.getLiveMatchService()
                        .getBattleInfo(false)?.comboInfos?.get(opponentUserId)
                updateComboView(ownComboInfo, true)
                updateComboView(guestComboInfo, false)
            }
        }
        Logger.d(
            TAG,
            "startShow Animation, getCoHostUserList = ${LiveInteractServices.getMultiHostService().coHostUserList.size}"
        )

        // Registers three tasks for the current style on every show; a style outside these
        // branches registers nothing.
        taskDispatcher.apply {
            val liveMatchService = LiveInteractServices.getLiveMatchService()
            val userCount = LiveInteractServices.getMultiHostService().coHostUserList.size
            when (dise) {
                BadgeType.LEAGUE -> {
                    register(LeagueStartAnimationA(dise, liveMatchService))
                    register(LeagueStartAnimationB(dise, liveMatchService, userCount))
                    register(LeagueStartAnimationC(dise, liveMatchService, userCount))
                }

                BadgeType.NORMAL -> {
                    register(NormalStartAnimationA(dise, liveMatchService))
                    register(NormalStartAnimationB(dise, liveMatchService, userCount))
                    register(NormalStartAnimationC(dise, liveMatchService, userCount))
                }

                BadgeType.NORMAL_BADGE, BadgeType.NORMAL_BADGE_NO_BADGE -> {
                    register(BadgeStartAnimationA(dise, liveMatchService))
                    register(
                        BadgeStartAnimationB(dise, liveMatchService, userCount)
                    )
                    register(BadgeStartAnimationC(dise, liveMatchService, userCount))
                }
            }
        }

        // Team matches play a single downloaded Lottie zip; all other matches go through
        // StartAnimationLoader.
        if (MatchStateUtils.isTeamMatch()) {
            // 团队赛
            Logger.d(TAG, "isPlayingMultiMatchAnimation=$isPlayingMultiMatch")
            if (!isPlayingMultiMatch) {
                isPlayingMultiMatch = true
                val diseType = LeagueBadgeUtil.getLeagueBadgeStyle()
                // Both the zip and the resource name follow the badge style; for example, LEAGUE
                // picks league_team_match_start.zip with tiktok_live_interaction_demand_21.
                val zipFile = when (diseType) {
                    BadgeType.NORMAL -> {
                        "team_match_start.zip"
                    }

                    BadgeType.LEAGUE -> {
                        "league_team_match_start.zip"
                    }

                    BadgeType.NORMAL_BADGE, BadgeType.NORMAL_BADGE_NO_BADGE -> {
                        "team_match_start_with_badge.zip"
                    }
                }
                val fileName = when (diseType) {
                    BadgeType.NORMAL -> {
                        "tiktok_live_interaction_demand_9"
                    }

                    BadgeType.LEAGUE -> {
                        "tiktok_live_interaction_demand_21"
                    }

                    BadgeType.NORMAL_BADGE, BadgeType.NORMAL_BADGE_NO_BADGE -> {
                        "tiktok_live_interaction_demand_25"
                    }
                }
                // The view is rewound and stripped of listeners before it is shown, so a
                // half-finished earlier play cannot leak frames or callbacks into this one.
                resetAnimation()
                container?.let { container ->
                    ViewUtils.setVisibility(View.VISIBLE, container)
                }
                lottieView?.setProgress(0f)
                lottieView?.let { lottieView ->
                    ViewUtils.applyVisibility(View.VISIBLE, lottieView)
                }
                lottieView?.removeAllAnimatorListeners()
                if (Build.VERSION.SDK_INT > 26) {
                    lottieView?.setRenderMode(RenderMode.HARDWARE)
                }
                // The end listener is added before loading starts so that it is in place for the
                // whole play; "images" is passed as the image folder argument.
                lottieView?.let { lottieView ->
                    lottieView.addAnimatorListener(AAListenerS264S0200000_13(lottieView, this, 16))
                    val loadHolder = LoadHolder()
                    ImageLoader.loadAnimation(
                        this.lottieView,
                        fileName,
                        zipFile,
                        "images",
                        true,
                        AnimationLoadCallback(loadHolder, this, 1),
                        LiveMatchForceNotUseCacheSetting.isEnable(),
                        ActionLambda5(diseType, this, 107),
                        null
                    )
                }
            }
        } else {
            // 非团队赛
            Logger.d(TAG, "isPlayingLottieAnimation=$isPlayingLottie")
            // A play that is already running makes a repeated onShow return without resetting
            // anything.
            if (isPlayingLottie) return
            isPlayingLottie = true
            resetAnimation()
            container?.let { container ->
                ViewUtils.setVisibility(View.VISIBLE, container)
            }
            lottieView?.let { lottieView ->
                ViewUtils.applyVisibility(View.VISIBLE, lottieView)
                lottieView.addAnimatorListener(AAListenerS264S0200000_13(lottieView, this, 17))
            }
            // The loader runs on the UI dispatcher and receives the user list captured above.
            CoroutineLauncher.launch(
                CoroutineScopeFactory.create(CoroutineDispatchers.uiDispatcher),
                null,
                null,
                StartAnimationLoader(users, this, null),
                3
            )
        }
    }

    /**
     * Battle info updates are ignored by this component.
     */
    override fun onBattleInfo(battleInfo: BattleInfoResponse) {
    }

    /**
     * Ends the start sequence. It runs on every early exit from onShow and is also reachable from
     * the play paths.
     */
    fun finishShow() {
        val dataChannel = matchWidget?.dataChannel
        val animators = mutableListOf<Animator>()
        // Builds one 0→1 animator per co-host with a window. isLandlord is true when that co-host
        // is the room owner, and it is passed to the listener together with the two views.
        LiveInteractServices.getMultiHostService().coHostUserList.forEach { user ->
            val anchorView = matchWidget?.getWindowView(user.userId) ?: return@forEach

            val isLandlord = (LiveUtils.getRoom(dataChannel)?.owner?.id == user.userId)

            val avatarView = anchorView.findViewById<View>(R.id.hn0)
            val infoAndBgmLayout = anchorView.findViewById<View>(R.id.lti)

            animators.add(
                ValueAnimator.ofFloat(0F, 1F).apply {
                    addUpdateListener(
                        ComboUpdateListener(
                            this,
                            isLandlord,
                            avatarView,
                            infoAndBgmLayout
                        )
                    )
                }
            )
        }

        // Every animator lasts 150 ms, and each is added with play() and no ordering, so they all
        // run together; nothing starts when no window was found.
        if (animators.isNotEmpty()) {
            AnimatorSet().apply {
                animators.forEach { anim ->
                    anim.duration = 150
                    play(anim)
                }
                addListener(ALAdapterS2S0100000_3(dataChannel, 23))
                start()
            }
        }

        MatchEventLogger.track("match_in_progress")

        // Each ability is looked up separately from the fragment's scope; a missing fragment or
        // ability skips that notification silently.
        matchWidget?.contentView?.let { v ->
            FragmentUtils.findFragment(v)?.let { fragment ->
                AbilityUtils.getAbility(
                    AbilityScopeUtils.getScope(fragment, null),
                    IPKCountDownTitleAbility::class.java,
                    null
                )?.let { ability ->
                    ability.onStartAnimationEnd()
                }
            }
            FragmentUtils.findFragment(v)?.let { fragment ->
                AbilityUtils.getAbility(
                    AbilityScopeUtils.getScope(fragment, null),
                    IBottomNoticeAbility::class.java,
                    null
                )?.let { ability ->
                    ability.onStartAnimationFinished()
                }
            }
        }
        // Order of the wrap-up: callback, end event, a runnable delayed by 2000 ms, task cleanup
        // and finally the showing flag set to false.
        onFinish?.invoke()
        matchWidget?.dataChannel?.send(MatchStartAnimationEndEvent::class.java)
        ViewUtils.postDelayed(2000L, handler, MatchStartAniEndRunnable.instance)
        // Cleared so that the next onShow registers a fresh set of three tasks.
        taskDispatcher.tasks.clear()
        matchWidget?.dataChannel?.put(MatchStartAnimationShowing::class.java, false)
    }

    /**
     * Renders one side's win-streak badge into a bitmap, reusing the view for that side.
     */
    fun updateComboView(combo: BattleComboInfo?, isOwner: Boolean) {
        val view = matchWidget ?: return
        view.context ?: return
        // A missing combo or a count of zero hides that side's view and drops its bitmap.
        if (combo == null || combo.comboCount == 0L) {
            when (isOwner) {
                true -> {
                    ownerComboBitmap = null
                    ownerComboView?.let { LiveUtils.setGone(it) }
                }

                false -> {
                    guestComboView?.let { LiveUtils.setGone(it) }
                    guestComboBitmap = null
                }
            }
            Logger.d(TAG, "combo = null or 0")
            return
        }
        val context = matchWidget?.context ?: return
        val existingView = if (isOwner) ownerComboView else guestComboView
        // Reuses the side's existing view; otherwise it inflates a new one without a parent.
        val comboView = existingView ?: ViewUtils.inflateView(R.layout.h6i, ViewUtils.getInflater(context), null)
        LiveUtils.setVisible(comboView)

        when (isOwner) {
            true -> ownerComboView = comboView
            false -> guestComboView = comboView
        }

        if (comboView != null && comboView.getContext() != null) {
            // Both shared backgrounds are loaded only once and then reused for both sides.
            if (ownerComboBackground == null) {
                ownerComboBackground = DrawableUtils.getDrawable(context, R.drawable.f2l)
            }
            if (guestComboBackground == null) {
                guestComboBackground = DrawableUtils.getDrawable(context, R.drawable.f2h)
            }
            // The view background depends on the side: f4y for the owner and f4z for the guest.
            comboView.setBackground(
                if (isOwner) DrawableUtils.getDrawable(comboView.getContext(), R.drawable.f4y) else
                    DrawableUtils.getDrawable(comboView.getContext(), R.drawable.f4z)
            )
            comboView.findViewById<TextView>(R.id.winning_streak_counts_new)?.text =
                if (combo.comboCount > 99L) "99+" else combo.comboCount.toString()
            // These two child backgrounds do not depend on isOwner: the win view always gets
            // ownerComboBackground and the x view always gets guestComboBackground.
            comboView.findViewById<View>(R.id.winning_streak_win_new)?.let {
                ownerComboBackground?.apply { it.setBackground(this) }
            }
            comboView.findViewById<View>(R.id.winning_streak_x)?.let {
                guestComboBackground?.apply { it.setBackground(this) }
            }

            // The detached view is measured at exactly 84x27 dp and then laid out, which gives it
            // a real size; at density 3 that is 252x81 px.
            comboView.measure(
                View.MeasureSpec.makeMeasureSpec(DisplayUtils.dpToPx(84F).toInt(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(DisplayUtils.dpToPx(27F).toInt(), View.MeasureSpec.EXACTLY)
            )

            comboView.layout(0, 0, comboView.measuredWidth, comboView.measuredHeight)
            val height = comboView.height
            val width = comboView.width
            // A zero size leaves the side's previous bitmap unchanged.
            if (width <= 0 || height <= 0) {
                return
            }
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            Canvas(bitmap).apply {
                // Clears the new bitmap to transparent before the view is drawn into it.
                drawColor(0)
                ViewDrawer.draw(this, comboView)
                if (isOwner) {
                    ownerComboBitmap = bitmap
                } else {
                    guestComboBitmap = bitmap
                }
            }
        }
    }

    companion object {
        private const val TAG = "MatchStartAnimationComponent"

        /**
         * Filters the composition's assets in place with a predicate built from the style and the
         * left-side lists, then returns the right-side list that matches the style: 2 returns
         * rightUser2, and any value outside 1 to 3 returns an empty list.
         */
        @JvmStatic
        fun selectAnimationList(
            style: Int,
            it: AnimationComposition,
            leftUser1: List<String>,
            leftUser2: List<String>,
            leftUser3: List<String>,
            rightUser1: List<String>,
            rightUser2: List<String>,
            rightUser3: List<String>,
        ): List<String> {
            CollectionUtils.filterInPlace(
                it.assets,
                LiveInteractLambda(style, leftUser2, leftUser3, leftUser1, 3),
                true
            )

            return when (style) {
                1 -> rightUser1
                2 -> rightUser2
                3 -> rightUser3
                else -> emptyList()
            }
        }
    }
}
