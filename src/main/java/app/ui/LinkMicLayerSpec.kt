/*
 * Declares the link-mic layer. Two link-mic elements are always registered, three more only when
 * the landscape setting is on, and the R.id.kgc element becomes a placeholder or a groupable
 * element depending on a performance setting. Settings are read once at construction.
 */
package app.ui

import com.bytedance.android.livesdk.livesetting.linkmic.LiveSdkLinkMicLandscapeSetting
import com.bytedance.android.livesdk.livesetting.performance.WidgetPlaceholderOptSetting
import com.bytedance.ies.sdk.widgets.LayerSpecImpl
import com.bytedance.ies.sdk.widgets.LayeredElementContext
import com.bytedance.ies.sdk.widgets.element
import com.bytedance.ies.sdk.widgets.groupableElement
import com.ss.android.ugc.tiktok.lite.R

internal class LinkMicLayerSpec(context: LayeredElementContext) : LayerSpecImpl(context) {
    init {
        registerElement(LinkMicElementSpec(R.id.f5j))
        registerElement(LinkMicElementSpec(R.id.mcj))
        if (LiveSdkLinkMicLandscapeSetting.isEnable()) {
            element(R.id.y2i)
            placeholderElement(R.id.pyw)
            element(R.id.nhd)
        }
        if (WidgetPlaceholderOptSetting.enableInteractDebugInfoContainerOpt()) {
            placeholderElement(R.id.kgc) { }
        } else {
            groupableElement(R.id.kgc) { }
        }
    }
}
