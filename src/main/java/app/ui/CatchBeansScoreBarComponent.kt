/*
 * Runs the two-sided score bar of a timed competition round, holding both scores, a countdown, a
 * settle-time clock animation and tip texts. bindWidget must run first: it looks up every view and
 * wires the click handlers and images, and every other method only touches views through these
 * nullable fields. The lifecycle hooks then switch view visibility by CompetitionStatus. initTeams
 * registers data-channel observers for score and time events, and the data reaches updateScore and
 * updateCountDown through refreshCountDownView and onAnimationStart. The flags, the main-thread
 * handler and the animator sets are shared state, and reset() returns all of them to their
 * starting values.
 */
package app.ui

import callbacks.AnimatorListenerHandler
import callbacks.ClickHandler
import callbacks.DelayedRunnable
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Build
import android.os.Looper
import android.view.View
import com.bytedance.android.live.liveinteract.competition.core.timer.CompetitionCountTimeEvent
import com.bytedance.android.live.liveinteract.competition.states.event.CompetitionScoreChangeEvent
import com.bytedance.android.live.liveinteract.multimatch.widget.MatchBaseWidget
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.tiktok.lite.R
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.AwS575S0100000_13
import kotlin.text.a0

/**
 * The entry points are the RematchStateBase lifecycle overrides and onAnimationStart from
 * AnimationStartCallback. rivalUsers, statusProvider and dataChannel are passed straight to the
 * base class, and this class reads the status only through statusProvider and the channel only
 * through channel.
 */
class CatchBeansScoreBarComponent(
    enabled: Boolean,
    dataChannel: DataChannel,
    statusProvider: () -> CompetitionStatus,
    rivalUsers: MutableList<MatchUser>
) : RematchStateBase(enabled, dataChannel, statusProvider, rivalUsers), AnimationStartCallback {


    /**
     * Every view field stays null until bindWidget assigns it, and stays null if its id is not
     * found under the parent it is searched in, so each later access uses ?. and quietly does
     * nothing for a missing view.
     */
    var myScoreText: ScalableTextView2? = null
    var opponentScoreText: ScalableTextView2? = null
    var clockView: GiftIconView? = null
    var rightChevron: AvatarView6? = null
    var leftChevron: AvatarView6? = null
    var darkChevron: AvatarView6? = null
    var clockRequestBuilder: ImageRequestBuilder7? = null

    var countDownText: ScalableTextView2? = null
    var startTipText: ScalableTextView2? = null
    var lineTipText: ScalableTextView2? = null
    var scoreTipText: ScalableTextView2? = null
    var leftEmoji: AvatarView6? = null
    var rightEmoji: AvatarView6? = null
    var punishCountDownText: ScalableTextView2? = null
    var punishAuxText: ScalableTextView2? = null
    var rootView: View? = null

    var barRoot: View? = null
    var barContent: View? = null
    var tipContainer: View? = null
    /**
     * Set by onSettleStart so that the clock setup runs only once. reset() and onCatchBeansStart
     * clear it.
     */
    var isShowingClock = false
    var isCountDownAnimating = false
    var isSpeedTimeShowing = false
    /**
     * Makes sure the speed-time tip in updateCountDown appears at most once between resets.
     * isSpeedTimeShowing is true only while that tip occupies countDownText.
     */
    var hasShownSpeedTip = false
    var isScoreBarShown = false
    /**
     * Guards for animateTextAlpha: while one of these is true, a second pulse on the same view is
     * not started. reset() sets all three back to false.
     */
    var isMyScoreAnimating = false
    var isOpponentScoreAnimating = false
    /**
     * Becomes true once any score passes 1,000,000 and then selects the smaller punish-time text
     * sizes in updateCountDown. Only reset() and onCatchBeansStart clear it.
     */
    var isShrunk = false

    /**
     * Bound to the main looper, so runnables posted through ViewUtils5.postDelayed run on the UI
     * thread. reset() drops every pending one.
     */
    val handler =
        BPEAHandler(
            Looper.getMainLooper()
        )
    /**
     * One reusable AnimatorSet per pulsing view, so that the pulse of one view never cancels the
     * pulse of another.
     */
    val myScoreAnimator = AnimatorSet()
    val opponentScoreAnimator = AnimatorSet()
    val countDownAnimator = AnimatorSet()
    val scoreTipAnimator = AnimatorSet()
    val endAnimator = AnimatorSet()
    /**
     * One entry per user from the multi-host service, rebuilt by initTeams. updateScore walks this
     * list to find each user's score.
     */
    val teamEntries =
        ArrayList<TeamEntry>()

    /**
     * -1 can never equal a clamped score (at least 0), so the first animated update after a reset
     * always counts as a change and pulses the text.
     */
    var myLastScore: Long = -1
    var opponentLastScore: Long = -1

    override fun getLogTag(): String = "CatchBeansScoreBarComponent"

    /**
     * Caches every child view from the widget's root. The tip views are searched under
     * tipContainer and the rest under barContent, so a missing container leaves all of its
     * children null.
     */
    override fun bindWidget(view: MatchBaseWidget) {
        rootView = view.rootView
        barRoot = rootView?.findViewById(R.id.d78)
        barContent = rootView?.findViewById(R.id.d79)
        tipContainer = rootView?.findViewById(R.id.d7_)

        myScoreText =
            barContent?.findViewById(R.id.z1r)
        opponentScoreText =
            barContent?.findViewById(R.id.zfb)
        countDownText =
            barContent?.findViewById(R.id.yky)
        punishCountDownText =
            barContent?.findViewById(R.id.ykz)
        punishAuxText =
            barContent?.findViewById(R.id.yl0)
        leftEmoji =
            barContent?.findViewById(
                R.id.jdj
            )
        rightEmoji =
            barContent?.findViewById(
                R.id.jdk
            )
        clockView =
            barContent?.findViewById(R.id.jdf)
        // Each tappable text and chevron gets a ClickHandler built with this component and a
        // distinct integer code. The code selects the action, so reusing a code would merge two
        // actions.
        startTipText =
            tipContainer?.findViewById<ScalableTextView2?>(R.id.yl6)?.apply {
                setText(
                    DisplayUtils3.getStringResource(
                        R.string.up1
                    )
                )
                ViewUtils5.bindClick(
                    this,
                    ClickHandler(
                        this@CatchBeansScoreBarComponent,
                        15
                    )
                )
            }
        rightChevron =
            tipContainer?.findViewById<AvatarView6?>(
                R.id.jdg
            )?.apply {
                ViewUtils5.bindClickOnce(
                    this,
                    ClickHandler(
                        this@CatchBeansScoreBarComponent,
                        16
                    )
                )
            }

        lineTipText =
            barContent?.findViewById<ScalableTextView2?>(R.id.ylc)?.apply {
                setText(
                    DisplayUtils3.getStringResource(
                        R.string.upl
                    )
                )
                ViewUtils5.bindClick(
                    this,
                    ClickHandler(
                        this@CatchBeansScoreBarComponent,
                        17
                    )
                )
            }
        leftChevron =
            barContent?.findViewById<AvatarView6?>(
                R.id.jdi
            )?.apply {
                ViewUtils5.bindClickOnce(
                    this,
                    ClickHandler(
                        this@CatchBeansScoreBarComponent,
                        18
                    )
                )
            }
        scoreTipText =
            barContent?.findViewById<ScalableTextView2?>(R.id.ylb)?.apply {
                setText(
                    DisplayUtils3.getStringResource(
                        R.string.upl
                    )
                )
                ViewUtils5.bindClick(
                    this,
                    ClickHandler(
                        this@CatchBeansScoreBarComponent,
                        19
                    )
                )
            }
        darkChevron =
            barContent?.findViewById<AvatarView6?>(
                R.id.jdh
            )?.apply {
                ViewUtils5.bindClickOnce(
                    this,
                    ClickHandler(
                        this@CatchBeansScoreBarComponent,
                        12
                    )
                )
            }

        // The clock builder is kept in a field because onSettleStart builds a fresh controller
        // from it every time the settle phase begins.
        clockRequestBuilder =
            DraweeControllerFactory.createBuilder()
                .apply {
                    setImageRequest(
                        ImageUrlProvider.getResourceUrl(
                            "tiktok_live_match_resource",
                            "ttlive_match_calculating_clock.webp"
                        )
                    )
                }
        // Turns on auto-play and attaches a LoopTenTimesListener before building, because the
        // settings on the builder only reach controllers built after they are set.
        clockView?.apply {
            clockRequestBuilder?.apply {
                autoPlayAnimations = true
                controllerListener = LoopTenTimesListener()
            }
            setController(
                clockRequestBuilder?.build()
            )
        }

        ImageLoader9.loadImage(
            leftEmoji,
            "tiktok_live_interaction_demand_10",
            "ttlive_icon_catch_beans_score_bar_left_emoji.png"
        )
        ImageLoader9.loadImage(
            rightEmoji,
            "tiktok_live_interaction_demand_10",
            "ttlive_icon_catch_beans_score_bar_right_emoji.png"
        )
        // All three chevron images point toward the end of the reading direction: right-facing
        // assets in LTR and left-facing ones in RTL, whichever field they go into.
        ImageLoader9.loadImage(
            leftChevron,
            "tiktok_live_interaction_demand_10",
            if (DisplayUtils3.isRtl()) "ttlive_icon_catch_beans_score_bar_chevro_left_bright.png"
            else "ttlive_icon_catch_beans_score_bar_chevro_right_bright.png"
        )
        ImageLoader9.loadImage(
            darkChevron,
            "tiktok_live_interaction_demand_10",
            if (DisplayUtils3.isRtl()) "ttlive_icon_catch_beans_score_bar_chevro_left_dark.png"
            else "ttlive_icon_catch_beans_score_bar_chevro_right_dark.png"
        )
        ImageLoader9.loadImage(
            clockView,
            "tiktok_live_interaction_demand_10",
            "ttlive_icon_catch_beans_score_bar_clock.png"
        )
        ImageLoader9.loadImage(
            rightChevron,
            "tiktok_live_interaction_demand_10",
            if (!DisplayUtils3.isRtl()) "ttlive_icon_catch_beans_score_bar_chevro_right_bright.png"
            else "ttlive_icon_catch_beans_score_bar_chevro_left_bright.png"
        )
    }

    /**
     * Returns the bar to its unbound idle look: containers hidden, pending runnables and the end
     * animator stopped, sizes back to the 52x19 dp / 15 sp defaults, every flag false and the last
     * scores back to -1.
     */
    override fun reset() {
        super.reset()
        setGone(barRoot)
        setGone(barContent)
        setGone(tipContainer)
        setGone(startTipText)
        startTipText?.clearFocus()
        teamEntries.clear()
        // A null token removes every callback and message on this handler, including delayed tip
        // runnables that have not yet run.
        handler.removeCallbacksAndMessages(null)
        endAnimator.end()
        myScoreText?.setText("0")
        opponentScoreText?.setText("0")
        scoreTipText?.setText(
            DisplayUtils3.getStringResource(
                R.string.upl
            )
        )
        opponentScoreText?.textSize =
            15f
        myScoreText?.textSize =
            15f
        // These sizes must match the non-shrunk branch in updateCountDown. Otherwise a new round
        // could start with the smaller punish layout left over.
        punishCountDownText?.layoutParams?.width =
            DisplayUtils3.dpToPx(
                52f
            ).toInt()
        punishCountDownText?.layoutParams?.height =
            DisplayUtils3.dpToPx(
                19f
            ).toInt()
        punishAuxText?.layoutParams?.height =
            DisplayUtils3.dpToPx(
                19f
            ).toInt()
        punishAuxText?.textSize =
            15f
        punishCountDownText?.textSize =
            15f
        countDownText?.setTextColor(
            ThemeAttributeResolver.resolveThemeColor(
                R.attr.c76,
                countDownText?.context
            )
        )
        setGone(countDownText)
        setGone(punishCountDownText)
        setGone(punishAuxText)
        setGone(clockView)
        setGone(myScoreText)
        setGone(opponentScoreText)
        isShowingClock = false
        isCountDownAnimating = false
        hasShownSpeedTip = false
        isScoreBarShown = false
        isSpeedTimeShowing = false
        isMyScoreAnimating = false
        isOpponentScoreAnimating = false
        isShrunk = false
        myLastScore = -1
        opponentLastScore = -1
    }

    /**
     * Prepares a new round. It rebuilds the team list and observers, zeroes both score texts and
     * restores the default colour, texts and sizes. Unlike reset(), it leaves the animation flags,
     * the last scores and the handler queue alone.
     */
    override fun onCatchBeansStart() {
        super.onCatchBeansStart()
        initTeams()
        tipContainer?.apply { setGone(this) }
        startTipText?.clearFocus()
        startTipText?.apply { setGone(this) }
        myScoreText?.setText("0")
        opponentScoreText?.setText("0")
        countDownText?.setTextColor(
            ThemeAttributeResolver.resolveThemeColor(
                R.attr.c76,
                countDownText?.context
            )
        )
        scoreTipText?.setText(
            DisplayUtils3.getStringResource(
                R.string.upl
            )
        )
        myScoreText?.textSize =
            15f
        opponentScoreText?.textSize =
            15f
        punishCountDownText?.layoutParams?.width =
            DisplayUtils3.dpToPx(
                52f
            ).toInt()
        punishCountDownText?.layoutParams?.height =
            DisplayUtils3.dpToPx(
                19f
            ).toInt()
        punishAuxText?.layoutParams?.height =
            DisplayUtils3.dpToPx(
                19f
            ).toInt()
        punishAuxText?.textSize =
            15f
        punishCountDownText?.textSize =
            15f
        // The score texts stay hidden until refreshCountDownView shows them, so a new round shows
        // no zeros before its intro finishes.
        setGone(myScoreText)
        setGone(opponentScoreText)
        isShowingClock = false
        isShrunk = false
        isSpeedTimeShowing = false
        hasShownSpeedTip = false
        isScoreBarShown = false
    }

    /**
     * When the settle phase begins, it replaces the line tip and bright chevron with the score
     * tip, dark chevron and the animated clock, and hides all countdown texts.
     */
    override fun onSettleStart() {
        super.onSettleStart()
        logEvent(
            StringBuilderUtils.toText(
                StringBuilderUtils.newBuilder().append("showClockAnimation, isShowingClock = ")
                    .append(isShowingClock)
            )
        )
        // The flag makes repeated calls in the same round do nothing, so the clock animation is
        // not restarted while it is already running.
        if (!isShowingClock) {
            isShowingClock = true
            setGone(lineTipText)
            setGone(leftChevron)
            setVisible(scoreTipText)
            setVisible(darkChevron)
            setVisible(clockView)
            setGone(countDownText)
            setGone(punishCountDownText)
            setGone(punishAuxText)
            clockView?.apply {
                ViewUtils5.setViewAlpha(
                    this,
                    1.0f
                )
            }
            // A new controller with auto-play on is built on each entry, so the animation starts
            // from the beginning even after onSettleResult stopped it.
            clockView?.apply {
                setController(
                    clockRequestBuilder?.also { it.autoPlayAnimations = true }?.build()
                )
            }
        }
    }

    /**
     * Handles the settle result. It clears the speed-tip state, rebuilds the team list, redraws
     * the scores and countdown for the current status, and stops and hides the clock before making
     * the bar visible.
     */
    override fun onSettleResult(event: CompetitionSettlementData5) {
        super.onSettleResult(event)
        isSpeedTimeShowing = false
        initTeams()
        refreshCountDownView()
        setGone(clockView)
        clockView?.stopAnimation()
        countDownText?.setTextColor(
            ThemeAttributeResolver.resolveThemeColor(
                R.attr.c76,
                countDownText?.context
            )
        )
        setVisible(barRoot)
        setVisible(barContent)
    }

    /**
     * Runs when the intro animation starts. It fills the countdown from the latest time event and
     * shows the bar with only the emojis. Then it either shows the line tip for a second or goes
     * straight to the score view.
     */
    override fun onAnimationStart() {
        logEvent("onStartAnimationPlayStart")
        logEvent("setInitialCountDownTextValue")
        // Primes countDownText from the cached time value, so the first frame does not wait for
        // the next time event.
        channel?.get(CompetitionCountTimeEvent::class.java)
            ?.apply { updateCountDown(this) }
        setVisible(barContent)
        setVisible(barRoot)
        setGone(countDownText)
        setGone(punishCountDownText)
        setGone(punishAuxText)
        setGone(scoreTipText)
        setGone(darkChevron)
        setVisible(leftEmoji)
        setVisible(rightEmoji)
        // A missing or differently typed value counts as 0, which sends control to the else
        // branch.
        val timeLeft =
            (channel?.get(CompetitionCountTimeEvent::class.java) as? CompetitionCountTimeData)?.value
                ?: 0L
        logEvent(
            StringBuilderUtils.toText(
                StringBuilderUtils.newBuilder().append("onStartAnimationPlayStart, timeLeft = ")
                    .append(timeLeft)
            )
        )
        // The line tip is shown only in START with more than 20 left. For example, timeLeft 25
        // shows the tip and posts a 1 s runnable, while timeLeft 12, or any other status, calls
        // refreshCountDownView at once.
        if (statusProvider.invoke() == CompetitionStatus.START && timeLeft > 20) {
            setVisible(lineTipText)
            setVisible(leftChevron)
            ViewUtils5.postDelayed(
                1_000,
                handler,
                DelayedRunnable(
                    this,
                    22
                )
            )
        } else {
            refreshCountDownView()
        }
    }

    /**
     * Rebuilds teamEntries from the current user list and subscribes this component to score and
     * time events on the data channel. onUnload removes the subscriptions through
     * removeObserver(this).
     */
    fun initTeams() {
        teamEntries.clear()
        // Clearing first means a repeated call never duplicates users. An empty user list leaves
        // teamEntries empty, and updateScore then writes nothing.
        LiveInteractServices.getMultiHostService().getUserList().forEachIndexed { _, user ->
            teamEntries.add(TeamEntry(user.userId))
        }
        channel?.observe(
            CompetitionScoreChangeEvent::class.java,
            this,
            AwS575S0100000_13(
                this,
                41
            )
        )
        channel?.observe(
            CompetitionCountTimeEvent::class.java,
            this,
            AwS575S0100000_13(
                this,
                42
            )
        )
    }

    /**
     * Switches the bar from the tip layout to the score layout. It fills both scores without
     * animation and picks which countdown view is visible from the current status.
     */
    fun refreshCountDownView() {
        logEvent(
            StringBuilderUtils.toText(
                StringBuilderUtils.newBuilder().append("showCountDownViewAndScore, getCurStatus() = ")
                    .append(statusProvider.invoke())
            )
        )
        // animate is false here, so redrawing from a cached snapshot never pulses the score texts.
        channel?.get(CompetitionScoreChangeEvent::class.java)
            ?.apply { updateScore(this, false) }
        setGone(lineTipText)
        setGone(leftChevron)
        setVisible(scoreTipText)
        setVisible(darkChevron)
        setVisible(myScoreText)
        setVisible(opponentScoreText)
        // PUNISH shows the punish countdown and its helper text, SETTLE hides all three countdown
        // views, and any other status shows the normal countdown. In DRAW it is also forced to
        // 00:00.
        if (statusProvider.invoke() == CompetitionStatus.PUNISH) {
            setVisible(punishCountDownText)
            setVisible(punishAuxText)
            setGone(countDownText)
        } else if (statusProvider.invoke() == CompetitionStatus.SETTLE) {
            setGone(punishCountDownText)
            setGone(punishAuxText)
            setGone(countDownText)
        } else {
            setVisible(countDownText)
            setGone(punishCountDownText)
            setGone(punishAuxText)
            if (statusProvider.invoke() == CompetitionStatus.DRAW) {
                countDownText?.setText("00:00")
            }
        }
        setVisible(leftEmoji)
        setVisible(rightEmoji)
    }

    /**
     * Turns a time event into whole seconds and draws it for the current status. It also handles
     * the 10-second vibration and the one-time speed tip.
     */
    fun updateCountDown(data: CompetitionCountTimeData) {
        // Milliseconds are divided by 1000 with integer division, and any other unit is taken as
        // seconds. For example, 9500 ms gives 9 and 45 s gives 45, and a negative result is raised
        // to 0.
        var durationSecond =
            data.value / (if (data.unit == TimeUnit.MILLISECONDS) 1000 else 1)
        if (durationSecond < 0) {
            durationSecond = 0
        }
        logEvent(
            StringBuilderUtils.toText(
                StringBuilderUtils.newBuilder().append("updateBattleCountDown, data.value = ")
                    .append(data.value).append(", durationSecond = ").append(durationSecond)
                    .append(", isShowingSpeedTime = ").append(isSpeedTimeShowing)
            )
        )
        // Only the punish views change in PUNISH, and their size follows isShrunk: 40x16 dp at 12
        // sp when shrunk, 52x19 dp at 15 sp otherwise.
        if (statusProvider.invoke() == CompetitionStatus.PUNISH) {
            punishCountDownText?.apply {
                setText(
                    Clock.formatCountDown(
                        durationSecond
                    )
                )
                if (isShrunk) {
                    logEvent("catchBeansCountDownTextForPunish, isShrink, true!")
                    layoutParams.width =
                        DisplayUtils3.dpToPx(
                            40f
                        ).toInt()
                    layoutParams.height =
                        DisplayUtils3.dpToPx(
                            16f
                        ).toInt()
                    textSize =
                        12f
                } else {
                    logEvent("catchBeansCountDownTextForPunish, isShrink, false!")
                    layoutParams.width =
                        DisplayUtils3.dpToPx(
                            52f
                        ).toInt()
                    layoutParams.height =
                        DisplayUtils3.dpToPx(
                            19f
                        ).toInt()
                    textSize =
                        15f
                }
            }
            punishAuxText?.apply {
                val localText =
                    DisplayUtils3.getStringResource(
                        R.string.opa
                    )
                // A string longer than 16 characters is cut to its first 13, passed through
                // a0.LJJZZI and followed by "...". For example, a 20-character text keeps 13
                // characters and shortened texts always end in "...".
                setText(
                    if (localText != null && localText.length > 16) StringBuilderUtils.toText(
                        StringBuilderUtils.newBuilder().append(
                            a0.LJJZZI(
                                DisplayUtils3.getStringResource(
                                    R.string.opa
                                ).substring(
                                    0,
                                    13
                                )
                            ).toString()
                        ).append("...")
                    ) else DisplayUtils3.getStringResource(
                        R.string.opa
                    )
                )
                if (isShrunk) {
                    logEvent("catchBeansVictoryLap, isShrink, true!")
                    textSize =
                        12f
                    layoutParams.height =
                        DisplayUtils3.dpToPx(
                            16f
                        ).toInt()
                } else {
                    logEvent("catchBeansVictoryLap, isShrink, false!")
                    layoutParams.height =
                        DisplayUtils3.dpToPx(
                            19f
                        ).toInt()
                    textSize =
                        15f
                }
            }
        } else if (statusProvider.invoke() == CompetitionStatus.START) {
            countDownText?.apply {
                // While the speed tip is showing, the countdown text is left alone so the tip set
                // further down stays readable.
                if (!isSpeedTimeShowing) {
                    // At 10 s or less the bare number is shown. For example, 8 gives "8", while 75
                    // goes through Clock.formatCountDown.
                    setText(
                        if (statusProvider.invoke() == CompetitionStatus.DRAW) "00:00"
                        else if (durationSecond <= 10) durationSecond.toString()
                        else Clock.formatCountDown(
                            durationSecond
                        )
                    )
                    // At 10 s or less in START, the text takes the ek1 colour and gets the scale
                    // pulse. Above 10 s it goes back to the c76 colour.
                    if (durationSecond <= 10 && statusProvider.invoke() == CompetitionStatus.START) {
                        setTextColor(
                            ThemeAttributeResolver.resolveThemeColor(
                                R.attr.ek1,
                                countDownText?.context
                            )
                        )
                        animateTextAlpha(3)
                    } else {
                        setTextColor(
                            ThemeAttributeResolver.resolveThemeColor(
                                R.attr.c76,
                                countDownText?.context
                            )
                        )
                    }
                }
            }
        }
        // Fires on every update where the whole-second value is exactly 10 in START, so a time
        // event that jumps from 11 to 9 gives no vibration.
        if (durationSecond == 10L && statusProvider.invoke() == CompetitionStatus.START) {
            rootView?.context?.let {
                try {
                    val vibrator =
                        ViewUtils5.getSystemService(
                            it,
                            "vibrator"
                        ) as android.os.Vibrator
                    // API 26 and later use a 350 ms one-shot effect at amplitude 100. Older
                    // releases use the plain 350 ms vibrate call. Any exception, such as a failed
                    // cast or a SecurityException, is swallowed.
                    if (Build.VERSION.SDK_INT >= 26) {
                        vibrator.vibrate(
                            android.os.VibrationEffect.createOneShot(
                                350,
                                100
                            )
                        )
                    } else {
                        vibrator.vibrate(350L)
                    }
                } catch (e: Exception) {
                    // Vibration failures are ignored.
                }
            }
        }
        // This window test reads data.value as received, not durationSecond.
        if (data.value in 28..30 && statusProvider.invoke() == CompetitionStatus.START) {
            logEvent(
                StringBuilderUtils.toText(
                    StringBuilderUtils.newBuilder().append("tryShowSpeedTimeTips, data.value = ")
                        .append(data.value).append(" durationSecond = ").append(durationSecond)
                )
            )
            // Both flags are set together. hasShownSpeedTip keeps the tip to one per round, and
            // isSpeedTimeShowing stops the countdown branch above from overwriting it.
            if (!isSpeedTimeShowing && !hasShownSpeedTip) {
                isSpeedTimeShowing = true
                hasShownSpeedTip = true
                val localText =
                    DisplayUtils3.getStringResource(
                        R.string.uq2
                    )
                val showText = if (localText != null && localText.length > 16) StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append(a0.LJJZZI(DisplayUtils3.getStringResource(R.string.uq2).substring(0, 13)).toString()).append("...")) else DisplayUtils3.getStringResource(R.string.uq2)
                countDownText?.setText(showText)
                // After 2 s the handler runs the DelayedRunnable built with code 17. reset()
                // cancels it if it has not run yet.
                ViewUtils5.postDelayed(
                    2_000,
                    handler,
                    DelayedRunnable(
                        this,
                        17
                    )
                )
            }
        }
    }

    /**
     * Writes each user's score into the own-team or opponent text view. When animate is true it
     * pulses only the scores that changed, and it switches to the shrunk layout once a score
     * passes 1,000,000.
     */
    fun updateScore(event: MatchRosterSnapshot, animate: Boolean) {
        logEvent(
            StringBuilderUtils.toText(
                StringBuilderUtils.newBuilder().append("updateBattleScore, teamScoresMapWithUid = ")
                    .append(event.teamScoresByUid).append("teamScoresMapWithTeamId = ")
                    .append(
                        event.teamScoresByTeamId
                    )
            )
        )
        for (userData in teamEntries) {
            val scoreData = event.teamScoresByUid.get(userData.userId)
            if (scoreData != null) {
                // Negative scores show as 0, and users missing from teamScoresByUid are skipped.
                val score = if (scoreData.score > 0) scoreData.score else 0L
                val teamId = event.teamScoresByUid.get(userData.userId)?.teamId
                // The side is chosen by comparing the user's teamId with ownerTeamId from the
                // competition model fetched with false.
                val isSelfTeam =
                    teamId == LiveInteractServices.getCompetitionInternalService().getCompetitionModel(
                        false
                    )?.ownerTeamId
                logEvent(
                    StringBuilderUtils.toText(
                        StringBuilderUtils.newBuilder().append("teamScoresMapWithUid, isSelfTeam = ")
                            .append(isSelfTeam)
                            .append(", competitionInternalService.getCompetitionModel(false)?.selfTeamId = ")
                            .append(
                                LiveInteractServices.getCompetitionInternalService().getCompetitionModel(
                                    false
                                )?.ownerTeamId
                            ).append(" eventData.teamScoresMapWithUid[userData.userId]?.teamId = ")
                            .append(
                                event.teamScoresByUid.get(
                                    userData.userId
                                )?.teamId
                            )
                    )
                )
                // Builds groups of three digits from the right. For example, 1234567 gives the
                // parts ["567","234","1"], which are joined from last to first as "1,234,567".
                // Three digits or fewer stay unchanged.
                var showScore =
                    score.toString()
                // Group the digits in threes, separated by commas.
                if (showScore.length != 0) {
                    var len = showScore.length
                    val parts =
                        java.util.ArrayList<String>()
                    while (len > 3) {
                        parts.add(
                            showScore.substring(
                                len - 3,
                                len
                            )
                        )
                        len -= 3
                    }
                    parts.add(showScore.substring(0, len))
                    val builder =
                        StringBuilder()
                    // Walks parts from the highest index down to 1, adding a comma after each
                    // group, and then adds part 0 without a comma, so the number never ends in a
                    // separator.
                    for (part in parts.size - 1 downTo 1) {
                        builder.append(
                            StringBuilderUtils.toText(
                                StringBuilderUtils.newBuilder().append(ListProtector.get(parts, part) as String)
                                    .append(',')
                            )
                        )
                    }
                    builder.append(ListProtector.get(parts, 0) as String)
                    showScore = builder.toString()
                }
                // Every entry writes to one of only two views. With several users on one side, the
                // last matching entry in teamEntries order decides that side's text and last
                // score.
                if (isSelfTeam) {
                    myScoreText?.apply {
                        setText(showScore)
                        // The last score is stored even when animate is false, so a later animated
                        // update compares against what is shown now.
                        if (animate && (myLastScore != score)) {
                            animateTextAlpha(1)
                        }
                        myLastScore = score
                    }
                } else {
                    opponentScoreText?.apply {
                        setText(showScore)
                        if (animate && (opponentLastScore != score)) {
                            animateTextAlpha(2)
                        }
                        opponentLastScore = score
                    }
                }
                // Strictly greater: 1,000,000 keeps the normal layout and 1,000,001 shrinks it.
                // The flag is never cleared here.
                if (score > 1_000_000L) {
                    logEvent(
                        StringBuilderUtils.toText(
                            StringBuilderUtils.newBuilder().append("isShrink = true, score = ")
                                .append(score)
                        )
                    )
                    isShrunk = true
                    val localText =
                        DisplayUtils3.getStringResource(
                            R.string.upl
                        )
                    // Uses a looser limit than the other tips: texts longer than 19 characters
                    // keep 16, passed through a0.LJJZZI, followed by "...".
                    val showText = if (localText != null && localText.length > 19) StringBuilderUtils.toText(
                        StringBuilderUtils.newBuilder().append(
                            a0.LJJZZI(
                                DisplayUtils3.getStringResource(
                                    R.string.upl
                                ).substring(
                                    0,
                                    16
                                )
                            ).toString()
                        ).append("...")
                    ) else DisplayUtils3.getStringResource(
                        R.string.upl
                    )
                    scoreTipText?.setText(showText)
                }
            }
        }
    }

    /**
     * Starts the scale pulse on one view chosen by textPos: 1 for the own score, 2 for the
     * opponent score and 3 for the countdown. Any other value only logs.
     */
    fun animateTextAlpha(textPos: Int) {
        logEvent(
            StringBuilderUtils.toText(
                StringBuilderUtils.newBuilder().append("textChangeAlphaAnimation, position = ")
                    .append(textPos)
            )
        )
        when (textPos) {
            1 -> {
                // If a pulse is already flagged as running on this view, the call is dropped
                // rather than restarted.
                if (!isMyScoreAnimating) {
                    isMyScoreAnimating = true
                    // Clears the listener from the previous run before adding a new one, so the
                    // end callback fires once per run instead of once for each earlier pulse.
                    myScoreAnimator.removeAllListeners()
                    myScoreAnimator.play(
                        buildSequenceAnimator(
                            myScoreText
                        )
                    )
                    myScoreAnimator.addListener(
                        AnimatorListenerHandler(
                            this,
                            17
                        )
                    )
                    myScoreAnimator.start()
                }
            }

            2 -> {
                if (!isOpponentScoreAnimating) {
                    isOpponentScoreAnimating = true
                    opponentScoreAnimator.removeAllListeners()
                    opponentScoreAnimator.play(
                        buildSequenceAnimator(
                            opponentScoreText
                        )
                    )
                    opponentScoreAnimator.addListener(
                        AnimatorListenerHandler(
                            this,
                            18
                        )
                    )
                    opponentScoreAnimator.start()
                }
            }

            3 -> {
                if (!isCountDownAnimating) {
                    isCountDownAnimating = true
                    countDownAnimator.removeAllListeners()
                    countDownAnimator.play(
                        buildSequenceAnimator(
                            countDownText
                        )
                    )
                    countDownAnimator.addListener(
                        AnimatorListenerHandler(
                            this,
                            20
                        )
                    )
                    countDownAnimator.start()
                }
            }
        }
    }

    /**
     * Detaches every data-channel observer registered with this component as owner, so no score or
     * time event reaches the views after unload.
     */
    override fun onUnload() {
        super.onUnload()
        channel?.removeObserver(this)
    }

    companion object {


        /**
         * Chains three scale steps into a pop-in: 0 to 1.25 in 240 ms, 1.25 to 0.9 in 200 ms and
         * 0.9 to 1.0 in 120 ms, for 560 ms in all, ending at normal size.
         */
        fun buildSequenceAnimator(view: ScalableTextView2?): AnimatorSet {
            return AnimatorSet().apply {
                playSequentially(
                    buildScaleAnimator(
                        view,
                        0f,
                        1.25f,
                        240
                    ),
                    buildScaleAnimator(
                        view,
                        1.25f,
                        0.9f,
                        200
                    ),
                    buildScaleAnimator(
                        view,
                        0.9f,
                        1.0f,
                        120
                    )
                )
            }
        }

        /**
         * Scales X and Y together so the text grows evenly from its pivot. Both animate from the
         * same start value to the same end value.
         */
        fun buildScaleAnimator(
            view: ScalableTextView2?,
            from: Float,
            to: Float,
            duration: Long
        ): AnimatorSet {
            return AnimatorSet().apply {
                playTogether(
                    ObjectAnimator.ofFloat(
                        view,
                        View.SCALE_X,
                        from,
                        to
                    ),
                    ObjectAnimator.ofFloat(
                        view,
                        View.SCALE_Y,
                        from,
                        to
                    )
                )
                // AnimatorSet.setDuration applies to every child, so both axis animators take
                // exactly this many milliseconds.
                this.duration = duration
            }
        }
    }
}
