/*
 * Builds, shows and tears down the battle overlay parts of a match widget: score bar, title,
 * effects, panels, contributor list and start, result and punish views. Construction loads the
 * first tier (P0) right away. The second tier (P1) is loaded by loadAudienceP1Components on the
 * audience side, or by loadP1Components from onMatchStart on the anchor side. The phase handlers
 * onMatchStart, onMatchPunish, onMatchDraw and onMatchEnd read and update the shared matchModel,
 * isAnchor, matchActive and containerMovedDown flags, while battleState lets late-loaded audience
 * parts catch up with the current phase. onUnload runs onMatchEnd first and then releases each
 * part. As a like listener, the class also moves the barrage controller's anchor view onto the
 * score bar during a battle and restores it afterwards.
 */
package app.ui

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.bytedance.android.live.liveinteract.api.BattleBonusTaskShowChannel
import com.bytedance.android.live.liveinteract.api.CoHostAndMultiGuestSceneGiftPanelChangeChannel
import com.bytedance.android.live.liveinteract.api.LinkCrossRoomStateChangeEvent
import com.bytedance.android.live.liveinteract.api.event.MatchCutShortAniEndEvent
import com.bytedance.android.live.liveinteract.api.event.MatchGiftTrayInitEvent
import com.bytedance.android.live.liveinteract.api.event.MatchGiftTrayStateEvent
import com.bytedance.android.live.liveinteract.match.business.event.BattleItemSyncEnterRoomChannel
import com.bytedance.android.live.liveinteract.match.remote.api.LinkBattleApi
import com.bytedance.android.live.liveinteract.match.service.ILiveMatchService
import com.bytedance.android.live.liveinteract.multimatch.matchitem.MatchItemAssem
import com.bytedance.android.live.liveinteract.multimatch.matchitem.ability.IMatchItemAbility
import com.bytedance.android.live.liveinteract.multimatch.ui.MatchBottomNoticeCard
import com.bytedance.android.live.liveinteract.multimatch.ui.audience.v2.views.IMatchWidgetTitleAbility
import com.bytedance.android.live.liveinteract.multimatch.widget.MatchBaseWidget
import com.bytedance.android.live_settings.SettingsManager
import com.bytedance.android.livesdk.IBarrageService
import com.bytedance.android.livesdk.like.LikeHelper
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.CohostMatchResumeOpt
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveIndividualMatchStartComponentCrashSetting
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchAudience1v1ArchGiftTraySetting
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchDelayBattleInfoOpenSettings
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchDelayBattleInfoSetting
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchNewArchPunishLoadRankSetting
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchOppGiftTrayAnchor
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchOppGiftTrayAudience
import com.bytedance.android.livesdk.model.message.LinkMicBattleArmiesMessage
import com.bytedance.android.livesdk.model.message.LinkMicBattleMessage
import com.bytedance.android.livesdkapi.depend.model.live.match.BattleInfoResponse
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.keva.Keva
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.tiktok.lite.R
import java.lang.ref.WeakReference

/**
 * Each part is held in a nullable field, so the load methods can create it lazily and onUnload can
 * release it by setting the field to null. The LikeResultListener overrides at the bottom let the
 * barrage controller report like results back to this manager.
 */
class MatchComponentManager(val matchWidget: MatchBaseWidget) : LikeResultListener {
    var matchEffectComponent: LiveMatchEffectComponent? = null
    var matchScoreComponent: MatchScoreBarComponent? = null
    var matchTypeComponent: MatchWidgetTitleView? = null
    var startAnimationComponent: MatchStartAnimation? = null
    /**
     * Typed as MvpAnimationComponent. Both P1 loaders create it, and it is dismissed when a match
     * starts and when it ends.
     */
    var matchTimerComponent: MvpAnimationComponent? = null
    /**
     * Holds a MatchResultComponent. onMatchDraw and onMatchPunish show it, and onMatchStart and
     * onMatchEnd dismiss it.
     */
    var matchDrawComponent: MatchResultComponent? = null
    var leftPanelComponent: MatchWinStreakComponent? = null
    var leagueBadgeComponent: MatchLeagueBadgeComponent? = null
    var rightPanelComponent: MatchRematchComponent? = null
    var punishComponent: MatchPersonalScoreComponent? = null
    var aiCommentaryComponent: AiCommentaryWidget? = null
    var matchBackgroundComponent: MatchBackgroundComponent? = null
    var matchContributorListComponent: ContributorListComponent? = null
    var beanGameManager: BeanGameManager? = null

    /**
     * This class never assigns a model; it only clears it in onUnload, so callers must set it
     * before the phase handlers run. showStartAnimationViews, the battle info request and several
     * show calls do nothing while it is null.
     */
    var matchModel: LiveMatchModel? = null
    var matchType: MatchType = MatchType.UNKNOWN
    /**
     * Read only by showComponentsAfterLoadOnAudienceSide, which replays the current phase for
     * parts loaded after that phase began. onUnload resets it to NONE.
     */
    var battleState: BattleState = BattleState.NONE
    /**
     * Set in init before loadP0Components runs, because that method branches on it. onUnload sets
     * it back to false, so any later call takes the audience paths.
     */
    var isAnchor = false
    /**
     * Only the audience branch of onMatchStart sets it to true, from model.isActive, and
     * onLikeHelperReady clears it. refreshAudienceComponents does nothing while it is false.
     */
    var matchActive = false

    /**
     * Copied into rightPanelComponent.callback only when that component is created, so setting it
     * later does not reach an existing panel.
     */
    var matchCallback: RematchButtonController? = null

    /**
     * Found during P0 loading. Its visibility decides whether an invisible-view report is sent,
     * and it is the post target for the panel updates in showStartAnimationViewsNow.
     */
    var matchBottomView: View? = null

    /**
     * 对战容器是否已下移
     */
    var containerMovedDown = false
    /**
     * Main-looper handler that runs the start animation 1000 ms after showStartAnimationViewsNow
     * is called.
     */
    val mainHandler = BPEAHandler(Looper.getMainLooper())
    /**
     * Recorded at the end of onMatchStart from the current container layout, or an empty string
     * when there is none. tryToRequestBattleInfoForBattle compares it with the current layout.
     */
    var matchStartLayoutId: String = ""

    /**
     * battleInfo请求限流
     */
    var lastBattleInfoRequestTime: Long = 0

    /**
     * P0组件加载状态
     */
    var p0ComponentsLoaded = false

    /**
     * Matchdata request job
     */
    var battleInfoDisposable: Disposable? = null

    /**
     * Read once at construction. Every use below is null-safe, so with no channel the events and
     * observers are simply skipped.
     */
    val dataChannel: DataChannel? = matchWidget.provideDataChannel()

    /*点赞组件*/
    var barrageController: BarrageController? = null
    /**
     * Holds the anchor view the barrage controller had before it was moved onto the score bar, so
     * updateLikeHelperView can put it back.
     */
    var likeAnchorView: View? = null

    /**
     * isAnchor must be resolved before loadP0Components, because P0 loading takes different
     * branches for anchor and audience.
     */
    init {
        isAnchor = DataChannelHelper.isAnchor(dataChannel)
        loadP0Components()
    }

    /**
     * 加载动画效果Component
     */
    fun ensureMatchEffectComponent() {
        // Builds a new instance only when the service flag is on and none exists. The draw, punish
        // and end handlers unload the component and null the field, so the next start gets a fresh
        // one. The warning below is also logged when an instance already exists.
        val enable = ServiceLocator.matchService().isMatchEffectEnabled()
        if (enable && matchEffectComponent == null) {
            Logger.info("LiveMatchComponentManager",
                "ensureMatchEffectComponent enable:$enable matchEffectComponent: $matchEffectComponent")
            matchEffectComponent = LiveMatchEffectComponent(dataChannel).apply {
                attach(matchWidget)
            }
        } else {
            Logger.warn(
                "LiveMatchComponentManager",
                "ensureMatchEffectComponent return for enable: $enable matchEffectComponent: $matchEffectComponent"
            )
        }
    }

    /**
     * 加载观众侧P1Component。
     */
    fun loadAudienceP1Components() {
        // Returns before creating anything, so a missing context never leaves half of the audience
        // P1 set attached.
        if (matchWidget.context == null) {
            Logger.info(
                "LiveMatchComponentManager",
                "loadAudienceP1Components, context is null. skip loading"
            )
            return
        }
        ensureMatchEffectComponent()
        // The contributor list works as the marker that this P1 set was already loaded. A repeat
        // call only replays the current battle state and skips every creation below.
        if (matchContributorListComponent != null) {
            Logger.info(
                "LiveMatchComponentManager",
                "loadAudienceP1Components, matchContributorListComponent is not null"
            )
            showComponentsAfterLoadOnAudienceSide()
            return
        }
        Logger.info("LiveMatchComponentManager", "loadAudienceP1Components")
        // Created here but attached after the background and timer parts, which fixes the order in
        // which these three attach to the widget.
        matchContributorListComponent = ContributorListComponent()

        if (matchBackgroundComponent == null) {
            matchBackgroundComponent = MatchBackgroundComponent().apply {
                attach(matchWidget)
            }
        }

        // Unlike the guarded parts, the timer, bean game manager and rematch panel are built
        // without a null check. The contributor-list guard above keeps this block to one run per
        // load cycle.
        matchTimerComponent = MvpAnimationComponent { _ ->
        }.apply {
            attach(matchWidget)
        }

        matchContributorListComponent?.attach(matchWidget)

        // Skipped if the anchor P0 path already built it. With the crash-guard setting on, a null
        // context also blocks creation.
        if (startAnimationComponent == null && (matchWidget.context != null || !LiveIndividualMatchStartComponentCrashSetting.isEnable())) {
            startAnimationComponent = MatchStartAnimation().apply {
                attach(matchWidget)
                onAnimationQueueDone = {
                }
            }
        }

        if (punishComponent == null) {
            punishComponent = MatchPersonalScoreComponent({}).apply {
                attach(matchWidget)
            }
        }

        if (matchDrawComponent == null) {
            matchDrawComponent = MatchResultComponent().apply {
                attach(matchWidget)
            }
        }

        if (leftPanelComponent == null) {
            leftPanelComponent = MatchWinStreakComponent().apply {
                attach(matchWidget)
            }
        }

        if (leagueBadgeComponent == null) {
            Logger.info("LiveMatchComponentManager", "loadAudienceP1Components, MatchLeagueBadgeComponent")
            leagueBadgeComponent = MatchLeagueBadgeComponent().apply {
                attach(matchWidget)
            }
        }

        beanGameManager = BeanGameManager(matchWidget).apply {
            attach(matchWidget)
        }

        // The rematch panel gets the current matchCallback here. Later changes to matchCallback
        // are not forwarded.
        rightPanelComponent = MatchRematchComponent().apply {
            attach(matchWidget)
            callback = matchCallback
        }

        // The item container gets a hierarchy listener and is prepared before the fragment's
        // assems are assembled below.
        val matchItemContainer = matchWidget.findViewById<FrameLayout>(R.id.lt2)
        matchItemContainer?.let {
            it.setOnHierarchyChangeListener(LiveMatchChildListener())
            ViewUtils.prepareContainer(it)
        }

        Logger.info("LiveMatchComponentManager", "loadBattleLayoutBottomViewOnAudienceSide, matchWidget = $matchWidget, matchItemContainer ${matchItemContainer?.id}")

        // Looks up the fragment through the widget callback first, then by searching from the
        // widget view. If both fail, assembling is skipped but the state replay still runs.
        val fragment = matchWidget.widgetCallback?.getFragment() ?: FragmentFinder.findFragment(matchWidget.view)
        if (fragment != null) {
            AssemHelper.assemble(fragment) {
            }
        }
        // Replays the current battleState so parts created after the phase began show what they
        // should.
        showComponentsAfterLoadOnAudienceSide()
    }

    /**
     * 加载观众/主播侧P0Component。
     */
    fun loadP0Components() {
        // The audience branch never sets p0ComponentsLoaded; only the anchor branch uses that flag
        // for retries.
        if (!isAnchor) {
            Logger.info("LiveMatchComponentManager", "loadAudienceP0Components")
            Logger.info("LiveMatchComponentManager", "loadAudienceP0Components")
            MatchLogger.setTag("LiveMatchComponentManager")
            MatchLogger.stage = "loadAudienceP0Components"
            MatchLogger.record("loading P0 component")
            // Reuses the existing score bar, for example the one kept after onUnload, but attaches
            // it again on every call.
            if (matchScoreComponent == null) {
                matchScoreComponent = MatchScoreBarComponent(matchWidget)
            }

            matchScoreComponent?.apply {
                attach(matchWidget)
            }
            matchBottomView = matchWidget.findViewById(R.id.lq9)
            if (matchTypeComponent == null) {
                matchTypeComponent = MatchWidgetTitleView()
            }
            // The title is always bound with MATCH_TYPE_1V1 here, whatever the matchType field
            // holds.
            matchTypeComponent?.bind(
                matchWidget,
                MatchType.MATCH_TYPE_1V1
            )
            // When enabled, a new commentary widget is created on each call without a null check.
            if (isAiCommentaryAudienceEnabled()) {
                aiCommentaryComponent = AiCommentaryWidget(matchWidget).apply {
                    attach(matchWidget)
                }
            }
        } else {
            Logger.info("LiveMatchComponentManager", "loadAnchorP0Components")
            Logger.info("LiveMatchComponentManager", "loadP0Components")
            MatchLogger.setTag("LiveMatchComponentManager")
            MatchLogger.stage = "loadP0Components"
            MatchLogger.record("loading P0 component")

            if (matchScoreComponent == null) {
                matchScoreComponent = MatchScoreBarComponent(matchWidget)
            }

            matchScoreComponent?.apply {
                attach(matchWidget)
            }

            // The anchor side searches from the widget's view. A missing bottom view is logged as
            // an exception and leaves p0ComponentsLoaded false, so onAnchorWidgetLoad can retry
            // later.
            matchBottomView = matchWidget.view?.findViewById(R.id.lq9)
            if (matchBottomView == null) {
                Logger.exception("LiveMatchComponentManager", "loadP0Components", RuntimeException())
            } else {
                p0ComponentsLoaded = true
            }

            // The start animation is reused if present, but it is attached and its queue-done
            // callback reset on every call.
            if (matchWidget.context != null || !LiveIndividualMatchStartComponentCrashSetting.isEnable()) {
                if (startAnimationComponent == null) {
                    startAnimationComponent = MatchStartAnimation()
                }
                startAnimationComponent?.attach(matchWidget)
                startAnimationComponent?.onAnimationQueueDone = { }
            }
            // The result component is only created and attached when the widget has a context.
            if (matchWidget.context != null) {
                if (matchDrawComponent == null) {
                    matchDrawComponent = MatchResultComponent()
                }
                matchDrawComponent?.attach(matchWidget)
            }
            if (matchWidget.context != null && isAiCommentaryAudienceEnabled()) {
                aiCommentaryComponent = AiCommentaryWidget(matchWidget).apply {
                    attach(matchWidget)
                }
            }
        }
    }

    /**
     * 加载观众/主播侧P1Component。
     */
    fun loadP1Components() {
        // Every part below is guarded by a null check, so repeated calls from onMatchStart attach
        // each part only once per load cycle.
        if (matchWidget.context == null) {
            Logger.error("LiveMatchComponentManager", "error, matchWidget.Context is null!")
            return
        }

        Logger.info("LiveMatchComponentManager", "loadP1Components")
        ensureMatchEffectComponent()
        if (matchBackgroundComponent == null) {
            matchBackgroundComponent = MatchBackgroundComponent().apply {
                attach(matchWidget)
            }
        }
        if (matchContributorListComponent == null) {
            matchContributorListComponent = ContributorListComponent().apply {
                attach(matchWidget)
            }
        }
        if (matchTimerComponent == null) {
            matchTimerComponent = MvpAnimationComponent { _ ->
            }.apply {
                attach(matchWidget)
            }
        }
        if (beanGameManager == null) {
            beanGameManager = BeanGameManager(matchWidget).apply {
                attach(matchWidget)
            }
        }
        if (punishComponent == null) {
            punishComponent = MatchPersonalScoreComponent({}).apply {
                attach(matchWidget)
            }
        }
        if (leftPanelComponent == null) {
            leftPanelComponent = MatchWinStreakComponent().apply {
                attach(matchWidget)
            }
        }
        if (leagueBadgeComponent == null) {
            leagueBadgeComponent = MatchLeagueBadgeComponent().apply {
                attach(matchWidget)
            }
        }
        if (rightPanelComponent == null) {
            rightPanelComponent = MatchRematchComponent().apply {
                attach(matchWidget)
                callback = matchCallback
            }
        }
    }

    /**
     * Retries P0 loading only when the first attempt failed and the resume option covers this
     * room: either enabled for all, or enabled for union sessions while one is active.
     */
    fun onAnchorWidgetLoad() {
        Logger.info("LiveMatchComponentManager", "onAnchorWidgetLoad, p0ComponentsLoadedSuccess = $p0ComponentsLoaded")
        if (!p0ComponentsLoaded) {
            if (CohostMatchResumeOpt.isEnabledForAll() || (CohostMatchResumeOpt.isEnabledForUnionSessionOnly() && UnionSessionHelper.isInUnionSession())) {
                loadP0Components()
            }
        }
    }

    /**
     * 对战结束，Reset View
     */
    fun onMatchEnd() {
        // Existing parts are dismissed rather than unloaded, so they can be shown again in the
        // next battle. Only the effect component is released. The gift tray END event is sent
        // last.
        Logger.info("LiveMatchComponentManager", "onMatchEnd UI Change")

        ServiceLocator.linkController()?.linkedUsers()?.forEach {
            matchWidget.findWindowById(it.userId)?.resetMatchState()
        }

        // 对战容器位移清除
        Logger.error("LiveMatchComponentManager", "moveToEnd, reset container offsetY 0")
        // Puts the container offset back to 0 with a 0 duration, undoing the 16f move made at
        // start. Clearing containerMovedDown lets the next start move it again.
        ServiceLocator.linkController()?.layoutService()?.containerController()?.setContainerOffsetY(0f, 0, true)
        containerMovedDown = false

        ServiceLocator.linkController().battleUsers(true).size
        FragmentFinder.findFragment(matchWidget.contentView)?.let {
            TitleAbilityHelper.find(AbilityScopes.findScope(it, null))?.onBattleEnd()
        }

        // Passing true makes the cross-room event report inBattle as false, whatever the service
        // says.
        updateHostChangeState(true)

        // 动效终止逻辑
        matchEffectComponent?.onUnload()
        matchEffectComponent = null

        matchScoreComponent?.dismiss()
        matchScoreComponent?.reset()
        if (isAiCommentaryAudienceEnabled()) {
            aiCommentaryComponent?.dismiss()
            aiCommentaryComponent?.reset()
        }
        leftPanelComponent?.dismiss()
        // Resetting started lets showStartAnimationViewsNow show the league badge again in the
        // next battle, because it skips badges already marked started.
        leftPanelComponent?.started = false
        leagueBadgeComponent?.dismiss()
        leagueBadgeComponent?.started = false
        matchTimerComponent?.dismiss()
        rightPanelComponent?.dismiss()
        matchContributorListComponent?.dismiss()
        matchDrawComponent?.dismiss()

        FragmentFinder.findFragment(matchWidget.contentView)?.let { fragment ->
            AbilityScopes.findHostScope(fragment, null)?.let { scope ->
                AbilityFinder.find(scope, IMatchWidgetTitleAbility::class.java, null)?.onBattleEnd()
            }
        }

        // Passing true also unregisters this listener from the barrage controller before the
        // anchor view is restored.
        updateLikeHelperView(true)
        dataChannel?.put(MatchGiftTrayStateEvent::class.java, GiftTrayStateEvent(GiftTrayStateType.END))
    }

    /**
     * UnLoad
     */
    fun onUnload() {
        Logger.info("LiveMatchComponentManager", "onUnload")

        // Ends the match UI first, so windows, container and trays are reset while the parts still
        // exist.
        onMatchEnd()
        battleState = BattleState.NONE

        matchModel = null

        p0ComponentsLoaded = false

        // Runs before isAnchor is cleared below, because only the audience side removes the notice
        // card and match item assems from the fragment.
        if (!isAnchor) {
            val fragment = matchWidget.widgetCallback?.getFragment() ?: FragmentFinder.findFragment(matchWidget.view)
            if (fragment != null) {
                Logger.info("LiveMatchComponentManager", "unload MatchBottomNoticeCard")
                AssemHelper.removeAssem(fragment, MatchBottomNoticeCard::class)
                AssemHelper.removeAssem(fragment, MatchItemAssem::class)
            }
        }
        isAnchor = false
        matchEffectComponent?.onUnload()
        matchEffectComponent = null
        // The score bar is unloaded but its field is kept, so a later loadP0Components reattaches
        // the same instance.
        matchScoreComponent?.onUnload()
        matchBackgroundComponent?.onUnload()
        matchBackgroundComponent = null
        matchTimerComponent?.onUnload()
        matchTimerComponent = null
        startAnimationComponent?.onUnload()
        startAnimationComponent = null
        matchDrawComponent?.onUnload()
        matchDrawComponent = null
        leftPanelComponent?.onUnload()
        leftPanelComponent = null
        leagueBadgeComponent?.onUnload()
        leagueBadgeComponent = null
        punishComponent?.onUnload()
        matchContributorListComponent?.onUnload()
        matchContributorListComponent = null
        punishComponent = null
        rightPanelComponent?.onUnload()
        rightPanelComponent = null
        beanGameManager?.onUnload()
        beanGameManager = null
        matchTypeComponent?.release()
        matchTypeComponent = null
        // The commentary widget is only released if the setting is on at unload time.
        if (isAiCommentaryAudienceEnabled()) {
            aiCommentaryComponent?.onUnload()
            aiCommentaryComponent = null
        }
        dataChannel?.removeObserver(this)
    }

    /**
     * 观众侧点赞组件的初始化
     */
    fun refreshAudienceComponents() {
        // Like anchoring applies only to the audience.
        if (isAnchor) {
            return
        }

        if (matchActive) {
            if (barrageController == null) {
                // Uses room id 0 when the data channel has no room.
                val room = DataChannelHelper.getRoom(dataChannel)
                barrageController =
                    ServiceManager.getService(IBarrageService::class.java).getBarrageController(room?.id ?: 0L)
            }
            barrageController?.run {
                // Registers this listener and prepares the controller on every call while the
                // controller is enabled and ready.
                if (isEnabled() && isReady()) {
                    addListener(this@MatchComponentManager)
                    prepare()
                    // Saves the controller's current anchor only if it is not already one of the
                    // score bar views. Repeated calls therefore keep the original anchor for
                    // updateLikeHelperView to restore.
                    if (getAnchorView() != this@MatchComponentManager.matchScoreComponent?.scoreBarView?.scoreTextView
                        && getAnchorView() != this@MatchComponentManager.matchScoreComponent?.scoreBarView
                    ) {
                        likeAnchorView = getAnchorView()
                    }
                    val scoreText = this@MatchComponentManager.matchScoreComponent?.scoreBarView?.scoreTextView?.text?.toString()
                    // Prefers the score text view once it shows non-blank text. For example, text
                    // "12" anchors to the text view, while "" or spaces fall back to the whole
                    // bar.
                    if (scoreText != null && !scoreText.isBlank()) {
                        setAnchorView(this@MatchComponentManager.matchScoreComponent?.scoreBarView?.scoreTextView)
                        return
                    }
                    setAnchorView(this@MatchComponentManager.matchScoreComponent?.scoreBarView)
                }
            }
        }

    }

    @StrategyMarker
    fun showStartAnimationViews() {
        // With a model present, marks every component in matchWidget.matchComponents as started
        // and applies the visibility each one was holding back.
        if (matchModel != null) {
            for (componentWithVisibility in matchWidget.matchComponents) {
                componentWithVisibility.started = true
                componentWithVisibility.applyVisibility(componentWithVisibility.pendingVisibility)
            }
        }
    }

    /**
     * 按当前对战状态展示观众侧组件
     */
    fun showComponentsAfterLoadOnAudienceSide() {
        Logger.info(
            "LiveMatchComponentManager",
            "showComponentsAfterLoadOnAudienceSide, currentStatus:$battleState"
        )
        // Audience parts loaded late catch up here. MATCH_START runs the start handler and then
        // shows its views at once, PUNISH_START and DRAW rerun their handlers, and MATCH_END
        // resets even without a model.
        when (battleState) {
            BattleState.MATCH_START -> {
                matchModel?.let {
                    onMatchStart(it)
                    showStartAnimationViewsNow()
                    Logger.info("LiveMatchComponentManager", "play start Animation")
                    startAnimationComponent?.onShow(matchModel)
                    refreshAudienceComponents()
                    updateMatchContributors()
                }
            }

            BattleState.PUNISH_START -> {
                matchModel?.let {
                    onMatchPunish(it)
                    matchContributorListComponent?.onShow(it)
                    updateMatchContributors()
                }
            }

            BattleState.DRAW -> {
                matchModel?.let {
                    onMatchDraw(it)
                    updateMatchContributors()
                }
            }

            BattleState.MATCH_END -> {
                onMatchEnd()
            }

            else -> {
            }
        }
    }

    fun showStartAnimationViewsNow() {
        // Reported with the anchor flag false, since this path is reached for audience replays and
        // for anchors only through onMatchStart.
        if (matchBottomView?.visibility != View.VISIBLE) {
            BattleReporter.reportMatchViewInvisible(matchModel?.reportExtra, false)
        }
        // The start animation, like anchoring and started flags run one second later on the main
        // handler.
        ViewUtils.postDelayed(1000L, mainHandler, Runnable {
            showStartAnimationViews()
            Logger.info("LiveMatchComponentManager", "play start Animation")
            startAnimationComponent?.onShow(matchModel)
            refreshAudienceComponents()
        })
        // The panel updates are posted to the bottom view's message queue. If that view was never
        // found, they are skipped.
        matchBottomView?.let {
            HandlerHook.viewPost(it, Runnable {
                leftPanelComponent?.onShow(matchModel)
                // The league badge is only shown if it has not been marked started since the last
                // match end.
                leagueBadgeComponent?.let { componentWithVisibility ->
                    if (!componentWithVisibility.started) {
                        leagueBadgeComponent?.onShow(matchModel)
                    }
                }
                rightPanelComponent?.onShow(matchModel)
                updateMatchContributors()
            })
        }
    }

    fun tryToRequestBattleInfoForBattle() {
        Logger.debug("LiveMatchComponentManager", "tryToRequestBattleInfoForBattle")
        val currentLayoutId = ServiceLocator.linkController().layoutService()?.containerController()?.currentLayout()?.layoutId
        Logger.error("LiveMatchComponentManager", "currentLayoutId = $currentLayoutId , matchStartLayoutId = $matchStartLayoutId")
        if (matchStartLayoutId == currentLayoutId) {
            Logger.error("LiveMatchComponentManager", "same layoutId ,no need refresh --template not return")
        }
        ArmiesFallbackReporter.onRequestBattleInfo()
        // Requests need a model with non-zero battle and round ids; otherwise nothing is sent.
        if (matchModel == null || matchModel?.battleId == 0L || matchModel?.roundId() == 0L) {
            return
        }
        if (LiveMatchDelayBattleInfoOpenSettings.isEnable()) {
            val now = System.currentTimeMillis()
            // When throttling is on, a request passes only if more time than the configured delay
            // has passed since the last one. For example, with a 3000 ms delay and the last
            // request at 10000, a call at 12000 (gap 2000) is dropped, while a call at 13500
            // passes and becomes the new reference.
            if (now - lastBattleInfoRequestTime > LiveMatchDelayBattleInfoSetting.getDelayDuration()) {
                lastBattleInfoRequestTime = now
            } else {
                Logger.info(
                    "LiveMatchComponentManager",
                    "tryToRequestBattleInfoForBattle, request was too soon ${now - lastBattleInfoRequestTime}"
                )
                return
            }
        }
        battleInfoDisposable?.dispose()
        // Room and owner ids fall back to 0 when the channel has no room. The scene is marked as
        // window-recreated, and the mapped response goes to dispatchBattleInfo while errors go to
        // the retry consumer.
        battleInfoDisposable = NetworkClient.getInstance()
            .create(LinkBattleApi::class.java)
            .getInfo(
                dataChannel?.let { DataChannelHelper.getRoom(it) }?.id ?: 0L,
                matchModel?.roundId() ?: 0L,
                matchModel?.battleId ?: 0L,
                dataChannel?.let { DataChannelHelper.getRoom(it) }?.owner?.id ?: 0L,
                BattleInfoScene.BATTLE_INFO_SCENE_WINDOW_RECREATED.type
            )
            .compose(ResponseMapper())
            .subscribe(
                { dispatchBattleInfo(it) },
                BattleInfoRetryErrorConsumer.INSTANCE
            )
    }

    fun updateMatchContributors() {
        // The personal score component is shown with the current model before the per-window like
        // and score updates.
        punishComponent?.onShow(matchModel)
        val liveMatchModel = ServiceLocator.matchService().getMatchModel(false)
        // Falls back to 0 when the service has no model, so no round is flagged as current in that
        // case.
        val currentRoundId: Long = liveMatchModel?.currentRoundId() ?: 0
        val currentMatchType = ServiceLocator.matchService().currentMatchType()
        // 更新点赞数
        matchModel?.roundsLiveData?.value?.forEach {
            it.users?.forEach { liveMatchUser ->
                val uid = liveMatchUser.userId
                val likeCount = liveMatchUser.likeCount
                // The service's score-version switch decides whether the V2 score or the legacy
                // score is shown.
                val score = if (ServiceLocator.matchService().isScoreV2()) {
                    liveMatchUser.scoreV2
                } else {
                    liveMatchUser.score
                }
                val conMsgId = liveMatchUser.conMsgId
                Logger.info(
                    "LiveMatchComponentManager",
                    "matchWidget.findWindowById(uid) = null! uid = $uid , currentMatchType = $currentMatchType"
                )
                matchWidget.findWindowById(uid)?.updateMatchInfo(
                    likeCount, it.roundId == currentRoundId, score, currentMatchType, conMsgId
                )
            }
        }
    }

    /**
     * 对战信息分流
     */
    fun dispatchBattleInfo(response: BattleInfoResponse) {
        val fragment = matchWidget.widgetCallback?.getFragment() ?: FragmentFinder.findFragment(matchWidget.view)
        // When the fragment exposes the match item ability, that ability receives the response
        // directly. Otherwise the response is published on the enter-room sync channel.
        if (fragment != null
            && AbilityFinder.find(AbilityScopes.findScope(fragment, null), IMatchItemAbility::class.java, null) != null
        ) {
            val itemFragment = matchWidget.widgetCallback?.getFragment()
                ?: FragmentFinder.findFragment(matchWidget.view)
                ?: return
            AbilityFinder.find(AbilityScopes.findScope(itemFragment, null), IMatchItemAbility::class.java, null)
                ?.syncBattleInfo(response)
            return
        }

        dataChannel?.put(BattleItemSyncEnterRoomChannel::class.java, response)
    }

    fun onMatchDraw(matchModel: LiveMatchModel) {
        Logger.info(
            "LiveMatchComponentManager",
            "onMatchDraw UI Change , matchModel = $matchModel matchEffectComponent = $matchEffectComponent"
        )
        // The result view is shown and the effect component released; the next start recreates it.
        matchDrawComponent?.onShow(matchModel)
        matchEffectComponent?.onUnload()
        matchEffectComponent = null
    }

    fun onMatchPunish(model: LiveMatchModel) {
        Logger.info("LiveMatchComponentManager", "onMatch Punish UI Change")
        // The score bar is hidden and the saved like anchor restored, because the punish phase
        // replaces the scoring layout.
        updateLikeHelperView(true)
        updateScoreTrayVisibility(false)
        leftPanelComponent?.onShow(model)
        leagueBadgeComponent?.onShow(model)
        matchDrawComponent?.onShow(model)
        matchEffectComponent?.onUnload()
        matchEffectComponent = null
        if (LiveMatchNewArchPunishLoadRankSetting.isEnable()) {
            showStartAnimationViews()
        }
        // The missing-view report is sent before the bottom view is forced visible, so it records
        // what the user saw.
        if (matchBottomView?.visibility != View.VISIBLE) {
            BattleReporter.reportMatchViewInvisible(model.reportExtra, isAnchor)
        }
        matchBottomView?.let { ViewUtils.setVisibility(View.VISIBLE, it) }
        // Only anchors see the rematch panel and contributor list here, and the panel uses the
        // matchModel field rather than the model argument.
        if (isAnchor) {
            rightPanelComponent?.onShow(matchModel)
        }
        updateHostChangeState(false)

        if (isAnchor) {
            matchContributorListComponent?.onShow(model)
        }

        // Moves the gift tray into its PUNISH state after the views are updated.
        dataChannel?.put(MatchGiftTrayStateEvent::class.java, GiftTrayStateEvent(GiftTrayStateType.PUNISH))
    }

    fun onMatchStart(model: LiveMatchModel) {
        Logger.info(
            "LiveMatchComponentManager",
            "onMatchStart UI Change , matchModel = $model matchEffectComponent = $matchEffectComponent"
        )
        // Resets the degrade threshold and strategy at the start of each match.
        MatchDegradeHelper.threshold = 100F
        MatchDegradeHelper.strategy = MatchItemSmoke()

        MultiCoHostSheetHelper.setScoreRecord("")

        EventTracker.onMatchStart(
            ServiceLocator.linkController().channelId.toString(),
            matchModel?.battleId.toString()
        )

        dataChannel?.trigger(MatchCutShortAniEndEvent::class.java)
        matchTimerComponent?.dismiss()
        matchDrawComponent?.dismiss()
        if (isAnchor) {
            // Anchors move the container down once per battle, by 16f over 260, and never for a
            // 1v1 match. onMatchEnd resets the flag and offset.
            if (!containerMovedDown && !MatchStateUtils.isOneVsOneMatch()) {
                Logger.error("LiveMatchComponentManager", "start moveDown, set container offsetY 16F")
                ServiceLocator.linkController()?.layoutService()?.containerController()?.setContainerOffsetY(16f, 260, true)
                containerMovedDown = true
            } else {
                Logger.debug("LiveMatchComponentManager", "already move down or is 1v1 Match no need move")
            }

            // Defaults to -1 when the channel has no value. The gift guide dialog only appears for
            // trigger value 2 when the stored do-not-show preference is false.
            val guideTrigger: Int = dataChannel?.get(GuideTriggerKey::class.java) ?: -1
            var notShowAgain: Boolean = LinkPrefs.GIFT_GUIDE_DONT_SHOW.getValue()
            if (guideTrigger == 2) {
                if (notShowAgain) {
                    Logger.debug(
                        "LiveMatchComponentManager",
                        "will show gift guide , not show again"
                    )
                } else {
                    val context = matchWidget.context
                    val dialogBuilder = CustomDialogBuilder(context)
                    dialogBuilder.cancelOnTouchOutside = false
                    dialogBuilder.setTitle(R.string.oqp)
                    dialogBuilder.setPositiveButton(R.string.oqt, { _, _ ->
                        LinkPrefs.GIFT_GUIDE_DONT_SHOW.setValue(notShowAgain)
                    }, false)
                    dialogBuilder.setNegativeButton(R.string.oqs, { _, _ ->
                        LinkPrefs.GIFT_GUIDE_DONT_SHOW.setValue(notShowAgain)
                    }, false)
                    val headerImage = ImageView(context)
                    headerImage.setImageResource(R.drawable.emf)
                    dialogBuilder.headerView = headerImage
                    dialogBuilder.headerWidth = 46
                    dialogBuilder.headerHeight = 48
                    val guideView = ViewUtils.inflate(R.layout.g6g, ViewUtils.getLayoutInflater(context), null)
                    val notShowAgainView = guideView.findViewById<LiveTextView>(R.id.de3)
                    guideView.findViewById<TextView>(R.id.yne).setText(R.string.oqq)
                    notShowAgainView.setText(R.string.oqr)
                    // Each tap flips the local flag. Both buttons store whatever value it has at
                    // that moment, so the preference becomes true only after an odd number of
                    // taps.
                    ViewUtils.setOnClickListener(notShowAgainView, View.OnClickListener {
                        notShowAgain = !notShowAgain
                    })
                    dialogBuilder.contentView = guideView
                    ViewUtils.showDialog(dialogBuilder.create())
                }
            }
            // The pending guide is cleared for every anchor start, whether the dialog was shown or
            // not.
            MatchGuideState.pendingGuide = ""
        }

        ensureMatchEffectComponent()
        matchEffectComponent?.onMatchStart(model)

        val streakChannel = dataChannel
        // The streak guide is ruled out (state -1) once the stored show count reaches 1, and also
        // for 1v1 matches or when the service model has no battle task.
        if (Keva.getRepo("streak_guide").getInt("show_times", 0) >= 1) {
            Logger.info(
                "MultiMatchStreakGuide",
                "can't show, showTimes = ${
                    Keva.getRepo("streak_guide").getInt("show_times", 0)
                }"
            )
            Logger.info("MultiMatchStreakGuide", "onMatchEffectStart can't show")
            MultiMatchStreakGuide.state = -1
        } else {
            val matchService = ServiceManager.getService(ILiveMatchService::class.java)
            if (matchService.currentMatchType() != MatchType.MATCH_TYPE_1V1) {
                val liveMatchModel = matchService.getMatchModel(false)
                if (liveMatchModel != null && liveMatchModel.battleTask() != null) {
                    // The channel is held weakly. tryShow runs after 2000 ms, and the guide also
                    // observes the bonus task channel.
                    MultiMatchStreakGuide.channelRef = WeakReference(streakChannel)
                    MultiMatchStreakGuide.state = 1
                    ViewUtils.postDelayed(2000L, BPEAHandler(Looper.getMainLooper()), Runnable {
                        MultiMatchStreakGuide.tryShow(streakChannel)
                    })
                    streakChannel?.observe(
                        BattleBonusTaskShowChannel::class.java,
                        MultiMatchStreakGuide, { }
                    )
                } else {
                    Logger.info("MultiMatchStreakGuide", "onMatchEffectStart can't show")
                    MultiMatchStreakGuide.state = -1
                }
            } else {
                Logger.info("MultiMatchStreakGuide", "onMatchEffectStart can't show")
                MultiMatchStreakGuide.state = -1
            }
        }

        // Shows the score bar; on the audience side this also logs show code 5.
        updateScoreTrayVisibility(true)
        if (isAiCommentaryAudienceEnabled()) {
            aiCommentaryComponent?.onShow(model)
        }
        // Anchors load their P1 parts here; the audience loads them through
        // loadAudienceP1Components.
        if (isAnchor) {
            loadP1Components()
        }
        Logger.info("LiveMatchComponentManager", "initP1Components")
        // At each start the rematch panel is hidden and the win streak and badge panels are shown
        // for the stored model.
        matchModel?.let {
            rightPanelComponent?.dismiss()
            leftPanelComponent?.onShow(it)
            leagueBadgeComponent?.onShow(it)
        }
        FragmentFinder.findFragment(matchWidget.contentView)?.let { fragment ->
            AbilityScopes.findHostScope(fragment, null)?.let { scope ->
                AbilityFinder.find(scope, IMatchWidgetTitleAbility::class.java, null)?.onBattleStart()
            }
        }
        FragmentFinder.findFragment(matchWidget.contentView)?.let {
            TitleAbilityHelper.find(AbilityScopes.findScope(it, null))?.onBattleStart()
        }
        if (!isAnchor) {
            // Only the audience copies the model's active flag, which later decides whether like
            // anchoring runs.
            matchActive = model.isActive
        }
        // A model opened from the audience message source takes the anchor's immediate display
        // path below, without waiting for a replay.
        val ignoreActive = matchModel?.source == GuideTrigger.OPEN_MESSAGE_AUDIENCE

        if (isAnchor || ignoreActive) {
            matchContributorListComponent?.onShow(model)
            showStartAnimationViewsNow()
            Logger.info("LiveMatchComponentManager", "play start Animation")
            startAnimationComponent?.onShow(matchModel)
            refreshAudienceComponents()
        }
        val matchCandidateList = ServiceLocator.linkController().battleUsers(true)

        val matchOppGiftTrayEnable = if (isAnchor) {
            LiveMatchOppGiftTrayAnchor.getValue()
        } else {
            LiveMatchOppGiftTrayAudience.getValue()
        }

        // Gift tray setup runs for exactly two battle users, or for any count when the side's
        // setting is on.
        if (matchCandidateList.size == 2 || matchOppGiftTrayEnable) {
            // 用户 id -> 窗口位置
            val windowPosMap = ServiceLocator.linkController().windowUsers().withIndex().associate {
                it.value.userId to it.index
            }
            val bottomLeftUser = ConversationAnchorPicker.pickBottomLeftUser()
            Logger.info("LiveMatchComponentManager", "initMatchGiftEvent, windowPosMap = $windowPosMap; bottomLeftUser = ${bottomLeftUser?.userInfo?.nickName}")
            // Starts at index 1, so the first battle user gets no tray. With three users, i takes
            // 1 and 2 and two init events are sent. Each event carries a weak reference to that
            // user's container (null if no window is found) and flags the two-user case.
            for (i in 1 until matchCandidateList.size) {
                val anchorId = ListProtector.get(matchCandidateList, i).userId
                val anchorContainer = matchWidget.findWindowById(anchorId)?.findViewById<View>(R.id.dk0)
                Logger.info("LiveMatchComponentManager", "cl_container_root = $anchorContainer")

                dataChannel?.put(
                    MatchGiftTrayInitEvent::class.java,
                    MatchGiftTrayInitPayload(
                        WeakReference(anchorContainer),
                        anchorId,
                        windowPosMap,
                        bottomLeftUser?.userId,
                        matchCandidateList.size == 2
                    )
                )
            }
        }

        // Stored so tryToRequestBattleInfoForBattle can compare it with the layout in use later.
        matchStartLayoutId = ServiceLocator.linkController().layoutService()?.containerController()?.currentLayout()?.layoutId ?: ""

        dataChannel?.put(MatchGiftTrayStateEvent::class.java, GiftTrayStateEvent(GiftTrayStateType.START))
    }

    fun onMessage(message: BaseMessage?) {
        // Armies messages update the score bar and copy the fuzzy display config into the model.
        // Battle messages do the same for the config only when their action code is 5.
        if (message is LinkMicBattleArmiesMessage) {
            matchScoreComponent?.onArmiesMessage(message)
            matchModel?.fuzzyDisplayConfig = message.fuzzyDisplayConfigV2
        }

        if (message is LinkMicBattleMessage) {
            if (message.action == 5) {
                matchScoreComponent?.updateFuzzyDisplayConfig(message.fuzzyDisplayConfigV2)
                matchModel?.fuzzyDisplayConfig = message.fuzzyDisplayConfigV2
            }
        }

        // 动效状态逻辑
        matchEffectComponent?.onMessage(message)
    }

    /**
     * 点赞组件部分的更新
     */
    fun updateLikeHelperView(removeListener: Boolean) {
        // The audience side only, matching refreshAudienceComponents.
        if (isAnchor) {
            return
        }
        barrageController?.run {
            if (removeListener) {
                this.removeListener(this@MatchComponentManager)
            }
            // Resets the controller, then restores the saved anchor only if the current anchor is
            // one of the score bar views. Otherwise a different anchor is already in place and is
            // left alone.
            reset()
            if (getAnchorView() != this@MatchComponentManager.matchScoreComponent?.scoreBarView?.scoreTextView
                && getAnchorView() != this@MatchComponentManager.matchScoreComponent?.scoreBarView
            ) {
                return
            }
            setAnchorView(likeAnchorView)
        }
    }

    fun updateScoreTrayVisibility(forceShow: Boolean) {
        // Does nothing for a score component without a bar view. Audience logging uses code 5 for
        // show and 8 for hide.
        matchScoreComponent?.let {
            if (it.scoreBarView != null) {
                if (!forceShow) {
                    it.hideScoreBar()
                } else {
                    it.onShow(matchModel)
                }
                if (!isAnchor) {
                    MatchTracker.logScoreBarEvent(
                        matchModel?.battleId ?: 0,
                        ServiceLocator.roomContext().room().channelId,
                        if (forceShow) 5 else 8,
                        null,
                        matchType
                    )
                    MatchTracker.logBattleStateEvent(
                        matchModel?.battleId ?: 0,
                        ServiceLocator.roomContext().room().channelId,
                        false,
                        if (forceShow) 5 else 8,
                        false,
                        false,
                        matchType
                    )
                }
            }
        }

        val cachedMatchModel =
            ServiceLocator.matchService().getMatchModel(false)
        val battlePrivs: List<BattleRivalUser>? = (cachedMatchModel as? LiveMatchModel)?.rivalUsers()

        if (battlePrivs == null || battlePrivs.isEmpty()) {
            ServiceLocator.linkController().battleUsers(true)
        }

        // A score bar refresh runs for anchors and for models opened from the audience message
        // source.
        val ignoreActive = matchModel?.source == GuideTrigger.OPEN_MESSAGE_AUDIENCE
        if (isAnchor || ignoreActive) {
            matchScoreComponent?.let { MatchScoreBarComponent.updateScoreBar(it) }
        }
    }

    fun updateHostChangeState(shouldReset: Boolean) {
        // Cross-room state and tray changes are sent only while the cohost link is in the Linked
        // state.
        if (matchWidget == null || ServiceLocator.linkController().linkState() != CohostStatus.Linked) {
            return
        }

        // Holds whether a battle is ongoing. With shouldReset, the event reports false instead.
        val curAudienceCount = ServiceLocator.matchService().isBattleOngoing()
        // Guest count is online plus waiting guests.
        val stayUserCount = ServiceLocator.roomContext().guestController().onlineGuestCount() +
            ServiceLocator.roomContext().guestController().waitingGuestCount()
        val event = CrossRoomLinkEvent(0, "LiveMatchComponentManager_updateWidgetWithBattleState")

        event.inBattle = if (shouldReset) {
            false
        } else {
            curAudienceCount
        }

        event.guestCount = stayUserCount
        dataChannel?.send(LinkCrossRoomStateChangeEvent::class.java, event)


        // More than two battle users get the small on-window tray; two or fewer get the normal
        // tray. With the 1v1 tray setting on, nothing is sent if the channel already holds that
        // tray type. For example, three users with a small tray already set means no event.
        if (ServiceLocator.linkController()
                .battleUsers(true).size > 2
        ) {
            Logger.debug("live_host_change", "more than 2")
            if (LiveMatchAudience1v1ArchGiftTraySetting.isEnable()) {
                val currentGiftTrayData =
                    dataChannel?.get(CoHostAndMultiGuestSceneGiftPanelChangeChannel::class.java)
                if (currentGiftTrayData != null && currentGiftTrayData.trayType == GiftTrayType.SMALL_TRAY_ON_WINDOW.value) {
                    return
                }
            }
            Logger.debug("live_host_change", "more than 2 post success")
            dataChannel?.send(
                CoHostAndMultiGuestSceneGiftPanelChangeChannel::class.java,
                MatchTrayFactory.create(GiftTrayType.SMALL_TRAY_ON_WINDOW.value)
            )
        } else {
            Logger.debug("LiveMatchComponentManager", "live_host_change, less than 3")
            if (LiveMatchAudience1v1ArchGiftTraySetting.isEnable()) {
                val currentGiftTrayData =
                    dataChannel?.get(CoHostAndMultiGuestSceneGiftPanelChangeChannel::class.java)
                if (currentGiftTrayData != null && currentGiftTrayData.trayType == GiftTrayType.NORMAL_TRAY.value) {
                    return
                }
            }
            Logger.debug(
                "LiveMatchComponentManager",
                "live_host_change, less than 3 post success"
            )
            dataChannel?.send(
                CoHostAndMultiGuestSceneGiftPanelChangeChannel::class.java,
                MatchTrayFactory.create(GiftTrayType.NORMAL_TRAY.value)
            )

        }
    }

    /**
     * The source label reported to the like system for this listener.
     */
    override fun getLikeSource(): String {
        return "LiveMatchComponentManager"
    }

    override fun onResult(action: String?) {
        // Runs on the main thread. Only the score card tap action is handled: it clicks the saved
        // anchor view and forces the win streak tray and league badge to update.
        MainThreadExecutor.run(Runnable {
            if (action == "tap_scorecard_btn") {
                likeAnchorView?.clickWithSoftKeyboardCheck()
                leftPanelComponent?.showLeftTrayImmediate()
                leagueBadgeComponent?.updateLeagueBadgeManually()
            }
        })
    }

    override fun onLikeAnimationUpdate(
        barrageController: BarrageController?,
        like_count: Int,
        like_total: Int,
        random_count: Float,
        local_like_count: Float,
        tap_action: Float,
        param_boost: Float
    ) {
    }

    override fun onLikeHelperReady(likeHelper: LikeHelper?, heightPixel: Int) {
        // Clears matchActive so refreshAudienceComponents stays idle until the next onMatchStart.
        // It also restores the saved anchor while keeping this listener registered.
        matchActive = false
        updateLikeHelperView(false)
    }


    companion object {
        @JvmStatic
        fun isAiCommentaryAudienceEnabled(): Boolean = if (ServiceLocator.liveService().isAnchor()) {
            MatchAiCommentarySettings.isMatchAiCommentaryAnchorEnabled()
        } else {
            SettingsManager.getBooleanValue("live_match_ai_commentary_audience_enable", false)
        }
    }
}
