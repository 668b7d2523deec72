/*
 * Base strategy that is itself a function of BeautyPanelState2, so a subclass instance can be
 * invoked on a state. Each shown subclass calls fillState first and then overwrites the fields it
 * changes, so later assignments win. fillState sets fixed suppliers and copies the constructor
 * flags. It also reads the shoot feature checker, a settings key and the one-click gatekeeper
 * once, at the moment it runs.
 */
package app.ui

/**
 * 美颜面板状态初始化策略基类。
 *
 * 提取 [BeautyPanelState2] 中所有策略共享的初始化逻辑。
 * 子类只需实现各自差异化的字段赋值。
 *
 * @param enableDefault 是否默认选中美颜
 * @param sourceTag 来源标识
 * @param isRecordFlow 是否录制流程
 * @param showPanel 是否展示面板
 * @param hasDefaultBeauty 是否默认美颜
 */
abstract class BeautyParamsInitializer(
    val enableDefault: Boolean,
    val sourceTag: String,
    val isRecordFlow: Boolean,
    val showPanel: Boolean,
    val hasDefaultBeauty: Boolean
) : (BeautyPanelState2) -> Unit {

    /**
     * 填充所有策略共享的状态字段。
     * 子类在 invoke() 中先调用此方法，再设置差异化字段。
     */
    fun fillState(state: BeautyPanelState2) {
        // Evaluated on every call rather than once, returning 0 while the panel can perform an
        // action and the panel's max progress otherwise.
        state.progressSupplier = fun(): Int {
            val service = ComposerBeautyService.instance
            return if (service.panel.canPerformAction()) {
                0
            } else {
                service.panel.getMaxProgress()
            }
        }
        state.labelSupplier = { "" }
        state.hintSupplier = { "" }
        state.visibleSupplier = { false }
        // Shares the same lambda as visibleSupplier, so both return false until a subclass
        // reassigns one of them, which does not affect the other.
        state.enabledSupplier = state.visibleSupplier
        state.intSupplier = { 0 }
        state.indexSupplier = { 0 }
        state.flagSupplier = { false }
        state.resetSupplier = { false }
        state.beautyItems = LambdaBase { }
        // hasDefaultBeauty chooses which checker result decides panel visibility.
        state.showBeautyPanel = if (hasDefaultBeauty) {
            ShootFeatureCheckerFactory.create().alternate()
        } else {
            ShootFeatureCheckerFactory.create().standard()
        }
        state.floatSupplier = { 0.0f }
        state.canApplyBeauty = true
        state.selectedDefault = enableDefault
        state.isRecordFlow = isRecordFlow
        state.sourceTag = sourceTag
        // Read once at fill time, so a later settings change does not reach this state.
        state.enableDownloadUpdate = SettingsManager2.getPrimaryProvider()
            .getBoolean(
                31744,
                "update_beauty_download_status_from_bg_thread",
                true,
                false
            )
        state.panelVisible = showPanel
        state.isOnline = GatekeeperEligibility.isOneClickBeautyEnabled()
        // Only ever sets true, so a state already marked true is never reset here.
        if (hasDefaultBeauty) {
            state.hasDefaultBeauty = true
        }
        state.titleEnabledSupplier = { false }
    }
}
