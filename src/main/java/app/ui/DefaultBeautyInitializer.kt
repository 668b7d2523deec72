/*
 * Default strategy: fills the shared fields, and when the default_beauty_off setting and login are
 * both true, binds the panel source to the current user's beauty state. It always clears the
 * shared panel gate and installs a cachedItems loader that passes the item index, the setting and
 * the login flag to the registry.
 */
package app.ui

import com.ss.android.ugc.aweme.beauty.ComposerBeauty

/**
 * 默认美颜模式初始化策略。
 *
 * 仅设置基础参数及登录用户的美颜状态源。
 *
 * @param enableDefault 是否启用默认美颜
 */
class DefaultBeautyInitializer(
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
        if (flag && login) {
            state.panelSource =
                UserBeautyState(ServiceLocator30.getInstance().accountService.currentUserID)
        }
        // Reset to false because the record strategy may have left this shared flag true.
        MBeautyPanelGate.cachedResult = false
        state.cachedItems = LambdaBase { index: Int ->
            BeautyRegistry.initBeautyRepository(index, flag, login) { _: ComposerBeauty -> }
        }
    }
}
