/*
 * Record-flow strategy: fills the shared fields, then assigns panelSource in order of increasing
 * priority. Memory mode comes first, then the logged-in user state, then the exterior scene
 * source, and the last matching branch wins. MBeautyPanelGate.cachedResult is set true only for
 * the exterior source and false otherwise. The visible and enabled suppliers installed there read
 * the gate lazily, so later gate changes show up. cachedItems is loaded the same way as in the
 * default strategy.
 */
package app.ui

import android.os.Bundle
import com.ss.android.ugc.aweme.beauty.ComposerBeauty
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext

/**
 * 录制模式美颜面板初始化策略。
 *
 * 包含录制流程独有的配置：
 *   - 外部录制页的记忆配置
 *   - 本地记忆模式
 *   - 配置表中的默认美颜关闭开关
 *
 * @param context 短视频上下文，用于读取录制页面配置
 * @param useMemory 是否启用本地记忆模式
 */
class RecordBeautyInitializer(
    val context: ShortVideoContext,
    val useMemory: Boolean,
    enableDefault: Boolean,
    sourceTag: String,
    isRecordFlow: Boolean,
    showPanel: Boolean,
    hasDefaultBeauty: Boolean
) : BeautyParamsInitializer(enableDefault, sourceTag, isRecordFlow, showPanel, hasDefaultBeauty) {

    override fun invoke(state: BeautyPanelState2) {
        super.fillState(state)
        val flag = SettingsManager2.getPrimaryProvider()
            .getBoolean(31744, "default_beauty_off", true, false)
        val login = ServiceLocator30.getInstance().accountService.isLogin

        // The AI-readiness enabledSupplier may still be replaced by the exterior branch below.
        if (useMemory) {
            state.panelSource = RecordMemoryMode()
            state.enabledSupplier = {
                ServiceLocator6.instance.aiCheckFeatureManager.isBeautyPanelReady()
            }
        }
        // Overrides the memory-mode source when the setting and login both hold.
        if (flag && login) {
            state.panelSource =
                UserBeautyState(ServiceLocator30.getInstance().accountService.currentUserID)
        }
        val model = context.creativeModel
        val pageConfig = model.initialModel.recordPageOptionalConfig
        val noMemory = pageConfig?.nopeMemory
        // A null nopeMemory, or a missing page config, takes the else path and clears the gate.
        if (noMemory != null) {
            val noMem: Boolean = noMemory
            // The flag makes a round trip through a Bundle and is read straight back, so the
            // branch follows noMem's value.
            val bundle = Bundle()
            bundle.putBoolean("exterior_record_page_memory", noMem)
            if (bundle.getBoolean("exterior_record_page_memory")) {
                val source = ExteriorSceneBeauty()
                state.panelSource = source
                MBeautyPanelGate.cachedResult = true
                // With the gate just set true, visible reads true and enabled reads false until
                // the gate changes.
                state.visibleSupplier = {
                    MBeautyPanelGate.cachedResult
                }
                state.enabledSupplier = {
                    !MBeautyPanelGate.cachedResult
                }
            } else {
                MBeautyPanelGate.cachedResult = false
            }
        } else {
            MBeautyPanelGate.cachedResult = false
        }
        state.cachedItems = LambdaBase { index: Int ->
            BeautyRegistry.initBeautyRepository(index, flag, login) { _: ComposerBeauty -> }
        }
    }
}
