/*
 * Registers the debug layer's elements when the spec is built, and for each element id reports
 * whether a runtime setting switches on the widget placeholder optimization.
 */
package app.ui

import com.bytedance.android.livesdk.livesetting.performance.WidgetPlaceholderOptSetting
import com.bytedance.android.livesdk.livesetting.performance.WidgetPlaceholderOptV2Setting
import com.bytedance.ies.sdk.widgets.LayerSpecImpl
import com.bytedance.ies.sdk.widgets.LayeredElementContext
import com.bytedance.ies.sdk.widgets.element
import com.ss.android.ugc.tiktok.lite.R

class DebugLayerSpec(context: LayeredElementContext) : LayerSpecImpl(context) {
    init {
        // f5j and mcj pass null where the other registrations pass a spec factory.
        ElementIds.placeholderGroupableElement(this, R.id.f5j, null)
        ElementIds.placeholderGroupableElement(this, R.id.mcj, null)
        placeholderElement(R.id.kgc) {
            InteractDebugInfoWidgetSpec(it)
        }
        placeholderElement(R.id.ibv) {
            GameLinkmicInfoWidgetSpec(it)
        }

        element(R.id.mj1)
        placeholderElement(R.id.vwh)
    }

    /**
     * Five ids read a flag from one of two settings classes; any other id, including mj1, gets
     * false.
     */
    override fun enableWidgetPlaceholderOpt(elementId: Int): Boolean =
        when (elementId) {
            R.id.kgc -> WidgetPlaceholderOptSetting.enableInteractDebugInfoContainerOpt()
            R.id.ibv -> WidgetPlaceholderOptSetting.enableGameLinkmicInfoContainerOpt()
            R.id.vwh -> WidgetPlaceholderOptSetting.enableSubscribeMaskLayerOpt()
            R.id.f5j -> WidgetPlaceholderOptV2Setting.enableDebugInfoOpt()
            R.id.mcj -> WidgetPlaceholderOptV2Setting.enableLiveDetectOpt()
            else -> false
        }
}
