package app.ui

import kotlin.jvm.internal.AFwS242S0000000_15

/**
 * Listener for the AIGC switch actions.
 */
class AigcSwitchListener(val presenter: AigcLabelPresenter) : AigcTipListener {

    override fun onConfirm() {
        presenter.needsAigcTip = false
    }

    override fun onSwitchOff() {
        presenter.model.also { model ->
            model.creativeModel.privacySettingModel.aigcInfo.manualChangeSwitch = true
        }
        presenter.setState(AFwS242S0000000_15.`get$arr$`(91))
        presenter.needsAigcTip = false
    }
}
