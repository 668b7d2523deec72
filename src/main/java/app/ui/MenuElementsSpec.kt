/*
 * Registers the five GroupSpecs slots as elements, each with its own scene observer. The first
 * three share ElementVisibilityObserver with the numbers 0, 2 and 1. Only the first two get
 * host::requestUpdateView as their callback. The last two observe menu visibility through
 * MenuFadeObserver and HideElementsEvent through RxAlphaObserver.
 */
package app.ui

import com.bytedance.ies.sdk.widgets.ElementSpecImpl
import com.bytedance.ies.sdk.widgets.MultiElementSpecImpl

internal class MenuElementsSpec(host: ElementHost) :
    MultiElementSpecImpl<MenuElementsSpec>(host) {
    init {
        registerElement(ElementSpecImpl(GroupSpecs.FIRST).apply {
            addSceneObserver(ElementVisibilityObserver(0, host::requestUpdateView))
        })
        registerElement(ElementSpecImpl(GroupSpecs.SECOND).apply {
            addSceneObserver(ElementVisibilityObserver(2, host::requestUpdateView))
        })
        registerElement(ElementSpecImpl(GroupSpecs.THIRD).apply {
            // This slot gets no update callback.
            addSceneObserver(ElementVisibilityObserver(1, null))
        })
        registerElement(ElementSpecImpl(GroupSpecs.FOURTH).apply {
            addSceneObserver(MenuFadeObserver(host))
        })
        registerElement(ElementSpecImpl(GroupSpecs.FIFTH).apply {
            addSceneObserver(RxAlphaObserver(host))
        })
    }
}
