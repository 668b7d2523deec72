/*
 * Slot component whose state factory yields an IndicatorState with isPlaying false and whose view
 * factory yields an EmptyHolderD23 of the given width and height. A PreviewVisibilityImpl built on
 * this holder serves as both childComponent and apiComponent.
 */
package app.ui

import ui.slot.UISlotComponent

class ChildSceneHolder(
    val parentScene: SceneHost6,
    @get:JvmName("getWidth") val width: Int,
    @get:JvmName("getHeight") val height: Int
) : UISlotComponent<PreviewVisibilityControl, Any, IndicatorState, EmptyHolderD23>(parentScene) {

    val indicatorFactory: () -> IndicatorState = { IndicatorState(isPlaying = false) }

    val viewFactory: () -> EmptyHolderD23 = { EmptyHolderD23(width, height) }

    private val childScene: PreviewVisibilityControl = PreviewVisibilityImpl(this)

    val childComponent: PreviewVisibilityControl
        get() = childScene

    override fun createViewFactory(): () -> EmptyHolderD23 = viewFactory

    override val apiComponent: ApiComponent get() = childScene

    override fun createStateFactory(): () -> IndicatorState = indicatorFactory
}
