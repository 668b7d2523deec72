/*
 * Holds the detail state of one playbook and keeps a director, an engine and a listener in step
 * with it. The constructor wires four listener objects back to this instance and creates the
 * engine and director. It then builds the detail from the playbook and cached state, starts
 * editing the flow if the listener is ready, and sends a first notification. notifyDetailChanged
 * is the path that reports changes to the listener; while a run is active it also copies the
 * current playbook and step list into the director. setRunningDetail starts or resets the director
 * when the running flag flips. destroy resets the director, removes it as a data channel observer
 * and destroys each play rule.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.buildPlaybookState
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.getPlaybookKey
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.isAutoRunEnabled
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.updateUiConfig
import com.bytedance.android.livesdk.comp.api.linkcore.model.currentUserIsAnchor
import com.bytedance.android.livesdk.entity.PlayRule
import com.bytedance.android.livesdk.livesetting.linkmic.PlaybookAutoRunTypeSetting
import com.bytedance.ies.sdk.datachannel.DataChannel
import java.lang.ref.WeakReference
import webcast.data.multi_guest_play.Playbook

class PlaybookDetailHandler(
    weakRef: WeakReference<*>,
    symphonyEngineEnabledFunc: SymphonyEngineEnabledFunc,
    dataChannel: DataChannel,
    playbook: Playbook,
    isShowingDetail: Boolean,
    playbookDetailListener: PlaybookListener2
) {
    /**
     * Set on each setRunningDetail call and cleared at its end, so a delayed start applies only to
     * the call that asked for it.
     */
    var delayAutoRun: Boolean = false
    var isRunningDetail: Boolean = false
    val symphonyEngineEnabledFunc: () -> Boolean = symphonyEngineEnabledFunc
    val playbookDetailListener: PlaybookListener2 = playbookDetailListener
    /**
     * Created in init; ConfigChangeSuccessAction falls back to a temporary engine when this is
     * null.
     */
    var symphonyEngineInstance: SymphonyEngineInstance? = null
    val playbookDirector: PlaybookDirector
    /**
     * Starts empty; hiding the detail calls closeDetail on each value, and destroy destroys each
     * value and then clears the map.
     */
    var playRules: HashMap<Long, PlayRule>
    val playbookDetail: PlaybookDetail
    var isShowingDetail: Boolean

    /**
     * Each listener holds this instance before playbookDetail is assigned, so until
     * buildPlaybookState returns the detail is still unset.
     */
    init {
        val updateListener = PlaybookUpdateListener(this)
        val configChangeListener = ConfigChangeListener(this)
        val stateChangeListener = StateChangeListener4(this)
        val listChangeListener = ListChangeListener3(this)
        symphonyEngineInstance = SymphonyEngineInstance(symphonyEngineEnabledFunc)
        playbookDirector = PlaybookDirector(
            weakRef,
            dataChannel,
            updateListener,
            configChangeListener,
            stateChangeListener,
            listChangeListener,
            playbook
        )
        playRules = HashMap()
        // Passes the listener's cached state for this playbook's key together with the director
        // and the new engine.
        playbookDetail = buildPlaybookState(
            playbook,
            playbookDirector,
            symphonyEngineInstance,
            playbookDetailListener.getCachedPlaybookState(getPlaybookKey(playbook)),
            true,
            "detail"
        )
        this.isShowingDetail = isShowingDetail
        // Editing starts only when the listener reports ready; otherwise the engine is left
        // unstarted here.
        if (playbookDetailListener.isReady()) {
            symphonyEngineInstance?.startEdit(playbook.content?.flowStr ?: "")
        }
        notifyDetailChanged()
    }

    fun destroy() {
        Logger.info(TAG, "onDestroy")
        playbookDirector.reset()
        playbookDirector.dataChannel.removeObserver(playbookDirector)
        // Each play rule is destroyed and the map emptied, so a second destroy call finds no rules
        // left.
        playRules.values.forEach {
            it.destroy()
        }
        playRules.clear()
        playbookDetailListener.setCallback(this)
    }

    override fun toString(): String {
        return playbookDetail.toString()
    }

    /**
     * The director's playbook and running flow are refreshed only when both are non-null and
     * isRunningDetail is true, while the listener is called in every case.
     */
    fun notifyDetailChanged(flowStrChange: Boolean = false) {
        val playbook = playbookDetail.playbook
        val stepList = playbookDetail.stepList
        if (playbook != null && stepList != null && isRunningDetail) {
            playbookDirector.playbook = playbook
            playbookDirector.runningFlow = stepList
        }

        Logger.info(
            TAG,
            "callBackPlaybookDetailListener, " +
                "playbookDetail=$playbookDetail, " +
                "flowStrChange=$flowStrChange, " +
                "isShowingDetail=$isShowingDetail"
        )
        playbookDetailListener.onDetailChanged(playbookDetail, flowStrChange, isShowingDetail)
    }

    fun onUiConfigChange(uiConfig: EffectPanelConfig, stateId: Long) {
        // Only a true result from updateUiConfig triggers a notification; false is just logged.
        val success = playbookDetail.updateUiConfig(stateId, uiConfig)

        if (success) {
            Logger.info(
                TAG,
                "onUIConfigChange, success" +
                    ", uiConfig=$uiConfig, stateId=$stateId" +
                    ", playbookDetail=$playbookDetail"
            )
            notifyDetailChanged()
        } else {
            Logger.info(
                TAG,
                "onUIConfigChange, fail" +
                    ", uiConfig=$uiConfig, stateId=$stateId" +
                    ", playbookDetail=$playbookDetail"
            )
        }
    }

    fun setRunningDetail(
        isRunningDetail: Boolean,
        delayAutoRun: Boolean
    ) {
        Logger.info(
            TAG,
            "setIsRunningDetail, " +
                "isRunningDetail=$isRunningDetail, " +
                "delayAutoRunFlag=$delayAutoRun"
        )
        this@PlaybookDetailHandler.delayAutoRun = delayAutoRun

        Logger.info(TAG, "isRunningDetail, value=$isRunningDetail")
        // Start or reset happens only on a flip: calling with true twice in a row starts the
        // playbook once.
        val changed = this@PlaybookDetailHandler.isRunningDetail != isRunningDetail
        this@PlaybookDetailHandler.isRunningDetail = isRunningDetail
        if (changed) {
            // When the preview is on top or the user is not the anchor, nothing is started or
            // reset, but the new flag value is already stored.
            if (!isPreviewOnTop()) {
                if (currentUserIsAnchor()) {
                    val playbook = playbookDetail.playbook
                    val stepList = playbookDetail.stepList
                    if (playbook != null && stepList != null) {
                        if (isRunningDetail) {
                            // Auto-run needs both the setting enabled and isAutoRunEnabled to
                            // allow it; otherwise the playbook starts with auto-run false.
                            if (PlaybookAutoRunTypeSetting.enable()) {
                                val enableAutoRun = playbookDetail.playbook.let {
                                    isAutoRunEnabled(
                                        it.content?.supportAutomation.isTrue(),
                                        it.automationUserSetting
                                    )
                                }
                                if (enableAutoRun) {
                                    if (this@PlaybookDetailHandler.delayAutoRun) {
                                        // Runs 700 ms later with the playbook and step list
                                        // captured at this call.
                                        runOnMainDelayed(700L) {
                                            playbookDirector.startPlaybook(playbook, stepList, true)
                                        }
                                    } else {
                                        playbookDirector.startPlaybook(playbook, stepList, true)
                                    }
                                } else {
                                    playbookDirector.startPlaybook(playbook, stepList, false)
                                }
                            } else {
                                playbookDirector.startPlaybook(playbook, stepList, false)
                            }
                        } else {
                            // Turning the running flag off resets the director instead of starting
                            // it.
                            playbookDirector.reset()
                        }
                    }
                }
            }
        }

        this@PlaybookDetailHandler.delayAutoRun = false
    }

    fun setShowingDetail(isShowingDetail: Boolean, closeRunningDetail: Boolean) {
        Logger.info(
            TAG,
            "setIsShowingDetail, " +
                "isShowingDetail=$isShowingDetail"
        )
        Logger.info(TAG, "isShowingDetail, value=$isShowingDetail")
        this@PlaybookDetailHandler.isShowingDetail = isShowingDetail

        // Only hiding acts: each play rule's closeDetail runs on the link mic thread with
        // closeRunningDetail, while showing just stores the flag.
        if (!isShowingDetail) {
            runOnLinkMicThread {
                playRules.values.forEach {
                    it.closeDetail(closeRunningDetail)
                }
            }
        }
    }

    companion object {
        private const val TAG = "PlaybookDetailHandlerV2"
    }
}
