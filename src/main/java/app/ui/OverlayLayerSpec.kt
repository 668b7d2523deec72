/*
 * Declares an overlay layer with one element for R.id.khj; the element carries a
 * ViewStubSceneAwareObserver and calls lazyLoad on its context when it attaches.
 */
package app.ui

import com.bytedance.ies.sdk.widgets.ElementSpecImpl
import com.bytedance.ies.sdk.widgets.LayerSpecImpl
import com.bytedance.ies.sdk.widgets.LayeredElementContext
import com.bytedance.ies.sdk.widgets.onAttach
import com.ss.android.ugc.tiktok.lite.R

internal class OverlayLayerSpec(context: LayeredElementContext) : LayerSpecImpl(context) {
    init {
        registerElement(ElementSpecImpl(R.id.khj).apply {
            addSceneObserver(ViewStubSceneAwareObserver())
            onAttach { context.lazyLoad() }
        })
    }
}
