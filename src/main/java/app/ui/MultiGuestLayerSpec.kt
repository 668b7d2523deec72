/*
 * Registers the multi-guest layer's elements in order: the layer state, the panel, the gift tray
 * offset element, the plain uxq element and a ulr element with its own attach callback.
 */
package app.ui

import com.bytedance.android.live.layer.ILayerService
import com.bytedance.ies.sdk.widgets.ElementSpecImpl
import com.bytedance.ies.sdk.widgets.LayerSpecImpl
import com.bytedance.ies.sdk.widgets.element
import com.bytedance.ies.sdk.widgets.onAttach
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS568S0100000_6

/**
 * Layer spec for multi-guest mode.
 */
class MultiGuestLayerSpec(
    context: LayerContext
) : LayerSpecImpl(context) {
    init {
        // getLayerState may return null, in which case no state element is added.
        val layerState = ServiceLocator26.getService(ILayerService::class.java).getLayerState(context)
        if (layerState != null) {
            element(layerState)
        }
        element(MultiGuestPanelSpec(context))
        element(GiftTrayOffsetElement(context))
        element(R.id.uxq)
        registerElement(
            ElementSpecImpl(R.id.ulr).apply {
                onAttach(AwS568S0100000_6(context, 55))
            }
        )
    }
}
