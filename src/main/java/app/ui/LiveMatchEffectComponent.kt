/*
 * Shows a match visual effect and attaches it to the link-mic layout. On show, it displays the
 * effect at once in team mode, or schedules it from the prompt and start times of a system
 * trigger. SparkViewManager builds the view, and tryAddEffectView installs it as the layout's
 * renderer and pauses playback. currentMatchModel blocks repeated starts, and saveShowCount
 * records failed attaches that retryRealShow replays. All delayed work goes through mainHandler,
 * which dismiss clears. onLoad must run before onShow, because it sets the context and the view
 * manager that preparation needs.
 */
package app.ui

import android.content.Context
import android.os.Looper
import com.bytedance.android.live.liveinteract.api.event.PlayerChangeLayoutParamEvent
import com.bytedance.android.live.liveinteract.multimatch.widget.MatchBaseWidget
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LiveCoHostIcyClashMatchDelayEnsureLynxViewSetting
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LiveCoHostIcyClashMatchLeakFixSetting
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LiveCoHostIcyClashMatchReduceRepeatedCallSetting
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchIcyClashEffectUrl
import com.bytedance.android.livesdk.model.message.BattleGameplayMessage
import com.bytedance.android.livesdk.model.message.LinkMicBattleArmiesMessage
import com.bytedance.android.livesdkapi.depend.model.live.match.BattleEffectInfos
import com.bytedance.android.livesdkapi.depend.model.live.match.BattleInfoResponse
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.ies.sdk.datachannel.DataChannel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LiveMatchEffectComponent(private val dataChannel: DataChannel?) : MatchWidgetController {
    /**
     * A non-null value means a match start was accepted. dismiss clears it, so with the
     * repeated-call setting on, handleMatchStart can run again only after a dismiss.
     */
    private var currentMatchModel: LiveMatchModel? = null
    private val effectPresenter: SmokeEffectPresenter = SmokeEffectPresenter(dataChannel)
    private var sparkViewManager: SparkViewManager? = null
    /**
     * Every delayed step and retry is posted here, so removeCallbacksAndMessages(null) in dismiss
     * cancels all pending work at once.
     */
    private val mainHandler: BPEAHandler = BPEAHandler(Looper.getMainLooper())
    private var context: Context? = null

    /**
     * Counts tryAddEffectView calls that found no layout controller. A nonzero value tells
     * retryRealShow to attach again; both retryRealShow and dismiss reset it to 0.
     */
    private var saveShowCount = 0

    /**
     * Passed to prepareSparkView as the trigger tag. It is set to "icy_mode" or "system_trigger"
     * before the view is prepared.
     */
    private var triggerType: String = ""

    override fun onLoad(widget: MatchBaseWidget) {
        context = widget.context
        sparkViewManager = SparkViewManager(LiveMatchIcyClashEffectUrl.link(),effectPresenter)
        Logger.i("LiveMatchEffectComponent", "onLoad")
        // Each layout-param change calls retryRealShow, which acts only if an earlier attach
        // failed.
        dataChannel?.observe(PlayerChangeLayoutParamEvent::class.java, this) { retryRealShow() }
    }

    override fun onUnload() {
        dismiss()
        dataChannel?.removeObserver(this)
    }

    override fun reset() {

    }

    override fun onShow(matchModel: LiveMatchModel?) {
        handleMatchStart(matchModel)
    }

    override fun dismiss() {
        val effectView = sparkViewManager?.sparkView
        Logger.i(
            "LiveMatchEffectComponent", "dismiss isShow:${effectPresenter.isEffectStarted}" + " effectView:$effectView"
        )
        // With the leak-fix setting off and no view built, this path only cancels pending tasks
        // and destroys the presenter. No finish event is sent, and the model and count keep their
        // values.
        if (!LiveCoHostIcyClashMatchLeakFixSetting.isEnable() && effectView == null) {
            Logger.w("LiveMatchEffectComponent", "dismiss return for effectView is null.")
            mainHandler.removeCallbacksAndMessages(null)
            effectPresenter.onDestroy()
            return
        }
        // The finish control is sent before onDestroy resets the presenter's state and observers.
        effectPresenter.sendFinishToFE()
        effectPresenter.onDestroy()
        effectView?.removeFromParent()
        // Releases the playback pause that tryAddEffectView set.
        getLayoutManager()?.setPlaybackPaused(false)
        GlobalScope.launch(Dispatchers.Main) {
            withContext(Dispatchers.IO) {

            }
        }
        saveShowCount = 0
        currentMatchModel = null
        mainHandler.removeCallbacksAndMessages(null)
    }

    override fun onBattleInfo(response: BattleInfoResponse?) {

    }

    fun handleMessage(baseMessage: BaseMessage?) {
        Logger.i("LiveMatchEffectComponent", "onReceiveMessage")
        if (baseMessage is LinkMicBattleArmiesMessage) {
            sparkViewManager?.updateEffectInfos(baseMessage.effectInfos)
        } else if (baseMessage is BattleGameplayMessage) {
            val gamePlayMessage = baseMessage
            // Only an ice showdown gameplay message with updateType 1 schedules the effect. Null
            // effect infos are passed, so the infos already held by the view manager stay in use.
            if (gamePlayMessage.gameplayType == LiveMultiAnchorConstants.MATCH_OPTION_ICE_SHOWDOWN && gamePlayMessage.updateType == 1) {
                currentMatchModel?.isIcyClashTriggerBySystem = true
                triggerPromptAndEffect(gamePlayMessage.iceShowdownInfo?.promptTimeMs, gamePlayMessage.iceShowdownInfo?.startTimeMs, null)
            } else {
                Logger.w(
                    "LiveMatchEffectComponent",
                    "handleGamePlayMessage return for gameplayType is not MATCH_OPTION_ICE_SHOWDOWN."
                )
            }
        }
    }

    /**
     * Installs the view as the layout renderer. If the controller is missing, the count rises and,
     * with the delay setting on, this retries every 300 ms; each failed retry adds one, so two
     * misses leave saveShowCount at 2.
     */
    private fun tryAddEffectView() {
        val effectView = sparkViewManager?.sparkView
        val layoutManager = getLayoutManager()
        if (layoutManager == null) {
            saveShowCount++
            Logger.w(
                "LiveMatchEffectComponent",
                "show return for layoutManager is null.: " + saveShowCount + " parent:" + effectView?.getParent()
            )
            if (LiveCoHostIcyClashMatchDelayEnsureLynxViewSetting.isEnable()) {
                // 延迟300ms后重试添加特效视图
                mainHandler.postDelayed({
                    tryAddEffectView()
                }, 300L)
            }
            return
        }

        // Playback is paused as soon as a controller exists, even when the view is missing or
        // already attached.
        layoutManager.setPlaybackPaused(true)
        if (effectView == null) {
            return
        }
        // A parent means the view is already installed, and it must not be added twice.
        if (effectView.getParent() != null) {
            Logger.w("LiveMatchEffectComponent", "show return for effectView is not null.")
            return
        }
        if (effectView != null) {
            Logger.i(
                "LiveMatchEffectComponent",
                "addSubviewBetweenRenderAndUIContainer layoutManager:" + getLayoutManager()
            )
            layoutManager.setRenderer(effectView)
        }
    }

    /**
     * Registering and refreshing the presenter happen on every call, before the guard. With the
     * repeated-call setting on, a call made while a model is held returns early.
     */
    fun handleMatchStart(items: LiveMatchModel?) {
        effectPresenter.registerEventObserver()
        effectPresenter.refreshState()
        val isRepeatedCalled = LiveCoHostIcyClashMatchReduceRepeatedCallSetting.isEnable() && currentMatchModel != null
        if (items == null || isRepeatedCalled) {
            Logger.w("LiveMatchEffectComponent", "onMatchStart return for currentMatchModel is null or isRepeatedCalled=$isRepeatedCalled")
            return
        }
        currentMatchModel = items
        effectPresenter.matchModel = items
        // For the audience, the system-trigger flag is true only when iceShowdownInfo.settingType
        // equals 2. Team mode then shows at once and pushes the infos, while a system trigger
        // schedules the effect. The anchor shows only in team mode.
        val isAudienceEnter = !items.isAnchor
        val isIcyMode = MatchGiftHelper.isTeamMode(items)
        if (isAudienceEnter) {
            val matchData = currentMatchModel
            val iceShowdownInfo = matchData?.iceShowdownInfo
            val settingType = iceShowdownInfo?.settingType
            if (matchData != null && iceShowdownInfo != null && settingType == 2) {
                items.isIcyClashTriggerBySystem = true
            } else {
                items.isIcyClashTriggerBySystem = false
            }
            if (isIcyMode) {
                triggerType = "icy_mode"
                realShow()
                sparkViewManager?.updateEffectInfos(currentMatchModel?.effectInfos)
            } else if (items.isIcyClashTriggerBySystem) {
                triggerPromptAndEffect(matchData?.iceShowdownInfo?.promptTimeMs, currentMatchModel?.iceShowdownInfo?.startTimeMs, currentMatchModel?.effectInfos)
            }
        } else if (isIcyMode) {
            triggerType = "icy_mode"
            realShow()
        }
        Logger.i(
            "LiveMatchEffectComponent",
            "onMatchStart isIcyMode:$isIcyMode isIcyClashTriggerBySystem:${items.isIcyClashTriggerBySystem} isAudienceEnter:$isAudienceEnter"
        )
    }

    /**
     * 仅负责真实显示逻辑，不做延迟触发/系统触发。
     */
    private fun realShow() {
        // The presenter sets this flag in onEffectStarted and clears it in onDestroy, so a second
        // realShow does nothing until a dismiss.
        if (effectPresenter.isEffectStarted) {
            Logger.w("LiveMatchEffectComponent", "show return for isEffectStarted is false.")
            return
        }
        // Without a context, no view is prepared, but the effect is still marked started and the
        // infos are still sent.
        context?.let { prepareSparkView(it) }
        Logger.i("LiveMatchEffectComponent", "realShow")
        effectPresenter.onEffectStarted()
    }

    fun retryRealShow() {
        Logger.i("LiveMatchEffectComponent", "retryRealShow saveShowCount:$saveShowCount")
        if (saveShowCount > 0) {
            saveShowCount = 0
            // This calls the manager directly, bypassing the existing-view check in the private
            // prepareSparkView, and stamps the view with the current server time.
            context?.let { sparkViewManager?.prepareSparkView(LiveInteractServices.getInstance().getServerTime(), it,triggerType, false) }
            tryAddEffectView()
        }
    }

    /**
     * Reuses an existing view and only attempts the attach; otherwise it builds the view with the
     * current server time first.
     */
    private fun prepareSparkView(context: Context) {
        val sparkView = sparkViewManager?.sparkView
        if (sparkView != null) {
            Logger.w("LiveMatchEffectComponent", "prepareSparkView return for effectView is not null.")
            tryAddEffectView()
            return
        }
        sparkViewManager?.prepareSparkView(LiveInteractServices.getInstance().getServerTime(), context, triggerType, false)
        tryAddEffectView()
    }

    /**
     * The controller is looked up lazily and cached once non-null; nothing in this class clears
     * the cache.
     */
    private fun getLayoutManager(): LinkMicLayoutController? {
        if (linkMicLayoutController == null) {
            val linkRoomController = LiveInteractServices.getMultiHostService().getLinkRoomController()
            linkMicLayoutController = linkRoomController?.getLinkRoomState()
        }
        return linkMicLayoutController
    }

    private var linkMicLayoutController: LinkMicLayoutController? = null

    /**
     * 触发系统冰战特效延时任务
     * @param promptTimeMs 弹窗提示时间
     * @param startTimeMs 特效开始时间
     * @param effectInfos 特效内容
     */
    private fun triggerPromptAndEffect(
        promptTimeMs: Long?,
        startTimeMs: Long?,
        effectInfos: BattleEffectInfos?
    ) {
        // Example: now=10000, prompt=12000, start=15000 gives preparation at 2000 ms, then
        // realShow and the attach at 5000 ms. A missing time counts as 0, which makes its duration
        // negative.
        val currentMS = TimeUtils.now()
        val delayPromptStartDuration = (promptTimeMs ?: 0L) - currentMS
        val effectStartDuration = (startTimeMs ?: 0L) - currentMS
        Logger.i(
            "LiveMatchEffectComponent",
            "triggerPromptAndEffect currentMS is $currentMS, promptTimeMs is $promptTimeMs, startTimeMs is $startTimeMs" +
                    " delayPromptStartDuration:$delayPromptStartDuration effectStartDuration:$effectStartDuration" +
                    " effectInfos:$effectInfos"
        )
        triggerType = "system_trigger"

        // A prompt time already in the past skips the early preparation; realShow still prepares
        // the view later.
        if (delayPromptStartDuration >= 0) {
            mainHandler.postDelayed({
                context?.let { prepareSparkView(it) }
            }, delayPromptStartDuration)
        }

        // realShow is always scheduled, and runs immediately (delay 0) if the start time has
        // passed.
        val realEffectStartDuration = effectStartDuration.coerceAtLeast(0L)
        mainHandler.postDelayed({
            effectInfos?.let {
                sparkViewManager?.updateEffectInfos(it)
            }
            realShow()
        }, realEffectStartDuration)

        // The separate attach is posted only when the start is not yet past; for a past start,
        // realShow attaches through prepareSparkView.
        if (effectStartDuration >= 0L) {
            mainHandler.postDelayed({
                tryAddEffectView()
            }, effectStartDuration)
        }
    }
}
