/*
 * Renders a plain info bar banner and tracks its exposure. buildConfig turns enabled template data
 * into an InfoBarTemplateConfig whose action calls handleClick. onShow, onScheme and
 * handleManualExposure move the shared exposure state between showing and exited and pass show and
 * hide to the bridge.
 */
package app.ui

import android.content.Context

class PlainInfoBarComponent(
    context: Context,
    componentName: String,
    parentTemplateName: String,
    rootContext: FcpComponentBuilder,
    actionCallbacks: FcpStandardAssemBridge,
    onDismiss: () -> Unit
) : FcpBannerAnchor<FcpBannerModel, InfoBarTemplateConfig>(
    context,
    componentName,
    parentTemplateName,
    "Plain_InfoBar",
    rootContext,
    actionCallbacks,
    onDismiss
) {

    /**
     * Returns null when there is no template data or the model is disabled, and a null content
     * becomes an empty string.
     */
    fun buildConfig(): InfoBarTemplateConfig? {
        val model = templateData ?: return null
        val onAction = { handleClick() }
        if (!model.isEnabled()) return null
        val fieldData = model.fieldData
        return InfoBarTemplateConfig(
            content = fieldData.content ?: "",
            actionKey = model.key,
            startIcon = fieldData.startIcon,
            endIcon = fieldData.endIcon,
            titleFont = fieldData.titleFont,
            titleColor = fieldData.titleColor,
            onAction = onAction,
        )
    }

    override fun onShow() {
        // The show event is only reported when coming back from the exited state
        if (exposureState().state == "exited") {
            callbacks?.listener?.notifyShown()
            reportEvent()
            WorkExecutor.unlock().submit(Runnable { reportFdmtShow() })
        }
        actionCallbacks?.show()
        exposureState().state = "showing"
    }

    override fun onScheme(reason: String?) {
        exposureState().state = "exited"
    }

    /**
     * Only the exited stage acts: it dispatches the exposure timings, dismisses, hides through the
     * bridge, sets the state and then calls onFinish. For any other stage, onFinish is never
     * called.
     */
    override fun handleManualExposure(stage: String, onFinish: (() -> Unit)?) {
        if (stage == "exited") {
            timingManager?.dispatchStart("exposure_action")
            timingManager?.dispatchEnd("exposure_over_action")
            onDismiss?.invoke()
            actionCallbacks?.hide()
            exposureState().state = "exited"
            onFinish?.invoke()
        }
    }

}
