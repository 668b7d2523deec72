/*
 * Runs the MVP and rematch display of a catch-beans competition inside a match widget.
 * attachWidget looks up the container, animation view and buttons under the widget's root view.
 * The base-class callbacks for start, status change, competition messages and settle result then
 * fill contributor seats, dim or show the container, queue the MVP animation and schedule rematch
 * controls. Contributors come from either an artifact message or the model's competitions, and
 * needsContributorInit lets the first source win until reset. Rematch buttons and timers are wired
 * only when enabled is true, and reset undoes views, pending tasks and the channel hookup.
 */
package app.ui

import lambdas.ClickHandler
import lambdas.MvpRunnable
import lambdas.RematchRunnable
import android.animation.AnimatorSet
import android.os.Looper
import android.view.View
import com.bytedance.android.live.liveinteract.api.BattleBonusTaskShowChannel
import com.bytedance.android.live.liveinteract.competition.core.model.bizextra.CatchBeansDropBeanInfo
import com.bytedance.android.live.liveinteract.competition.model.CompetitionResultsTeamInfo
import com.bytedance.android.live.liveinteract.multimatch.widget.MatchBaseWidget
import com.bytedance.android.livesdkapi.depend.model.live.match.CohostContentGuideInfo
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AwS372S0200000_13
import kotlin.jvm.internal.AwS575S0100000_13

class CatchBeansMvpComponent(
    enabled: Boolean,
    channel: DataChannel?,
    statusProvider: Function0<CompetitionStatus?>?,
    users: MutableList<MatchUser?>?,
    val countDownTimer: CountdownCallback2?
) : CatchBeansComponentBase(enabled, channel, statusProvider, users) {
    var containerLayout: CatchBeansMvpContainerLayout? = null
    var animationView: MvpAnimationView? = null
    var animatorSet: AnimatorSet? = null

    // Buttons
    var actionButton: LoadingIconButton? = null
    var rematchButton: RematchCountdownView? = null
    var rematchWidget: RematchGuideButton? = null

    // Widget references
    var matchWidget: MatchBaseWidget? = null
    var subscription: PopupView2? = null

    /**
     * Main-looper handler that carries every delayed rematch runnable, so the
     * removeCallbacksAndMessages(null) calls in reset and attachWidget drop all of them at once.
     */
    val handler = BPEAHandler(Looper.getMainLooper())
    /**
     * Stays true until seats are filled from an artifact message or from a status change's
     * competitions; reset sets it back to true.
     */
    var needsContributorInit = true

    override val logTag: String
        get() = "CatchBeansMVPComponent"

    override fun reset() {
        super.reset()
        setGone(containerLayout)
        containerLayout?.resetLayout()
        containerLayout?.clearViews()
        rematchButton?.reset()
        setGone(rematchButton)
        setGone(actionButton)
        rematchWidget?.onDestroy()

        animatorSet?.end()
        needsContributorInit = true
        subscription?.close()
        subscription = null

        // Clears queued rematch runnables so they cannot fire against views that were just hidden
        // and cleared.
        handler.removeCallbacksAndMessages(null)

        // Passes this component to the channel's VF2, the same owner object given to YF2 in
        // onCatchBeansStart.
        channel?.VF2(this)

        matchWidget = null
    }

    override fun onCatchBeansStart() {
        super.onCatchBeansStart()

        setVisible(containerLayout)
        // The result is later compared with true, so a missing channel or a null value counts as
        // false and leaves the container fully opaque.
        val isOtherPlayer = channel?.cd0(BattleBonusTaskShowChannel::class.java)

         containerLayout?.let { view ->
             if (isOtherPlayer == true) {
                 ViewAttachTracker.track(view)
                 view.alpha = 0.2f
             } else {
                 ViewAttachTracker.track(view)
                 view.alpha = 1f
             }
         }
        // Registers this component and a callback object on BattleBonusTaskShowChannel; reset
        // later hands the same component to VF2.
        channel?.YF2(
            BattleBonusTaskShowChannel::class.java,
            this,
            AwS575S0100000_13(this, 39)
        )
    }

    override fun onCompetitionMessage(message: CompetitionMessage2?) {
        if (message is CatchBeansArtifactMessage) {
            val list: List<CatchBeansDropBeanInfo> = message.anchorInfos
            logEvent("updateContributorsFromMessage, list = $list")
            val ownerId = CohostUtils2.getOwnerUserId()
            // Left seats take the entry whose anchorId equals the owner, and right seats take the
            // first entry with any other anchorId. If no entry matches, null is passed to
            // setContributors.
            val leftList = list.find { it.anchorId == ownerId }?.contributors
            val rightList = list.find { it.anchorId != ownerId }?.contributors

            if (!leftList.isNullOrEmpty()) {
                logEvent("LeftList from message, Avatar0 = ${ListProtector.get(leftList, 0).avatar}")
            }
            if (!rightList.isNullOrEmpty()) {
                logEvent("RightList from message, Avatar0 = ${ListProtector.get(rightList, 0).avatar}")
            }

            containerLayout?.setContributors(leftList, true)
            containerLayout?.setContributors(rightList, false)
            // Clearing the flag here stops a later onStatusChanged from overwriting these seats
            // with competition data.
            needsContributorInit = false
            return
        }

        // This branch does not touch needsContributorInit, so it can refresh the seats any number
        // of times.
        if (message is CompetitionContributorData) {
            val modelService = ServiceLocator7.getInstance().getCompetitionModel(false)
            val ownerTeamId = modelService?.ownerTeamId

            for (teamInfo: CompetitionResultsTeamInfo in message.teamInfos) {
                val contributors = mutableListOf<CompetitionContributor>()
                val teamId = teamInfo.teamId
                // If the model or its ownerTeamId is null, isSelf is false for every team, and
                // each team's list is sent to the right side in turn.
                val isSelf = ownerTeamId != null && ownerTeamId == teamId
                val seatViews: List<UserSeatView?>? = containerLayout?.let { if (isSelf) it.leftSeats else it.rightSeats }

                val baseList = ContributorMapper.toContributors(teamInfo)

                // associateBy keeps the last entry when a uid appears more than once in the result
                // list.
                val baseMap = baseList.associateBy { it.uid }

                // Seated users in order, replaced by the result's entry for the same uid; at most three
                seatViews?.forEach { seatView ->
                    val userInfo = seatView?.userInfo ?: return@forEach

                    // A seated user with no entry in the result keeps its own userInfo. For
                    // example, seats A, B, C, D and a result holding only B give [A, B from
                    // result, C], and D is dropped.
                    val fullContributor = baseMap[userInfo.uid] ?: userInfo
                    if (contributors.size < 3) contributors.add(fullContributor)
                }

                containerLayout?.setContributors(contributors.toList(), isSelf)
            }
        }
    }

    override fun attachWidget(widget: MatchBaseWidget) {
        super.attachWidget(widget)

        val rootView: View? = widget.rootView
        matchWidget = widget

        // Container Setup
        containerLayout = rootView?.findViewById(R.id.lqh)
        containerLayout?.resetLayout()
        containerLayout?.apply {
            resetLayout()
            clearViews()
            contentLayout?.let { layout -> ViewUtils5.setViewAlpha(layout, 1.0f) }
        }

        containerLayout?.setContainerClickCallback(AwS372S0200000_13(this, rootView, 8))
        containerLayout?.setMVPAnimationStartCallback(AwS575S0100000_13(this, 40))

        containerLayout?.setIsMulti(false)
        animationView = rootView?.findViewById(R.id.lqi)

        // When disabled, only the container and animation view are set up, and the action and
        // rematch buttons stay null.
        if (!enabled) {
            return
        }

        // Drops delayed tasks left from an earlier widget before new buttons are bound.
        handler.removeCallbacksAndMessages(null)

        actionButton = rootView?.findViewById(R.id.ccl)
        setGone(actionButton)
        actionButton?.setText(DisplayUtils3.getStringResource(R.string.upw))
        actionButton?.let { button -> ViewUtils5.setOnClick(button, ClickHandler(this, 14)) }

        rematchButton = rootView?.findViewById(R.id.cci)
        setGone(rematchButton)
        rematchButton?.setButtonText(DisplayUtils3.getStringResource(R.string.upw))
        rematchButton?.setOnRematchClickListener(ClickHandler(this, 13))

        rematchWidget = rootView?.findViewById(R.id.cck)
    }

    override fun onSettleResult(matchResult: MatchResult5?) {
        super.onSettleResult(matchResult)
        setVisible(containerLayout)
        setGone(actionButton)

        // Any result other than DRAW goes here, including null. WIN picks the left MVP view, and
        // every other value picks the right one.
        if (matchResult != MatchResult5.DRAW) {
            val leftWin = matchResult == MatchResult5.WIN
            containerLayout?.apply {
                isLeftWin = leftWin
                val view = if (leftWin) leftMvpView else rightMvpView
                LiveLogger.log(
                    "CatchBeansMvpContainerLayout",
                    "showMVP, isLeftWin = $leftWin, mvpView.isEmpty = ${view?.seatSet}"
                )

                // Runs only when the chosen MVP view has no seat set yet. The previous pending
                // runnable is removed first, so just one MVP runnable is queued, and it runs 3800
                // ms later.
                if (view != null && !view.seatSet) {
                    HandlerHook.viewRemoveCallbacks(this, pendingRunnable)
                    LiveLogger.log("CatchBeansMvpContainerLayout", "showMVP, remove Callbacks mvpView = $view")

                    pendingRunnable = MvpRunnable(this, view, 81)
                    HandlerHook.viewPostDelay(this, pendingRunnable, 3800L)
                }
            }
        }

        // For a non-draw result with enabled true, RematchRunnable runs after 10 s. A non-draw
        // result with enabled false schedules nothing.
        if (matchResult != MatchResult5.DRAW) {
            if (enabled) {
                ViewUtils5.postDelayed(10000L, handler, RematchRunnable(this, 21))
            }
        } else if (enabled) {
            logEvent("showDrawRematchButton")

            if (enabled) {
                // The same ElapsedTime object goes to both the duration-reader callback and the 10
                // s runnable, so the runnable reads whatever the callback stored there. Otherwise
                // it reads the starting 3.
                val countdown = ElapsedTime()
                countdown.element = 3L

                DrawOncemoreDurationReader.readDurationSetting(AwS372S0200000_13(this, countdown, 9))
                ViewUtils5.postDelayed(10000L, handler, MvpRunnable(this, countdown, 6))
            }
        } else {
            // Reached only for a DRAW when enabled is false; hands 13000 ms to the countdown
            // callback.
            countDownTimer?.onTick(13000L)
        }
    }
    /**
     * Shows the rematch button, caps its width, then starts its countdown. For example, a screen
     * of 1080 px, an action view of 300 px and 8 dp = 24 px give a maximum width of 1080 - (300 -
     * 24) = 804. If the view is missing or unmeasured, its width counts as 0.
     */
    fun showRematchCountdown(matchStatus: Long) {
        setVisible(rematchButton)
        rematchButton?.setCountDownListener(DrawRematchCountdownListener(this))

        val r1 = rematchButton
        if (r1 != null) {
            val screenWidth = DisplayUtils3.getScreenWidth()
            val actionViewWidth = containerLayout?.findViewById<View>(R.id.ltr)?.measuredWidth ?: 0
            r1.setMaxWidth(
                screenWidth - (actionViewWidth - DisplayUtils3.dpToPx(8.0f).toInt())
            )
        }

        rematchButton?.showRematchButton(matchStatus)

        // Reports a show event on every call, including repeated calls.
        EventReporter8.logOnceMoreShow()
    }

    override fun onStatusChanged(newStatus: CompetitionStatus, model: CompetitionModel?) {
        if (!enabled && newStatus == CompetitionStatus.START) {
            containerLayout?.resetLayout()
        }

        logEvent("initContributorsIfNecessary, model?.catchBeansDropBeanInfo = ${model?.competitions}")

        // The range check uses the enum's declaration order, so every status declared from START
        // through DRAW qualifies.
        if (needsContributorInit &&
            newStatus >= CompetitionStatus.START &&
            newStatus <= CompetitionStatus.DRAW) {

            val scoreList = model?.competitions

            if (!scoreList.isNullOrEmpty()) {
                logEvent("updateContributorsFromTeamScoreInfo, list = $scoreList")
                val ownerId = CohostUtils2.getOwnerUserId()

                // Left is the first team whose members include the owner uid, and right is the
                // first team with no member equal to it.
                val leftList = scoreList.find { team ->
                    team.members.any { member -> member.uid == ownerId }
                }?.contributors

                val rightList = scoreList.find { team ->
                    team.members.none { member -> member.uid == ownerId }
                }?.contributors

                if (!leftList.isNullOrEmpty()) {
                    logEvent("LeftList from scoreInfo, Avatar0 = ${ListProtector.get(leftList, 0).avatar}")
                }
                if (!rightList.isNullOrEmpty()) {
                    logEvent("RightList from scoreInfo, Avatar0 = ${ListProtector.get(rightList, 0).avatar}")
                }

                containerLayout?.setContributors(leftList, true)
                containerLayout?.setContributors(rightList, false)
                // The flag stays true when the list is null or empty, so a later status change can
                // still fill the seats.
                needsContributorInit = false
            }
        }

        // The superclass handles the status only after the seats are updated.
        super.onStatusChanged(newStatus, model)
    }
    /**
     * Returns true whenever the guide service reports the guide as available, even when
     * contentGuideInfo is null and no guide is shown. Otherwise it returns false without touching
     * rematchWidget.
     */
    fun requestRematch(matchType: Long, isDraw: Boolean): Boolean {
        val modelService = ServiceLocator7.getInstance().getCompetitionModel(false)
        val contentGuideInfo: CohostContentGuideInfo? = modelService?.contentGuideInfo

        return if (ServiceLocator7.getServices().getContentGuideService().isGuideAvailable(contentGuideInfo)) {
            if (contentGuideInfo != null) {
                val recommendedType = contentGuideInfo.recommendedBattleType

                rematchWidget?.showGuide(
                    matchWidget,
                    recommendedType,
                    channel,
                    RematchVisibilityTask(this, isDraw, matchType)
                )
            }
            true
        } else {
            false
        }
    }
}
