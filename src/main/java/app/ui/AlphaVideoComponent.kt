package app.ui

import Y.ObserverLambda
import android.os.SystemClock
import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.service.ITemplateDebugService
import kotlin.jvm.internal.AFwS228S0000000_7
import kotlin.jvm.internal.AwS534S0100000_7
import ui.slot.UISlotComponent

/**
 * Alpha 视频组件：播放 alpha 视频，进度到达 90% 时显示面板槽位。
 */
class AlphaVideoComponent(sceneHost: SceneHost6, container: DiContainer) :
    UISlotComponent<AutoPickPanelView2, AlphaVideoScene, AlphaVideoStates, AlphaVideoActions>(sceneHost),
    AutoPickPanelView2,
    DiContainerOwner {

    val parentScene: app.ui.SceneHost6 = sceneHost

    override val diContainer: app.ui.DiContainer = container

    /** 面板槽位 API。 */
    val panelSlotApiDelegate: PropertyDelegate<AutoPickSceneView> =
        DiProvider.propertyDelegate(diContainer, AutoPickSceneView::class.java, null)
    val panelSlotApi: AutoPickSceneView? by panelSlotApiDelegate

    /** 编排 API，用于观察 sheet 状态。 */
    val orchestrationApiDelegate: PropertyDelegate<ClipListView> =
        DiProvider.lazyDelegate(diContainer, ClipListView::class.java, null)
    private val orchestrationApi: ClipListView by orchestrationApiDelegate

    /** 退出/生命周期回调，play() 调用时传入，finish() 中消费后置 null。 */
    var onExit: ((AlphaVideoExitReason) -> Unit)? = null

    /** 标记本轮播放流程的退出回调是否已触发，防止重复 emit。 */
    var exitHandled = false

    /** 标记是否已触发 reach_90。 */
    var reached90Percent = false
    var playing = false

    /** 播放视频序号，仅用于阶段日志定位。 */
    var sessionCount = 0L

    /** 当前播放会话起始时间，用于计算流程耗时。 */
    var playStartTime = 0L

    override val statesFactory: () -> AlphaVideoStates = {
        AlphaVideoStates()
    }

    override val actionsFactory: () -> AlphaVideoActions = AwS534S0100000_7(this, 64)

    override fun onCreate() {
        super.onCreate()
        bindComponents()
    }

    override fun onDestroy() {
        super.onDestroy()
        releaseResources()
    }

    override fun show() {
        super.show()
    }

    override fun hide() {
        super.hide()
    }

    override fun onSheetShown() {
        updateState(AFwS228S0000000_7.`get$arr$`(62))
    }

    /** 用户手动关闭：走 finish 流程。 */
    override fun onUserDismissed() {
        finish(AlphaVideoExitReason.USER_DISMISSED)
    }

    private fun bindComponents() {
        bindPanelSlot()
        orchestrationApi.getSheetStates().observe(
            this,
            ObserverLambda(this, 1)
        )
    }

    override fun play(onExitCallback: (AlphaVideoExitReason) -> Unit) {
        ToolsLog.log(LogTag3.DEFAULT, "AlphaVideoComponent", "[AlphaVideo] play()")
        sessionCount++
        playStartTime = SystemClock.uptimeMillis()
        exitHandled = false
        reached90Percent = false
        playing = false
        onExit = onExitCallback
        logFlowEvent("play_start")

        bindPanelSlot()
        pluggableSpi(ITemplateDebugService::class.java)?.onAlphaVideoPlay()

        // 记录已播放标记
        (AlphaVideoStore.kevaLazy.value as Keva).storeBoolean("key_alpha_video_played", true)
        updateState(AFwS228S0000000_7.`get$arr$`(63))
    }

    private fun bindPanelSlot() {
        panelSlotApi?.setDismissCallback(AwS534S0100000_7(this, 63))
    }

    fun finish(reason: AlphaVideoExitReason) {
        if (exitHandled) return
        exitHandled = true
        when (reason) {
            AlphaVideoExitReason.COMPLETED -> {
                ToolsLog.log(LogTag3.DEFAULT, "AlphaVideoComponent", "[AlphaVideo] finished")
                logFlowEvent("finish_callback_emit")
            }

            AlphaVideoExitReason.USER_DISMISSED -> {
                ToolsLog.log(LogTag3.DEFAULT, "AlphaVideoComponent", "[AlphaVideo] close requested")
                logFlowEvent("close_requested")
            }

            AlphaVideoExitReason.ERROR -> {
                ToolsLog.log(LogTag3.DEFAULT, "AlphaVideoComponent", "[AlphaVideo] exit due to scan error")
                logFlowEvent("error_exit")
            }
        }
        onExit?.invoke(reason)
        onExit = null
    }

    fun logFlowEvent(stage: String, detail: String = "") {
        val elapsed = if (playStartTime > 0L) SystemClock.uptimeMillis() - playStartTime else -1L
        val detailText = if (detail.isBlank()) "" else " $detail"
        ToolsLog.log(
            LogTag3.DEFAULT, "AlphaVideoComponent",
            "[AutoPickTrace][AlphaFlow][session=$sessionCount][+${elapsed}ms] $stage$detailText"
        )
    }

    fun showPanelOnReach90() {
        if (reached90Percent) return
        reached90Percent = true
        ToolsLog.log(LogTag3.DEFAULT, "AlphaVideoComponent", "[AlphaVideo] reach 90%, show panel slot")
        logFlowEvent("reach_90_show_panel")
        panelSlotApi?.show()
    }

    private fun releaseResources() {
    }

    override fun onStatusChanged(status: String) {
    }
}
