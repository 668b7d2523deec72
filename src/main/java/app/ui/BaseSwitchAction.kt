package app.ui

import android.app.Activity

import com.ss.android.ugc.aweme.im.sdk.chatdetail.refactor.viewmodel.BaseSwitchActionViewModel

import kotlin.jvm.internal.AFwS240S0000000_14

abstract class BaseSwitchAction(
    @JvmField val config: ChatDetailSwitchUiConfig,
    private val enabledCheck: () -> Boolean,
    private val onEnable: (BaseSwitchActionViewModel<*>, Activity) -> Unit,
    private val onDisable: (BaseSwitchActionViewModel<*>, ChatDetailController) -> Unit
) : ActionItem<BaseSwitchActionViewModel<*>>(
    config,
    enabledCheck,
    onEnable,
    onDisable,
    AFwS240S0000000_14.`get$arr$`(468),
    AFwS240S0000000_14.`get$arr$`(469)
) {

    private val onEnableHandler: (BaseSwitchActionViewModel<*>) -> Unit = AFwS240S0000000_14.`get$arr$`(468)
    private val onDisableHandler: (BaseSwitchActionViewModel<*>) -> Unit = AFwS240S0000000_14.`get$arr$`(469)

    override fun getEnabledCheck(): () -> Boolean {
        return enabledCheck
    }

    override fun getOnEnable(): (BaseSwitchActionViewModel<*>, Activity) -> Unit {
        return onEnable
    }

    override fun getOnDisable(): (BaseSwitchActionViewModel<*>) -> Unit {
        return onDisableHandler
    }

    override fun getOnEnableHandler(): (BaseSwitchActionViewModel<*>) -> Unit {
        return onEnableHandler
    }

    override fun getConfig(): ActionUiConfig {
        return config
    }
}
