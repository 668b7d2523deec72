/*
 * Registers the optimized multi-guest layer's elements: the panel, the gift tray offset element,
 * the uxq element and a ulr element with an attach callback. The layer state element is added only
 * when the optimize setting is on and ILayerService returns a non-null state.
 */
package app.ui

import com.bytedance.android.live.layer.ILayerService
import com.bytedance.android.livesdk.livesetting.watchlive.LiveMultiGuestGiftTrayOptSetting
import com.bytedance.ies.sdk.widgets.ElementSpecImpl
import com.bytedance.ies.sdk.widgets.LayerSpecImpl
import com.bytedance.ies.sdk.widgets.element
import com.bytedance.ies.sdk.widgets.onAttach
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS568S0100000_6

/**
 * Layer spec for multi-guest mode optimization.
 */
class MultiGuestOptLayerSpec(
    context: LayerContext
) : LayerSpecImpl(context) {
    init {
        // With the setting off, this layer has no state element at all.
        if (LiveMultiGuestGiftTrayOptSetting.isOptimizeMultiGuest()) {
            val layerState = ServiceLocator26.getService(ILayerService::class.java).getLayerState(context)
            if (layerState != null) {
                element(layerState)
            }
        }
        element(MultiGuestOptPanelSpec(context))
        element(GiftTrayOffsetElement(context))
        element(R.id.uxq)
        registerElement(
            ElementSpecImpl(R.id.ulr).apply {
                onAttach(AwS568S0100000_6(context, 490))
            }
        )
    }
}
