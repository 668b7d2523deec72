/*
 * Builds the container element tree. It finds a view in the container, hides it and gives it a
 * click listener, then adds the top bar, translation and layered elements plus a host touch-frame
 * element.
 */
package app.ui

import android.view.View

import com.bytedance.ies.sdk.widgets.ElementSpecImpl
import com.bytedance.ies.sdk.widgets.MultiElementSpecImpl
import com.bytedance.ies.sdk.widgets.element
import com.bytedance.ies.sdk.widgets.onAttach
import com.ss.android.ugc.tiktok.lite.R

internal open class ContainerElementSpec(layerContext: LayerContext) : MultiElementSpecImpl<ContainerElementSpec>(layerContext) {

    /**
     * Exposed so subclasses can reuse the view found in init.
     */
    val elementView: View

    init {
        elementView = layerContext.container.findViewById<View>(R.id.khj).apply {
            RoomPlayerUtils.setVisibility(View.GONE, this)
            RoomPlayerUtils.setOnClickListener({ layerContext.isLit }, this)
        }
        element(TopBarElementSpec())
        element(TranslationElementSpec(layerContext))
        element(LayeredElement(layerContext))
        registerElement(ElementSpecImpl(LayerElementIds.HOST_PORTRAIT_TOUCH_FRAME).apply {
            val holder = IntHolder()
            // The holder is injected on attach, and both observers get the same instance, so they
            // share its value.
            onAttach { context.injectViewHolder(holder) }
            addSceneObserver(HostStateObserver(holder))
            addSceneObserver(HostTouchObserver(holder))
        })
    }
}
