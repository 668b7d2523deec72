/*
 * Draws a match score bar and layers effects over it: score texts for each side, a progress bar
 * split by team, a growth or result emoji, wave sweeps, wind and reveal animations, and gift-mode
 * counters. updateScore is the main entry: it reads the current match model from the match
 * service, sums each team's computed score, stores the own share in currentPercentage and
 * lastScore, picks a ScoreStyle, and then passes team count and first-rank index to the progress
 * bar. mAnimationState, mIsRivalAtked, pendingEnigma and the bonus fields are state that later
 * calls read: hideOrShowView and setRivalSmoke hide effects while the rival flag is set, and
 * clearBoostEffect and setEmojiWhenBattleFinish choose the next style from them. The init block
 * must inflate the layout before binding views; resetScoreComponent puts fields and views back to
 * their starting values, and detach and attach pause and resume the wave animation.
 */
package app.ui

import callbacks.PairAnimatorListener
import callbacks.PairRunnable
import callbacks.PlainAnimatorAdapter
import callbacks.SingleAnimatorAdapter
import callbacks.SingleAnimatorListener
import callbacks.SingleRunnable
import callbacks.SingleUpdateListener
import callbacks.ViewScaleUpdateListener

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bytedance.android.live.gift.GiftDialogVisibilityChannel
import com.bytedance.android.live.gift.GiftSelectedChangeEvent
import com.bytedance.android.live.gift.SendGiftEvent
import com.bytedance.android.live.liveinteract.match.business.event.BattleStateChannel
import com.bytedance.android.live.liveinteract.match.business.event.CanPlayRevealAnimationChannel
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchDropOffSetting
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchEnigmaAnimationTimingSettings
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchEnigmaThreadLogicSetting
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchFixProgressAnimation
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchProgressBarScaleSetting
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchScoreTrackSetting
import com.bytedance.android.livesdk.model.Gift
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.bpea.transmit.delegate.BPEAThread
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R

import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStreamReader

import kotlin.jvm.internal.AwS575S0100000_13

/**
 * 对战积分组件，负责UI纯展示
 * 展示内容包括：对战积分，动效，烟雾对抗
 */
class MatchScoreView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    /**
     * Resolves the first divider animation view by id on its first read and caches it in the
     * backing field; if the lookup gives null, later reads try again. The other FromXml getters
     * below follow the same pattern, so the layout must already be inflated when any of them is
     * first read.
     */
    var matchFirstDividerAnimFromXml: AvatarImageView4? = null
        get() {
            if (field == null) {
                field = findViewById(R.id.nhj)
            }
            return field
        }

    /**
     * Second divider animation. setRivalSmoke hides it together with the first and third dividers
     * when the rival flag is turned on.
     */
    var matchSecondDividerAnimFromXml: AvatarImageView4? = null
        get() {
            if (field == null) {
                field = findViewById(R.id.nia)
            }
            return field
        }

    var matchThirdDividerAnimFromXml: AvatarImageView4? = null
        get() {
            if (field == null) {
                field = findViewById(R.id.nif)
            }
            return field
        }

    /**
     * Score text container. resetScoreComponent hides it, and in individual matches setRivalSmoke
     * shows it only while the rival flag is off and emojiPending is true.
     */
    var llMatchScoreTextFromXml: ConstraintLayout? = null
        get() {
            if (field == null) {
                field = findViewById(R.id.mvh)
            }
            return field
        }

    /**
     * Right-hand score text. In gift mode it holds text like " 0 x ", and updateScore reads the
     * count from the part before the first "x".
     */
    var tvRightMatchScoreTextFromXml: TuxTextView? = null
        get() {
            if (field == null) {
                field = findViewById(R.id.zfa)
            }
            return field
        }

    var matchScoreRankNumberFromXml: TuxTextView? = null
        get() {
            if (field == null) {
                field = findViewById(R.id.ni8)
            }
            return field
        }

    /**
     * Growth and result emoji view. It looks up the same id as emojiOverlay, so after inflation
     * both names refer to one view: setEmojiAnim sizes it through this getter but loads the image
     * through emojiOverlay.
     */
    var matchEmojiAnimFromXml: AvatarImageView4? = null
        get() {
            if (field == null) {
                field = findViewById(R.id.nhh)
            }
            return field
        }

    /**
     * 闪光区域
     */
    var matchItemFlashContainerFromXml: FrameLayout? = null
        get() {
            if (field == null) {
                field = findViewById(R.id.nhv)
            }
            return field
        }

    /**
     * 波浪动画容器
     */
    var waveAnimationContainerFromXml: FrameLayout? = null
        get() {
            if (field == null) {
                field = findViewById(R.id.wave_animation_container)
            }
            return field
        }

    /**
     * Own score as last applied by updateScore. A later non-negative score below it is dropped as
     * stale, and the difference from it decides between strong and weak growth.
     */
    var lastScore: Long = 0
    /**
     * When non-zero, clearBoostEffect and setEmojiWhenBattleFinish keep the growth style instead
     * of switching to the result emoji. In individual matches it is also what lets updateScore
     * pick a style when the own score is zero.
     */
    var bonusScore: Long = 0
    /**
     * Checked together with bonusScore: either one being positive makes updateScore show weak
     * growth even when the own score did not rise.
     */
    var deferredBonus: Long = 0

    /**
     * 分数Animation State
     */
    var mAnimationState: ScoreStyle? = null

    /**
     * Width in dp of the emoji style last applied: 34 for the result emoji, 55 wide but recorded
     * as 50 for strong growth, 66 for weak growth. resetScoreComponent sets it to 25.
     */
    var timesGrowth = 0f

    /**
     * Pixels subtracted from the second divider position, so the emoji's start margin places it
     * partly left of the divider. Each style sets its own fraction of the emoji size.
     */
    var emojiMarginOffset: Int = 0

    /**
     * While true, hideOrShowView hides views instead of showing them, setRivalSmoke hides all
     * effects, and onAttachedToWindow does not restart the waves.
     */
    var mIsRivalAtked: Boolean = false

    /**
     * Gate for clearBoostEffect, which only acts while it is set. It also makes pulseProgressBar
     * scale index 0 up to 1.8 instead of 1.3.
     */
    var pendingEnigma: Boolean = false

    /**
     * In individual matches, setRivalSmoke shows the score text and rival enigma image only while
     * this is true and the rival flag is off.
     */
    var emojiPending: Boolean = false

    var pkScoreChanged: Boolean = false

    var dataChannel: DataChannel? = null

    var scoreTextMode: Boolean = false

    /**
     * Set by triggerRevealAnimation. While true, pulseProgressBar returns before doing anything.
     */
    var pulseScheduled: Boolean = false

    /**
     * triggerRevealAnimation schedules its steps only while this is false, and sets it on the
     * first run.
     */
    var scheduler: Boolean = false

    /**
     * Passed to scoreCalculator.computeScore together with isIndividual and the own team id.
     */
    var useTeamScore: Boolean = false

    /**
     * Also makes pulseProgressBar return at once.
     */
    var isIndividual: Boolean = false

    /**
     * resetScoreComponent and onDetachedFromWindow remove its listeners.
     */
    var currentFlashAnimator: ObjectAnimator? = null

    var currentFlashPosition: Int = 0

    // 波浪动画Set
    var waveAnimSet: AnimatorSet? = null

    /**
     * Set when onDetachedFromWindow cancels a started wave set. The next onAttachedToWindow reads
     * and clears it to decide whether to restart the set.
     */
    private var waveCancelledOnDetach = false

    /**
     * Last gift passed to playGiftSendAnimation. It is stored whether or not that call played the
     * animation.
     */
    var pendingGift: Gift? = null

    /**
     * Starts at -1 and is set back to -1 by resetScoreComponent.
     */
    var currentEnigmaValue = -1L

    /**
     * Supplies the cap flag and cap score to formatScoreText. Reset replaces it with an uncapped
     * value and a cap of 0.
     */
    var teamsData: BattleScoreChannelData = BattleScoreChannelData(false, 0L)

    /**
     * Four flags that resetScoreComponent sets back to false.
     */
    val boostRules = BooleanArray(4)

    val scoreCalculator = LiveMatchScoreCalculator()

    /**
     * Views bound once in the init block by id; each stays null if the inflated layout has no such
     * id, so every use goes through a null check.
     */
    val scoreText: TuxTextView?
    val emojiOverlay: AvatarImageView4?
    val leftGiftIcon: AvatarImageView4?
    val rightGiftIcon: AvatarImageView4?
    val rankDecor: BadgeView2?
    val alphaTarget: View?
    val enigmaRival: View?
    val enigmaSmoke: View?
    val plusLeft: TuxTextView?
    val plusRight: TuxTextView?
    val enigmaX: TuxTextView?
    val dropOffLabel: TuxTextView?
    val leftScoreLayout: ConstraintLayout?
    val lottieLeftScore: EnigmaAnimationView?
    val lottieLeftScoreSolo: EnigmaAnimationView?
    val lottieLeftScorePulse: EnigmaAnimationView?
    val rightScoreLayout: ConstraintLayout?
    val scoreLayoutRank2: ConstraintLayout?
    val scoreLayoutRank3: ConstraintLayout?
    val scoreLayoutRank4: ConstraintLayout?
    val lottieEnigmaX: EnigmaAnimationView?

    var progressBar: LiveMatchIndividualProgressBar? = null

    /**
     * Own score as a percentage of all teams' total, computed in updateScore; setEmojiAnim picks
     * the emoji file from it. It starts at 25 and reset sets it back to 25.
     */
    var currentPercentage: Long = 0

    /**
     * Horizontal distance in pixels the waves travel, taken from the second divider position in
     * executeWaveAnimation; -1 until then.
     */
    var waveOffset = 0f

    val boostingAnimationListener: BoostStateAnimationListener

    init {
        LiveLog.info(TAG, "init LiveMatchBasicScoreComponent")
        // Inflate into this view first: every findViewById below and every FromXml getter searches
        // the children that this call adds.
        ViewHooks.inflate(R.layout.h6e, ViewHooks.layoutInflater(context), this)
        scoreText = findViewById(R.id.ni9)
        emojiOverlay = findViewById(R.id.nhh)
        leftGiftIcon = findViewById(R.id.m1h)
        rightGiftIcon = findViewById(R.id.swk)
        rankDecor = findViewById(R.id.iic)
        alphaTarget = findViewById(R.id.iig)
        enigmaRival = findViewById(R.id.m1d)
        enigmaSmoke = findViewById(R.id.swg)
        plusLeft = findViewById(R.id.m1y)
        plusRight = findViewById(R.id.sx_)
        enigmaX = findViewById(R.id.dqt)
        dropOffLabel = findViewById(R.id.p2y)
        leftScoreLayout = findViewById(R.id.grh)
        lottieLeftScore = findViewById(R.id.grd)
        lottieLeftScoreSolo = findViewById(R.id.grf)
        lottieLeftScorePulse = findViewById(R.id.grg)
        rightScoreLayout = findViewById(R.id.hla)
        scoreLayoutRank2 = findViewById(R.id.tud)
        scoreLayoutRank3 = findViewById(R.id.x4i)
        scoreLayoutRank4 = findViewById(R.id.i4b)
        lottieEnigmaX = findViewById(R.id.m1e)

        // Score layouts and their effect views start hidden. showEnigmaWindEffect and other effect
        // code make them visible when needed.
        leftScoreLayout?.let { ViewHooks.setConstraintLayoutVisibility(View.GONE, it) }
        lottieLeftScore?.let { ViewHooks.setAnimationViewVisibility(it, View.GONE) }
        lottieLeftScoreSolo?.let { ViewHooks.setAnimationViewVisibility(it, View.GONE) }
        lottieLeftScorePulse?.let { ViewHooks.setAnimationViewVisibility(it, View.GONE) }

        rightScoreLayout?.let { ViewHooks.setConstraintLayoutVisibility(View.GONE, it) }
        scoreLayoutRank2?.let { ViewHooks.setConstraintLayoutVisibility(View.GONE, it) }
        scoreLayoutRank3?.let { ViewHooks.setConstraintLayoutVisibility(View.GONE, it) }
        scoreLayoutRank4?.let { ViewHooks.setConstraintLayoutVisibility(View.GONE, it) }

        // Starts loading each animation's JSON in the background. The bar effects are anchored to
        // the right edge and the X reveal to the center.
        setupLottieEffect(lottieLeftScore, "enigma_bar_effect", ObjectPositionMode.RIGHT)
        setupLottieEffect(lottieLeftScoreSolo, "enigma_bar_effect_solo", ObjectPositionMode.RIGHT)
        setupLottieEffect(lottieLeftScorePulse, "enigma_pulse_effect", ObjectPositionMode.RIGHT)
        setupLottieEffect(lottieEnigmaX, "enigmaX_hide_effect", ObjectPositionMode.CENTER)

        plusLeft?.text = "+"
        plusRight?.text = "+"

        leftGiftIcon?.background = DrawableUtils.getDrawable(context, R.drawable.eiw)
        rightGiftIcon?.background = DrawableUtils.getDrawable(context, R.drawable.eiu)

        // Each gift icon gets a click handler throttled to 500 ms, built from AwS575S0100000_13
        // with this view.
        leftGiftIcon?.let { setThrottledClick(500L, it, AwS575S0100000_13(this, 792)) }
        rightGiftIcon?.let { setThrottledClick(500L, it, AwS575S0100000_13(this, 795)) }

        LiveLog.info(TAG, "initProgressBar")
        progressBar = findViewById(R.id.ni2)
        // The progress bar is given a callback object built from this view, used when it needs the
        // score text's measured width.
        progressBar?.setGetScoreTextMeasuredWidthCallback(AwS575S0100000_13(this, 67))

        // The three divider animations share one animated image; the two enigma views share one
        // static icon.
        GeckoImageLoader.load(matchFirstDividerAnimFromXml, "tiktok_live_interaction_normal_1",
                "live_battle_score_initial_animation.webp")
        GeckoImageLoader.load(matchSecondDividerAnimFromXml, "tiktok_live_interaction_normal_1",
                "live_battle_score_initial_animation.webp")
        GeckoImageLoader.load(matchThirdDividerAnimFromXml, "tiktok_live_interaction_normal_1",
                "live_battle_score_initial_animation.webp")
        GeckoImageLoader.load(enigmaRival, "tiktok_live_interaction_demand_23", "ttlive_icon_enigma_x.png")
        GeckoImageLoader.load(enigmaSmoke, "tiktok_live_interaction_demand_23", "ttlive_icon_enigma_x.png")

        dataChannel?.put(CanPlayRevealAnimationChannel::class.java, false)

        // 25 is not below 25 and not above 50, so until the first real score setEmojiAnim would
        // pick the come-on emoji.
        currentPercentage = 25
        waveOffset = -1F
        boostingAnimationListener = BoostStateAnimationListener(this)
    }

    /**
     * Schedules the reveal sequence once. The first call sets scheduler, so later calls return
     * while it stays set, and it sets pulseScheduled, which stops pulseProgressBar from running
     * its pulse.
     */
    fun triggerRevealAnimation() {
        if (scheduler) {
            return
        }
        pulseScheduled = true
        scheduler = true

        // Three steps posted on this view's queue: two after delays read from the timing settings
        // and one after a fixed 3000 ms. They run in order of their delays, not in the order they
        // are posted.
        HandlerHook.viewPostDelay(this, SingleRunnable(this, 33),
                LiveMatchEnigmaAnimationTimingSettings.getEnigmaPulseAnimationDelay())
        HandlerHook.viewPostDelay(this, SingleRunnable(this, 34),
                LiveMatchEnigmaAnimationTimingSettings.getEnigmaFirstShowAnimationDelay())
        HandlerHook.viewPostDelay(this, SingleRunnable(this, 35), 3000L)
    }

    /**
     * Ends the boost effect: hides and empties the flash container, stops the waves, and returns
     * the emoji to a growth or result style. It does nothing unless pendingEnigma is set, and it
     * clears that flag so a second call is a no-op.
     */
    fun clearBoostEffect() {
        if (!pendingEnigma) {
            return
        }
        pendingEnigma = false
        matchItemFlashContainerFromXml?.let { ViewHooks.setFrameLayoutVisibility(View.GONE, it) }
        matchItemFlashContainerFromXml?.let { ViewHooks.removeAllViews(it) }
        currentFlashPosition = 0
        waveAnimationContainerFromXml?.let { ViewHooks.setFrameLayoutVisibility(View.GONE, it) }
        // end() moves the running waves to their final values before their views are removed, so
        // no animator is left driving detached children.
        if (waveAnimSet?.isRunning.isTrue()) {
            waveAnimSet?.end()
            waveAnimationContainerFromXml?.let { ViewHooks.removeAllViews(it) }
        }
        val battleState = dataChannel?.get(BattleStateChannel::class.java)
        mAnimationState = ScoreStyle.STAND_BY
        // Weak growth is shown unless the battle is in settle or punish state with no bonus. For
        // example, SETTLE_START with bonusScore 0 shows the result emoji, while SETTLE_START with
        // bonusScore 50 shows weak growth.
        if (battleState != BattleState.SETTLE_START && battleState != BattleState.PUNISH_START || bonusScore != 0L) {
            setWeakGrowthAnimation()
            return
        }
        LiveLog.info(TAG, "setEmojiAnim() when boost gloves cleared")
        setEmojiAnim(true)
    }

    /**
     * Recomputes scores from the current match model, updates the emoji style from the change in
     * the own score, and then hands team count and first-rank index to the progress bar. The early
     * returns for stale scores and bad team sizes skip the later steps.
     */
    fun updateScore() {
        val matchModel = ServiceLocator7.getLiveMatchService().getCurrentMatchModel(false)
        var currentUserScore = -1L
        var enigmaScore = -1L
        var totalScore = 0L
        val teams = matchModel?.matchTeams?.value
        if (teams != null) {
            for (team in teams) {
                // A missing match model or team id gives 0, which only matches a team whose id is
                // 0.
                val selfTeamId = ServiceLocator7.getLiveMatchService().getCurrentMatchModel(false)?.selfTeamId ?: 0L
                val curScore = scoreCalculator.computeScore(team, isIndividual, useTeamScore, selfTeamId).score
                totalScore += curScore
                if (selfTeamId == team.teamId) {
                    enigmaScore = team.enigmaScore
                    currentUserScore = curScore
                }
            }
        }

        LiveLog.info(TAG, "update score: current score = $currentUserScore total score = $totalScore, last score = $lastScore, enigma score = $enigmaScore")

        // A known score lower than the last one is treated as stale and ignored. For example,
        // lastScore 500 and current 400 returns here. A current score of -1, meaning no own team
        // was found, is not in the range and goes on.
        if (currentUserScore in 0L until lastScore) {
            return
        }

        // 更新Score的同时也更新进度条
        if (totalScore > 0) {
            currentPercentage = 100L * currentUserScore / totalScore
        }

        // Switches to the result emoji first if the battle has reached settle, punish or draw
        // state, so the EMOJI branch below keeps it refreshed.
        setEmojiWhenBattleFinish(dataChannel?.get(BattleStateChannel::class.java) as BattleState?)

        var pkScoreString: String = tvRightMatchScoreTextFromXml?.text?.toString() ?: "0"

        // In gift mode the right text looks like " 3 x ", so only the trimmed part before the
        // first "x" is kept; " 3 x " gives "3".
        if (isGiftModeActive()) {
            pkScoreString = tvRightMatchScoreTextFromXml?.text
                    ?.split("x", limit = 2)
                    ?.let { CollectionHelpers.firstOrNull(it) }
                    ?.trim()
                    ?: "0"
        }

        // && binds tighter than ||: styles update if the own score is non-zero, or if the rival
        // text or a bonus is non-zero and either this is not an individual match or bonusScore is
        // non-zero.
        if (currentUserScore != 0L
                || (pkScoreString != "0" || bonusScore != 0L || deferredBonus != 0L)
                && (!LayoutModeConfig.isIndividualMatch() || bonusScore != 0L)) {
            // EMOJI re-applies the emoji for the new percentage; BOOSTING leaves the boost visuals
            // alone; every other state picks growth from the score change.
            when (mAnimationState) {
                ScoreStyle.EMOJI -> setEmojiAnim(ServiceLocator7.getLiveMatchService().isEnabled())
                ScoreStyle.BOOSTING -> {}
                else -> {
                    matchFirstDividerAnimFromXml?.disappear()
                    hideOrShowView(matchEmojiAnimFromXml, false)

                    // 计算与前一次分数的差值
                    val diffScore = currentUserScore - lastScore

                    LiveLog.info(TAG, "updateScoreUpdateTrendAnim changedValue = $diffScore")
                    LiveLog.info(TAG, "current $currentUserScore, changedValue = $diffScore ,rightValue = ${tvRightMatchScoreTextFromXml!!.text} ,animationState = $mAnimationState")

                    when {
                        // 区分动画强弱
                        diffScore >= 1000L -> {
                            LiveLog.info(TAG, "setRapidGrowthAnimation")

                            DeviceLevelUtils.loadAnimation(matchEmojiAnimFromXml, "tiktok_live_match_redesign_resource_2", "live_battle_score_animation_rush_20z.webp")
                            setEmojiLayoutParams(width = 55F, height = 28F, bottomMargin = 1F, topMargin = 0F)
                            this.timesGrowth = 50F
                            this.emojiMarginOffset = ResUtils.dpToPx(50F).toInt() * 2 / 3

                            val emojiParams = matchEmojiAnimFromXml!!.layoutParams as? ViewGroup.MarginLayoutParams

                            // Places the emoji's start at the second divider minus two thirds of
                            // 50 dp in pixels. With no progress bar or divider data it uses 0,
                            // giving a negative margin.
                            emojiParams?.marginStart = ((progressBar?.dividerPosition?.get(1)
                                    ?: 0f) - emojiMarginOffset).toInt()

                            ViewHooks.setLayoutParams(matchEmojiAnimFromXml, emojiParams)

                            mAnimationState = ScoreStyle.STRONG

                            LiveLog.info(TAG, "animation state = strong")
                        }
                        diffScore > 0 -> {
                            setWeakGrowthAnimation()
                        }
                        else -> {
                            // With the own score still 0, weak growth is shown when the rival side
                            // has a count: in normal mode any text but "0", in gift mode any text
                            // but "0 x". Individual matches are skipped here.
                            var growthShown = false
                            if (currentUserScore == 0L && diffScore == 0L
                                    && !LayoutModeConfig.isIndividualMatch()
                                    && tvRightMatchScoreTextFromXml?.text.hasText()) {
                                if (tvRightMatchScoreTextFromXml?.text != "0" && !isGiftModeActive()) {
                                    setWeakGrowthAnimation()
                                    growthShown = true
                                } else if (isGiftModeActive() && tvRightMatchScoreTextFromXml?.text != "0 x") {
                                    setWeakGrowthAnimation()
                                    growthShown = true
                                }
                            }
                            // Otherwise a pending bonus still shows weak growth. A drop to -1 with
                            // no bonus leaves the style unchanged.
                            if (!growthShown && (bonusScore > 0 || deferredBonus > 0)) {
                                setWeakGrowthAnimation()
                            }
                        }
                    }
                }
            }
        }
        // Stored even when no style changed, so the next difference is measured from this update.
        lastScore = currentUserScore

        val bar = progressBar ?: return
        val teamSize = ServiceLocator7.getLiveMatchService().getCurrentMatchModel(false)?.matchTeams?.value?.size ?: 0
        val teamsValue = ServiceLocator7.getLiveMatchService().getCurrentMatchModel(false)?.matchTeams?.value
        LiveLog.info("LiveMatchIndividualProgressBar",
                "updateProgress, matchService.getCurrentMatchModel(false)?.matchTeams?.value = $teamsValue, tempValidTeamSize = $teamSize")
        // Up to four teams are supported; for more, the method only logs an error.
        if (teamSize <= 4) {
            // A bar that already holds a non-zero team count smaller than the new one keeps it.
            // For example, bar.teamSize 2 with 3 teams returns here.
            if (bar.teamSize in 1 until teamSize) {
                LiveLog.info("LiveMatchIndividualProgressBar", "armies message expired because of user size")
                return
            }
            if (teamSize < 2) {
                LiveLog.error("LiveMatchIndividualProgressBar", "ERROR!!!,list size CAN'T lower than 2 !")
                return
            }
            bar.teamSize = teamSize
            var firstRankIndex = -1
            // The index kept is the last team with rank 1: visible rank when the match service is
            // enabled, true rank otherwise. If no team has rank 1, it stays -1.
            ServiceLocator7.getLiveMatchService().getCurrentMatchModel(false)?.matchTeams?.value?.forEachIndexed { index, team ->
                if (ServiceLocator7.getLiveMatchService().isEnabled() && team.visibleRank == 1L) {
                    LiveLog.info("LiveMatchIndividualProgressBar", "user list by order first rank index = ${team.teamId}")
                    firstRankIndex = index
                } else if (!ServiceLocator7.getLiveMatchService().isEnabled() && team.trueRank == 1L) {
                    LiveLog.info("LiveMatchIndividualProgressBar", "user list by order first rank index = ${team.teamId}")
                    firstRankIndex = index
                }
                LiveLog.info("LiveMatchIndividualProgressBar",
                        "Team ID = ${team.teamId}, True Rank = ${team.trueRank}, visible rank = ${team.visibleRank}")
            }
            LiveLog.info("LiveMatchIndividualProgressBar", "user list by order first rank index = $firstRankIndex")
            bar.firstRankIndex = firstRankIndex
            bar.updateProgress(firstRankIndex, bar.teamSize)
            return
        }
        LiveLog.error("LiveMatchIndividualProgressBar", "updateProgress size exceeding ERROR!")
    }

    /**
     * Prepares an animation view from frame 0 with cover fit, the given anchor and a hardware
     * layer, then loads its JSON off the main thread. A setting chooses between a dedicated thread
     * and a background coroutine; only the coroutine path also passes a resource channel name.
     */
    fun setupLottieEffect(lottieView: EnigmaAnimationView?, assetName: String, objectPosition: ObjectPositionMode) {
        lottieView?.apply {
            setStartFrame(0)
            setObjectFit(ObjectFit.COVER)
            setObjectPosition(objectPosition)
            setLayerType(View.LAYER_TYPE_HARDWARE, null)
            if (!LiveMatchEnigmaThreadLogicSetting.isEnabled()) {
                BPEAThread(EnigmaJsonLoadRunnable(this@MatchScoreView, assetName, this, false)).start()
                return
            }
            CoroutineLauncher.launch(
                    CoroutineScopes.create(AppDispatchers.background),
                    block = EnigmaJsonLoadTask(this@MatchScoreView, "tiktok_live_match_enigma_reveal_resource",
                            assetName, this, false, null)
            )
        }
    }

    fun getScoreTextView(): TextView? = scoreText

    /**
     * Returns score, bonus and style state and all effect views to their starting values. The
     * progress bar gets first-rank index -1 with the current team count and loses its animator
     * listeners.
     */
    fun resetScoreComponent() {
        LiveLog.info(TAG, "score component reset")
        mAnimationState = ScoreStyle.STAND_BY
        progressBar?.let { bar ->
            bar.firstRankIndex = -1
            bar.progressInitialized = false
            val teamSize = ServiceLocator7.getLiveMatchService().getCurrentMatchModel(false)?.matchTeams?.value?.size ?: 0
            LiveLog.info("LiveMatchIndividualProgressBar", "reset, teamSize = $teamSize")
            bar.updateProgress(-1, teamSize)
            bar.progressAnimator?.removeAllListeners()
            bar.invalidate()
        }
        currentPercentage = 25
        emojiOverlay?.disappear()
        lastScore = 0
        bonusScore = 0
        deferredBonus = 0
        currentEnigmaValue = -1
        timesGrowth = 25f
        matchFirstDividerAnimFromXml?.appear()
        llMatchScoreTextFromXml?.disappear()
        mIsRivalAtked = false
        pendingEnigma = false
        emojiPending = false
        teamsData = BattleScoreChannelData(false, 0L)
        pkScoreChanged = false

        leftScoreLayout?.let { ViewHooks.setConstraintLayoutVisibility(View.GONE, it) }
        lottieLeftScore?.clearAnimation()
        lottieLeftScoreSolo?.clearAnimation()
        (leftScoreLayout?.layoutParams as? FrameLayout.LayoutParams)?.apply {
            gravity = Gravity.START or Gravity.CENTER_VERTICAL
            marginStart = 0
            marginEnd = 0
        }

        lottieLeftScorePulse?.let { ViewHooks.setAnimationViewVisibility(it, View.GONE) }
        lottieLeftScorePulse?.clearAnimation()
        (lottieLeftScorePulse?.layoutParams as? FrameLayout.LayoutParams)?.apply {
            gravity = Gravity.START or Gravity.CENTER_VERTICAL
            marginStart = 0
            marginEnd = 0
        }

        rightScoreLayout?.disappear()
        scoreLayoutRank2?.disappear()
        scoreLayoutRank3?.disappear()
        scoreLayoutRank4?.disappear()

        boostRules.fill(false)

        lottieEnigmaX.disappear()
        dataChannel?.put(CanPlayRevealAnimationChannel::class.java, false)

        currentFlashAnimator?.removeAllListeners()
    }

    /**
     * Switches to the result emoji once the battle reaches settle, punish or draw state. It is
     * skipped when the emoji is already shown or a bonus is pending.
     */
    fun setEmojiWhenBattleFinish(state: BattleState?) {
        if ((state == BattleState.SETTLE_START || state == BattleState.PUNISH_START || state == BattleState.DRAW)
                && mAnimationState != ScoreStyle.EMOJI && bonusScore == 0L) {
            LiveLog.info(TAG, "setEmojiAnim() battle finish")
            setEmojiAnim(true)
        }
    }

    /**
     * Sizes the emoji to 34 by 34 dp over the second divider, loads the result image chosen from
     * currentPercentage, and sets the style to EMOJI. When isMatchFinished is true the view is
     * shown unless the rival flag is set.
     */
    private fun setEmojiAnim(isMatchFinished: Boolean) {
        // Four bands: below 25 sad, 25 to 50 come on, 51 to 74 clap, 75 and above sunglasses. For
        // example, 50 picks come on and 74 picks clap.
        val fileName = when {
            currentPercentage < 25L -> "live_battle_score_animation_sad_20z.webp"
            currentPercentage <= 50L -> "live_battle_score_animation_come_on_20z.webp"
            currentPercentage < 75L -> "live_battle_score_animation_clap_20z.webp"
            else -> "live_battle_score_animation_sunglasses_20z.webp"
        }
        // These are the same layout params that setEmojiLayoutParams changes next, so the margin
        // set below lands on the resized params.
        val emojiParams: ViewGroup.MarginLayoutParams? = matchEmojiAnimFromXml?.layoutParams as? FrameLayout.LayoutParams

        setEmojiLayoutParams(width = 34F, height = 34F, bottomMargin = 0F, topMargin = 0F)

        this.timesGrowth = 34F
        this.emojiMarginOffset = ResUtils.dpToPx(34.0F).toInt() * 2 / 3

        emojiParams?.marginStart = ((progressBar?.dividerPosition?.get(1) ?: 0f) - emojiMarginOffset).toInt()

        LiveLog.info(TAG, "setEmoji, fileName = $fileName")

        matchEmojiAnimFromXml?.let { ViewHooks.setLayoutParams(it, emojiParams) }

        if (isMatchFinished) {
            hideOrShowView(matchEmojiAnimFromXml, false)
        }

        matchFirstDividerAnimFromXml.disappear()

        DeviceLevelUtils.loadAnimation(emojiOverlay, "tiktok_live_match_redesign_resource_2", fileName)

        mAnimationState = ScoreStyle.EMOJI
    }

    /**
     * showForever true always shows the view. Otherwise it is hidden while the rival flag is set
     * and shown when it is not.
     */
    fun hideOrShowView(view: View?, showForever: Boolean) {
        if (showForever) {
            view?.appear()
            return
        }
        if (mIsRivalAtked) {
            view?.disappear()
            return
        }
        view?.appear()
    }

    /**
     * Starts the looping wave sweep unless one is already running. It rebuilds the container with
     * three fresh wave views each time.
     */
    fun showWaveAnimation() {
        val animator = waveAnimSet
        if (animator != null && animator.isRunning) {
            return
        }

        hideOrShowView(waveAnimationContainerFromXml, false)
        ViewHooks.removeAllViews(waveAnimationContainerFromXml)

        for (i in 0 until 3) {
            val imageView = ViewHooks.inflate(R.layout.hqf, ViewHooks.layoutInflater(context), null)
            waveAnimationContainerFromXml?.addView(imageView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        }

        // An unmeasured progress bar means the divider positions and this view's width used below
        // are not ready. The method then posts a runnable to the progress bar and returns without
        // calling executeWaveAnimation.
        if (progressBar?.measuredWidth == 0) {
            progressBar?.let { HandlerHook.viewPost(it, SingleRunnable(this, 37)) }
            return
        }

        executeWaveAnimation()
    }

    /**
     * Builds a new AnimatorSet in which each wave child slides right from one view-width off
     * screen. Start delays are 0, 500 and 1000 ms, so the three waves are staggered.
     */
    fun executeWaveAnimation() {
        // 每隔0.5s动画
        val step = arrayListOf<Animator>()
        waveAnimSet = AnimatorSet()
        waveOffset = progressBar?.dividerPosition?.get(1) ?: 0F
        val childCount = waveAnimationContainerFromXml!!.childCount
        for (i in 0 until childCount) {
            // Each child moves from -width to -width plus waveOffset. For example, width 1000 and
            // divider 400 move it from -1000 to -600, so a wave ends at the divider.
            val horizontalMoveAnimator = ObjectAnimator.ofFloat(
                    waveAnimationContainerFromXml!!.getChildAt(i),
                    View.TRANSLATION_X,
                    width * -1.0F,
                    width * -1.0F + waveOffset
            )
            horizontalMoveAnimator.apply {
                startDelay = i * 500L
                duration = 3500L
                repeatMode = ValueAnimator.RESTART
                repeatCount = ValueAnimator.INFINITE
            }
            step.add(horizontalMoveAnimator)
        }
        waveAnimSet?.playTogether(step)
        // AnimatorSet.setDuration applies 4000 ms to every child, replacing the 3500 ms set on
        // each one.
        waveAnimSet?.duration = 4000
        waveAnimSet?.start()
    }

    /**
     * Weak growth style: loads the weak animation at 66 by 36 dp, anchors it to the second
     * divider, and sets the style to WEAK.
     */
    fun setWeakGrowthAnimation() {
        LiveLog.info(TAG, "setNormalGrowthAnimation")
        DeviceLevelUtils.loadAnimation(matchEmojiAnimFromXml, "tiktok_live_match_redesign_resource", "live_battle_score_animation_weak.webp")
        setEmojiLayoutParams(width = 66F, height = 36F, bottomMargin = -3.3F, topMargin = 4F)

        this.timesGrowth = 66F
        val emojiParams = matchEmojiAnimFromXml!!.layoutParams as? ViewGroup.MarginLayoutParams
        // The offset is 72 percent of the 66 dp width in pixels, truncated after each step; a 198
        // px width gives 142.
        this.emojiMarginOffset = (ResUtils.dpToPx(timesGrowth).toInt() * 0.72F).toInt()

        emojiParams?.marginStart = ((progressBar?.dividerPosition?.get(1)
                ?: 0f) - emojiMarginOffset).toInt()

        ViewHooks.setLayoutParams(matchEmojiAnimFromXml, emojiParams)

        mAnimationState = ScoreStyle.WEAK

        LiveLog.info(TAG, "animation state = weak")
    }

    /**
     * Plays the X reveal from frame 0 and fades the left "+" out over the timings from the
     * settings. A listener built from this view and the X view handles the reveal's callbacks.
     */
    fun playBattleStartEnigmaAnimation() {
        hideOrShowView(lottieEnigmaX, false)

        lottieEnigmaX?.apply {
            setStartFrame(0)
            appear()
            setObjectFit(ObjectFit.COVER)
            setObjectPosition(ObjectPositionMode.CENTER)
            setLayerType(View.LAYER_TYPE_HARDWARE, null)

            plusLeft?.apply {
                if (visibility == View.VISIBLE) {
                    // Fades from the current alpha rather than from 1, so a half-faded "+" does
                    // not jump back to full opacity.
                    val animator = ObjectAnimator.ofFloat(this, View.ALPHA, this.alpha, 0f)
                    animator.startDelay = LiveMatchEnigmaAnimationTimingSettings.getEnigmaLeftPlusFadeDelay()
                    animator.duration = LiveMatchEnigmaAnimationTimingSettings.getEnigmaLeftPlusFadeDuration()
                    animator.interpolator = LinearInterpolator()
                    animator.addListener(SingleAnimatorAdapter(this, 8))
                    ViewHooks.startAnimator(animator)
                }
            }

            setAnimationListener(EnigmaXAnimationListener(this@MatchScoreView, this))

            play()
            LiveLog.info(TAG, "Enigma X Animation play() called")
        }
    }

    /**
     * Stores the rival flag and passes it to the progress bar. Turning it on hides every divider,
     * emoji, wave, flash and smoke effect; turning it off shows the views that match the current
     * style again.
     */
    fun setRivalSmoke(isRival: Boolean) {
        mIsRivalAtked = isRival

        progressBar?.setRivalSmoke(isRival)

        if (LayoutModeConfig.isIndividualMatch()) {
            llMatchScoreTextFromXml?.setVisible(!isRival && emojiPending)
            enigmaRival.setVisible(!isRival && emojiPending)
        }

        if (isRival) {
            matchSecondDividerAnimFromXml.disappear()
            matchThirdDividerAnimFromXml.disappear()
            matchFirstDividerAnimFromXml?.disappear()
            matchEmojiAnimFromXml?.disappear()
            waveAnimSet?.end()
            waveAnimationContainerFromXml?.let { ViewHooks.setFrameLayoutVisibility(View.GONE, it) }
            matchItemFlashContainerFromXml?.let { ViewHooks.setFrameLayoutVisibility(View.GONE, it) }
            enigmaSmoke?.let { ViewHooks.setViewVisibility(View.GONE, it) }
            return
        }

        // STAND_BY shows the divider animation in place of the emoji, growth and emoji styles show
        // the emoji, and BOOSTING also restarts the waves.
        when (mAnimationState) {
            ScoreStyle.STAND_BY -> {
                matchFirstDividerAnimFromXml.appear()
                matchEmojiAnimFromXml?.disappear()
            }
            ScoreStyle.WEAK, ScoreStyle.STRONG, ScoreStyle.EMOJI -> {
                matchEmojiAnimFromXml?.appear()
                matchFirstDividerAnimFromXml?.disappear()
            }
            ScoreStyle.BOOSTING -> {
                matchEmojiAnimFromXml?.appear()
                matchFirstDividerAnimFromXml?.disappear()
                showWaveAnimation()
            }
            else -> {}
        }
    }

    /**
     * Shows or hides the looping wind effect over one team's segment of the progress bar. Only
     * ranks 0 to 3 are handled; a null layout or higher rank returns.
     */
    fun showEnigmaWindEffect(show: Boolean, layout: ConstraintLayout?, rank: Int) {
        if (layout == null || rank > 3) {
            return
        }
        val windView: EnigmaAnimationView? = when (rank) {
            0 -> findViewById(R.id.hlb)
            1 -> findViewById(R.id.tue)
            2 -> findViewById(R.id.x4j)
            3 -> findViewById(R.id.i4c)
            else -> null
        }
        // The effect is shown only when requested and the match service is enabled. Otherwise the
        // branch at the end stops the wind view and hides the layout.
        if (show && ServiceLocator7.getLiveMatchService().isEnabled()) {
            val params = layout.layoutParams as? FrameLayout.LayoutParams
            if (params != null) {
                val dividerPosition = progressBar?.dividerPosition
                if (dividerPosition != null && dividerPosition.size >= 2) {
                    // 每个队伍占用分割位置数组中的两个值：起点和终点
                    val start = dividerPosition[rank * 2]
                    // The segment for a rank runs from dividerPosition[rank*2] to
                    // dividerPosition[rank*2+1]. With positions [0, 120, 120, 300] and rank 1, the
                    // layout starts at 120 px and is 180 px wide.
                    params.width = (dividerPosition[rank * 2 + 1] - start).toInt()
                    params.height = ResUtils.dpToPx(16.0F).toInt()
                    params.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                    params.bottomMargin = ResUtils.dpToPx(0.0F).toInt()
                    params.topMargin = ResUtils.dpToPx(0.0F).toInt()
                    params.marginStart = start.toInt()
                    params.marginEnd = 0
                }
            }
            ViewHooks.setConstraintLayoutParams(layout, params)
            layout.appear()
            if (windView != null) {
                windView.setStartFrame(0)
                windView.appear()
                windView.setObjectFit(ObjectFit.COVER)
                // Rank 0 plays the wind as is; the other ranks flip it horizontally and draw it
                // with screen blending at 178 of 255 alpha.
                val scaleX = if (rank == 0) 1.0F else -1.0F
                EnigmaViewHelper.prepare(windView)
                windView.scaleX = scaleX
                windView.setAutoPlay(true)
                windView.setLoop(true)
                val paint = Paint()
                paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SCREEN)
                paint.alpha = if (rank == 0) 255 else 178
                windView.setLayerType(View.LAYER_TYPE_HARDWARE, paint)
                // An already loaded animation keeps playing without reading the JSON again.
                if (windView.isAnimationLoaded()) {
                    return
                }
            }
            val json = readGeckoJson("tiktok_live_match_enigma_reveal_resource",
                    "enigma_wind_effect${File.separator}data.json")
            // Replaces each {local_path} placeholder in the JSON with the effect's local
            // directory. A missing file gives an empty string to setJson.
            val localJson = (json ?: "").replace("{local_path}",
                    GeckoResourceUtils.getDirectoryPath("tiktok_live_match_enigma_reveal_resource", "enigma_wind_effect"), false)
            windView?.setJson(localJson)
            LiveLog.info(TAG, "Enigma Wind Animation Json Updated \n$localJson")
            return
        }
        windView?.stop()
        ViewHooks.setConstraintLayoutVisibility(View.GONE, layout)
    }

    /**
     * Pulses a view's scale up and back over twice the given duration. It returns early when a
     * setting disables it, the view is gone, a reveal is scheduled, or the match is individual.
     */
    fun pulseProgressBar(index: Int, duration: Long, view: View?) {
        if (LiveMatchProgressBarScaleSetting.directReturn()) {
            return
        }
        if (view != null && view.visibility == View.GONE) {
            return
        }
        if (pulseScheduled) {
            return
        }
        if (isIndividual) {
            return
        }
        // The running pulse is kept in the view's tag, so a new pulse cancels the previous one
        // instead of stacking two scale animators.
        val previousAnimator = view?.getTag(R.id.y5g)
        if (previousAnimator is ValueAnimator) {
            previousAnimator.cancel()
        }
        if (LiveMatchProgressBarScaleSetting.fixScale() && view != null) {
            ViewHooks.setScaleX(view, 1.0F)
            ViewHooks.setScaleY(view, 1.0F)
        }
        // With repeat count 1 and REVERSE mode, the scale goes 1.0 to the peak and back to 1.0.
        val animator = ValueAnimator.ofFloat(1.0F, if (index == 0 && pendingEnigma) 1.8F else 1.3F)
        animator.duration = duration
        animator.repeatCount = 1
        animator.repeatMode = ValueAnimator.REVERSE
        animator.addUpdateListener(ViewScaleUpdateListener(view, 63))
        view?.setTag(R.id.y5g, animator)
        animator.start()
        animator.addListener(SingleAnimatorListener(animator, 54))
    }

    /**
     * Writes the new score on one side and, when posX is at least 1, plays a digit roll from
     * latestScore to newScore over a time span of posX ms. clearEffect true uses the left score
     * text and container, false the right ones.
     */
    fun showTextOnly(clearEffect: Boolean, latestScore: Long, newScore: Long, posX: Long, callback: () -> Unit) {
        val effectContainer = findViewById<LinearLayout>(if (clearEffect) R.id.m19 else R.id.swc)
        scoreTextMode = true

        if (clearEffect) {
            // The text is set but made invisible, so only the rolling digits in the effect
            // container are visible while they run.
            scoreText?.let { ViewHooks.setTextVisibility(it, View.INVISIBLE) }
            lottieEnigmaX?.disappear()
            enigmaRival.disappear()
            plusLeft?.disappear()
            scoreText?.text = formatScoreText(newScore)
        } else {
            tvRightMatchScoreTextFromXml?.let { ViewHooks.setTextVisibility(it, View.INVISIBLE) }
            enigmaSmoke?.disappear()
            plusRight?.disappear()
            tvRightMatchScoreTextFromXml?.text = formatScoreText(newScore)
        }

        val popupRunnable = ScoreAnimationCallback(clearEffect, this, effectContainer, newScore, callback)

        // With posX below 1 nothing is animated here, and neither popupRunnable nor callback is
        // run by this method.
        if (posX >= 1L) {
            val effectContext = effectContainer.context
            ViewHooks.clearChildren(effectContainer)
            ViewHooks.setLinearLayoutVisibility(View.VISIBLE, effectContainer)
            if (LiveMatchFixProgressAnimation.getValue()) {
                ViewHooks.setLayoutScaleX(effectContainer, 1.0F)
                ViewHooks.setLayoutScaleY(effectContainer, 1.0F)
            }
            val scaleSet: AnimatorSet?
            if (LiveMatchFixProgressAnimation.getValue()) {
                val scaleUpX = ObjectAnimator.ofFloat(effectContainer, View.SCALE_X, 1.0F, 1.37F)
                scaleUpX.duration = 120L
                scaleUpX.interpolator = LinearInterpolator()
                val scaleUpY = ObjectAnimator.ofFloat(effectContainer, View.SCALE_Y, 1.0F, 1.37F)
                scaleUpY.duration = 120L
                scaleUpY.interpolator = LinearInterpolator()
                val holdAnimator = ValueAnimator.ofFloat(0.0F, 0.0F)
                holdAnimator.duration = 1880L
                val scaleDownX = ObjectAnimator.ofFloat(effectContainer, View.SCALE_X, 1.37F, 1.0F)
                scaleDownX.duration = 500L
                scaleDownX.interpolator = LinearInterpolator()
                val scaleDownY = ObjectAnimator.ofFloat(effectContainer, View.SCALE_Y, 1.37F, 1.0F)
                scaleDownY.duration = 500L
                scaleDownY.interpolator = LinearInterpolator()
                scaleSet = AnimatorSet()
                val scaleUpSet = AnimatorSet()
                scaleUpSet.playTogether(scaleUpX, scaleUpY)
                val scaleDownSet = AnimatorSet()
                scaleDownSet.playTogether(scaleDownX, scaleDownY)
                scaleSet.playSequentially(scaleUpSet, holdAnimator, scaleDownSet)
                scaleSet.start()
            } else {
                scaleSet = null
            }
            val digitView = ViewHooks.inflateView(ViewHooks.layoutInflater(effectContext), R.layout.h6g, effectContainer, false)
            digitView.measure(-2, -2)
            val digitHeight = digitView.measuredHeight
            val oldDigits = ScoreRollAnimator.toDigits(latestScore)
            val newDigits = ScoreRollAnimator.toDigits(newScore)
            val alignedNewDigits = CollectionHelpers.takeLast(newDigits, oldDigits.size)
            val rollSteps: List<Int>
            // Per-digit roll steps are only computed when the aligned new digits have the same
            // count as the old ones; otherwise the list is empty.
            if (oldDigits.size != alignedNewDigits.size) {
                rollSteps = emptyList()
            } else {
                val steps = ArrayList<Int>(oldDigits.size)
                for (i in 0 until oldDigits.size) {
                    steps.add(0)
                }
                rollSteps = steps
                // 每位数字需要滚动的步数，低一位的进位会叠加到当前位
                var carry = 0
                // Each step is the forward distance from old to new digit, plus 10 times the
                // carry, plus a full turn of 10, capped at 24. Old 3 to 7 gives 14 and carry 1;
                // old 5 to 5 then gives 20 and carry 2; old 9 to 0 then gives 31, capped to 24.
                for (i in 0 until oldDigits.size) {
                    val oldDigit: Int = ListProtector.get(oldDigits, i)
                    val targetDigit: Int? = CollectionHelpers.getOrNull(i, alignedNewDigits)
                    ListProtector.set(steps, i,
                            minOf(((targetDigit ?: oldDigit) - oldDigit + 10) % 10 + carry * 10 + 10, 24))
                    carry = ListProtector.get(steps, i) / 10
                }
            }
            // One step per added digit plus one. For example, 3 old digits and 5 new give 3 steps,
            // so posX 900 gives 300 ms per step; a shorter new score still uses 1 step.
            var stepCount = newDigits.size - oldDigits.size + 1
            if (stepCount <= 0) {
                stepCount = 1
            }
            val stepDuration = posX / stepCount
            val oldDigitsCopy = ArrayList(oldDigits)
            val finished = CompletionFlag()
            if (LiveMatchFixProgressAnimation.getValue()) {
                // Completion is posted after posX plus 120 ms per new digit plus 1500 ms; 900 with
                // 5 digits gives 3000 ms. The scale set's listener gets the same CompletionFlag
                // and popupRunnable.
                val endDelay = posX + newDigits.size * 120L + 1500L
                HandlerHook.viewPostDelay(effectContainer, PairRunnable(popupRunnable, finished, 66), endDelay)
                scaleSet?.addListener(PairAnimatorListener(finished, popupRunnable, 5))
            }
            ScoreRollAnimator.animateDigits(digitHeight, stepCount, 0, posX, stepDuration, effectContext,
                    effectContainer, oldDigitsCopy, newDigits, rollSteps, oldDigits, popupRunnable, finished, true)
        }
    }

    /**
     * Formats a score for display. A capped score at or above the cap shows the cap string, and
     * individual drop-off mode wraps the text in parentheses.
     */
    fun formatScoreText(score: Long): String {
        val data = teamsData
        val text = if (data.isCapped) {
            val cap = data.capScore
            if (score >= cap) {
                ResUtils.getString(R.string.vs_, ScoreFormatter.formatLimit(cap))
            } else {
                ScoreFormatter.format(score)
            }
        } else {
            ScoreFormatter.format(score)
        }
        // A text t becomes "(t)" only in individual, non-team matches with drop-off enabled and
        // the drop-off label not showing. Text that already starts with "(" is left as is, so
        // calling this twice does not double the parentheses.
        return if (LayoutModeConfig.isIndividualMatch() && LiveMatchDropOffSetting.isEnable()
                && !LayoutModeConfig.isTeamMatch() && text.isNotEmpty()
                && text[0] != '(' && !dropOffLabel.isShowing()) {
            "($text)"
        } else {
            text
        }
    }

    fun setIsBoosting(on: Boolean) {
        progressBar?.setIsBoosting(on)
    }

    /**
     * Restarts the wave set that the last detach cancelled, but only when the rival flag is off
     * and the wave container is still visible.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (waveCancelledOnDetach) {
            waveCancelledOnDetach = false
            if (!mIsRivalAtked && waveAnimationContainerFromXml?.visibility == View.VISIBLE) {
                waveAnimSet?.start()
            }
        }
    }

    /**
     * Records the window visibility for score tracking when tracking is enabled.
     */
    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        if (LiveMatchScoreTrackSetting.enableTrack()) {
            ScoreTrackState.windowVisibility = visibility
        }
    }

    /**
     * Stops observing the data channel, hides the left score layout, drops the flash animator's
     * listeners, and cancels any started wave set. The flag set here lets the next attach resume
     * the waves.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        dataChannel?.removeObservers(this)
        leftScoreLayout?.let {
            ViewHooks.setConstraintLayoutVisibility(View.GONE, it)
            it.clearAnimation()
        }
        currentFlashAnimator?.removeAllListeners()
        if (waveAnimSet?.isStarted == true) {
            waveAnimSet?.cancel()
            waveCancelledOnDetach = true
        }
    }

    /**
     * Applies dp sizes and margins, converted to pixels, to the emoji with bottom gravity. It only
     * acts when the emoji's params are FrameLayout params and does not request a new layout by
     * itself.
     */
    fun setEmojiLayoutParams(width: Float, height: Float, bottomMargin: Float, topMargin: Float) {
        (matchEmojiAnimFromXml?.layoutParams as? FrameLayout.LayoutParams)?.apply {
            gravity = Gravity.BOTTOM
            this.bottomMargin = ResUtils.dpToPx(bottomMargin).toInt()
            this.topMargin = ResUtils.dpToPx(topMargin).toInt()
            this.width = ResUtils.dpToPx(width).toInt()
            this.height = ResUtils.dpToPx(height).toInt()
        }
    }

    /**
     * Sets the starting gift-mode or plain score text. Outside gift mode, a side that already
     * shows text keeps it and the method returns; the null assertion needs the right score view to
     * exist.
     */
    fun updateGiftCountText() {
        if (!isGiftModeActive()) {
            if (scoreText?.text.hasText() || tvRightMatchScoreTextFromXml!!.text.hasText()) {
                return
            }
        }

        // Gift icons are visible only in gift mode during an active 1v1 match.
        leftGiftIcon?.let {
            ViewHooks.setImageVisibility(it,
                    if (isGiftModeActive() && LayoutModeConfig.isMatch1v1Active()) View.VISIBLE else View.GONE)
        }
        rightGiftIcon?.let {
            ViewHooks.setImageVisibility(it,
                    if (isGiftModeActive() && LayoutModeConfig.isMatch1v1Active()) View.VISIBLE else View.GONE)
        }

        if (isGiftModeActive()) {
            GiftModeManager.getCurrentGiftMode()?.apply {
                giftIconImage?.let {
                    LiveImageLoader.load(leftGiftIcon, it)
                    LiveImageLoader.load(rightGiftIcon, it)
                }
            }

            // Starting gift-mode texts; updateScore reads the right one by splitting at "x", so "
            // 0 x " gives "0".
            scoreText?.text = " x 0"
            tvRightMatchScoreTextFromXml?.apply {
                text = " 0 x "
            }
            // If a gift is already selected while the gift dialog is open, its send animation
            // plays right away.
            val gift = dataChannel?.get(GiftSelectedChangeEvent::class.java) as Gift?
            val giftDialogShow = (dataChannel?.get(GiftDialogVisibilityChannel::class.java) as Boolean?) ?: false
            if (gift != null && giftDialogShow) {
                playGiftSendAnimation(gift)
            }
        } else {
            scoreText?.text = "0"
            tvRightMatchScoreTextFromXml?.apply {
                text = "0"
            }
        }
    }

    /**
     * Posts a send-gift request for the gift-mode gift. It carries the room owner, a panel type,
     * event parameters filled from the match state, and the gift id.
     */
    fun sendGiftPkEvent() {
        MatchEventParams.updateAnchorState(dataChannel.isAnchor())
        val room = DataChannelGlobal.instance.get(RoomKey::class.java) as Room?
        val giftData = GiftPanelState2(room?.owner)

        giftData.panelType = "only_gift_pk_mode"
        val extra = HashMap<String, String>()
        MatchEventParams.fillBaseParams(extra, false)
        MatchEventParams.fillMatchParams(extra)
        giftData.extraParams = extra
        giftData.giftId = GiftModeManager.getGiftId(false)
        dataChannel?.post(SendGiftEvent::class.java, giftData)
    }

    /**
     * Plays the score pop, background flash and wave sweep for a gift send. This runs only when
     * the match is not an auto match and the gift is the gift-mode gift; the gift is stored in
     * pendingGift in every case.
     */
    fun playGiftSendAnimation(gift: Gift) {
        val matchModel = ServiceLocator7.getLiveMatchService().getCurrentMatchModel(false)
        if (!matchModel?.isAutoMatch.isTrue() && gift.id == GiftModeManager.getGiftId(false)) {
            val pendingGiftValueAnim = ValueAnimator.ofInt(0, 10)
            pendingGiftValueAnim.duration = 400
            pendingGiftValueAnim.addListener(SingleAnimatorAdapter(this, 60))

            val scaleValueUp1 = ValueAnimator.ofFloat(1f, 1.35f)
            scaleValueUp1.setDuration(260)
            scaleValueUp1.setInterpolator(Interpolators.cubicBezier(0.0f, 0.0f, 0.34f, 1.0f))
            scaleValueUp1.addUpdateListener(SingleUpdateListener(this, 122))

            val scaleValueDown1 = ValueAnimator.ofFloat(1.35f, 0.8f)
            scaleValueDown1.setDuration(200)
            scaleValueDown1.setInterpolator(Interpolators.cubicBezier(0.66f, 0.0f, 0.67f, 1.0f))
            scaleValueDown1.addUpdateListener(SingleUpdateListener(this, 123))

            val scaleValueUp2 = ValueAnimator.ofFloat(0.8f, 1.2f)
            scaleValueUp2.setDuration(200)
            scaleValueUp2.setInterpolator(Interpolators.cubicBezier(0.33f, 0.0f, 0.67f, 1.0f))
            scaleValueUp2.addUpdateListener(SingleUpdateListener(this, 124))

            val scaleValueDown2 = ValueAnimator.ofFloat(1.2f, 0.9f)
            scaleValueDown2.setDuration(200)
            scaleValueDown2.setInterpolator(Interpolators.cubicBezier(0.33f, 0.0f, 0.67f, 1.0f))
            scaleValueDown2.addUpdateListener(SingleUpdateListener(this, 125))

            val scaleValueUp3 = ValueAnimator.ofFloat(0.9f, 1.0f)
            scaleValueUp3.setDuration(200)
            scaleValueUp3.setInterpolator(Interpolators.cubicBezier(0.2f, 0.0f, 0.36f, 1.0f))
            scaleValueUp3.addUpdateListener(SingleUpdateListener(this, 126))

            val backgroundAnimUp = ObjectAnimator.ofFloat(alphaTarget, View.ALPHA, 0f, 0.9f)
            backgroundAnimUp.setDuration(260)
            backgroundAnimUp.setInterpolator(Interpolators.cubicBezier(0.0f, 0.0f, 0.34f, 1.0f))
            backgroundAnimUp.addUpdateListener(SingleUpdateListener(this, 117))
            backgroundAnimUp.addListener(SingleAnimatorAdapter(this, 61))
            val backgroundAnimDown = ObjectAnimator.ofFloat(alphaTarget, View.ALPHA, 0.9f, 0f)
            backgroundAnimDown.setDuration(800)
            backgroundAnimDown.setInterpolator(Interpolators.cubicBezier(0.23f, 0.0f, 0.42f, 1.0f))
            backgroundAnimDown.addUpdateListener(SingleUpdateListener(this, 118))
            backgroundAnimDown.addListener(SingleAnimatorAdapter(this, 62))

            val changeValueUp = ValueAnimator.ofInt(1, 10)
            changeValueUp.setDuration(1200)
            changeValueUp.addListener(PlainAnimatorAdapter(3))

            val changeValueAfter = ValueAnimator.ofFloat(1f, 10f)
            changeValueAfter.setDuration(2660)
            changeValueAfter.addListener(SingleAnimatorAdapter(this, 64))

            // Timeline from start in ms: the 400 ms lead-in runs first. After it come the scale
            // chain of 260, 200, 200, 200 and 200 ending at 1460, the background flash up 260 then
            // down 800, and a 1200 ms count followed by a 2660 ms one ending at 4260.
            val enigmaScoreShow = AnimatorSet()
            val startBuilder = enigmaScoreShow.play(pendingGiftValueAnim).before(scaleValueUp1)

            waveAnimationContainerFromXml?.let { ViewHooks.setFrameLayoutVisibility(View.GONE, it) }

            // The container is hidden and emptied before two new wave views are added, so waves
            // from an earlier run are not reused.
            val waveContainer = waveAnimationContainerFromXml
            if (waveContainer != null && waveContainer.childCount > 0) {
                ViewHooks.removeAllViews(waveAnimationContainerFromXml)
            }
            // The 95 dp size is used as each wave's width; each wave starts one width to the left,
            // off its start edge.
            val waveHeight = ResUtils.dpToPx(95F).toInt()
            for (i in 0 until 2) {
                val imageView = ViewHooks.inflate(R.layout.hqe, ViewHooks.layoutInflater(context), null)
                waveAnimationContainerFromXml?.addView(imageView, FrameLayout.LayoutParams(waveHeight, ViewGroup.LayoutParams.MATCH_PARENT))
                ViewHooks.setTranslationX(imageView, -waveHeight.toFloat())
            }

            val horizontalMoveAnimatorFirst = ValueAnimator.ofFloat(-waveHeight.toFloat(), 0f)
            horizontalMoveAnimatorFirst.apply {
                duration = 1300L
                interpolator = Interpolators.cubicBezier(0.0f, 0.0f, 0.34f, 1.0f)
                addUpdateListener(SingleUpdateListener(this@MatchScoreView, 127))
                addListener(SingleAnimatorAdapter(this@MatchScoreView, 65))
            }
            // Both alpha animators target children 0 and 1, which exist because the two waves were
            // just added.
            val firstContainerBgAlphaChange = ObjectAnimator.ofFloat(waveAnimationContainerFromXml!!.getChildAt(0), View.ALPHA, 0.5F, 0F)

            val horizontalMoveAnimatorSecond = ValueAnimator.ofFloat(-waveHeight.toFloat(), 0f)
            horizontalMoveAnimatorSecond.apply {
                duration = 1300L
                interpolator = Interpolators.cubicBezier(0.0f, 0.0f, 0.34f, 1.0f)
                addUpdateListener(SingleUpdateListener(this@MatchScoreView, 128))
            }
            val secondContainerBgAlphaChange = ObjectAnimator.ofFloat(waveAnimationContainerFromXml!!.getChildAt(1), View.ALPHA, 0.5F, 0F)

            val horizontalMoveAnimatorFirstDurationAnimator = ValueAnimator.ofInt(0, 12).apply { duration = 1000 }
            val horizontalMoveAnimatorSecondDurationAnimator = ValueAnimator.ofInt(0, 12).apply { duration = 300 }

            val waveBgChangeSizeSet = AnimatorSet()

            // Inside the wave set: a 1000 ms wait, then the first slide runs from 1000 to 2300. A
            // 300 ms wait also runs from 1000 to 1300, followed by the second slide from 1300 to
            // 2600.
            waveBgChangeSizeSet.play(horizontalMoveAnimatorFirstDurationAnimator)
                    .before(horizontalMoveAnimatorFirst)
                    .before(horizontalMoveAnimatorSecondDurationAnimator)

            waveBgChangeSizeSet.play(horizontalMoveAnimatorSecond)
                    .after(horizontalMoveAnimatorSecondDurationAnimator)

            // The fades from 0.5 to 0 start 2000 and 2300 ms into the wave set and use the default
            // animator duration.
            waveBgChangeSizeSet.play(firstContainerBgAlphaChange)
                    .after(2000L)

            waveBgChangeSizeSet.play(secondContainerBgAlphaChange)
                    .after(2300L)

            waveBgChangeSizeSet.addListener(SingleAnimatorAdapter(this, 63))

            // All builder calls refer to the lead-in, so the wave set, the background flash and
            // the counter all start together once it ends.
            startBuilder.before(waveBgChangeSizeSet).before(backgroundAnimUp).before(changeValueUp)

            enigmaScoreShow.play(scaleValueDown1).after(scaleValueUp1)
            enigmaScoreShow.play(scaleValueUp2).after(scaleValueDown1)
            enigmaScoreShow.play(scaleValueDown2).after(scaleValueUp2)
            enigmaScoreShow.play(scaleValueUp3).after(scaleValueDown2)
            enigmaScoreShow.play(backgroundAnimDown).after(backgroundAnimUp)
            enigmaScoreShow.play(changeValueAfter).after(changeValueUp)
            enigmaScoreShow.addListener(SingleAnimatorAdapter(this, 59))
            enigmaScoreShow.start()

            // The match model's gift mode is reset once the animation has been started.
            ServiceLocator7.getLiveMatchService().getCurrentMatchModel(false)?.resetGiftMode()
        }
        pendingGift = gift
    }

    companion object {

        private const val TAG = "LiveMatchBasicScoreComponent"

        /**
         * Gift mode needs both gift-mode matching enabled and an active 1v1 match.
         */
        @JvmStatic
        fun isGiftModeActive(): Boolean = GiftModeManager.isMatchEnabled() && LayoutModeConfig.isMatch1v1Active()

        /**
         * Reads every line and joins them with no separator, since readLine drops the line
         * endings. An IOException while reading returns null; a failed close is only logged.
         */
        @JvmStatic
        fun readStream(reader: InputStreamReader): String? {
            val builder = StringBuilder()
            val bufferedReader = BufferedReader(reader)
            try {
                while (true) {
                    val line = bufferedReader.readLine() ?: break
                    builder.append(line)
                }
            } catch (e: IOException) {
                return null
            } finally {
                try {
                    bufferedReader.close()
                } catch (closeError: IOException) {
                    LiveLog.error(TAG, "BufferedReader failed to close")
                }
            }
            return builder.toString()
        }

        /**
         * Returns the text of a file from a resource channel, or null if the file is missing or
         * reading it throws. Callers such as showEnigmaWindEffect treat null as empty text.
         */
        @JvmStatic
        fun readGeckoJson(channel: String, path: String): String? {
            val file = GeckoResourceUtils.getFile(channel, path)
            if (file != null && file.exists()) {
                return try {
                    LiveLog.debug(TAG, "Json file $path read successfully")
                    readStream(InputStreamReader(SafeFileInputStream(file)))
                } catch (e: Exception) {
                    LiveLog.errorWithCause(TAG, "Failed to read gecko file", e)
                    null
                }
            }
            LiveLog.error(TAG, "Gecko file not exist: $file")
            return null
        }
    }
}
