/*
 * Applies each DslLayout to the controller's renderView first. It then calls handlePermitApply
 * with the layout version and invokeId only when permitApply is true, so a null value acts like
 * false.
 */
package app.ui

import com.bytedance.android.livesdk.comp.api.linkcore.model.DslLayout

class LayoutUpdateListener(
    val controller: LinkMicSession4,
    val permitApply: Boolean?,
    val invokeId: String?
) : DslLayoutListener {
    override fun onLayout(layout: DslLayout) {
        controller.renderView.applyLayout(layout)
        if (permitApply == true) {
            controller.renderView.handlePermitApply(layout.version, invokeId)
        }
    }
}
