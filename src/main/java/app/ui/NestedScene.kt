/*
 * Slot component that builds a default FullPagePreviewMuteState and a FullPagePreviewMuteActions
 * carrying the given threshold and predicate. Both factories are stored fields, so each create
 * call returns the same lambda, which makes a new object per invocation.
 */
package app.ui

import ui.slot.UISlotComponent

class NestedScene(
    @get:JvmName("getParentScene") val parentScene: SceneHost6,
    @get:JvmName("getThreshold") val threshold: Float,
    @get:JvmName("getPredicate") val predicate: (Float) -> Boolean,
) : UISlotComponent<PreviewDefaults, SpeakerIconFragment, FullPagePreviewMuteState, FullPagePreviewMuteActions>(parentScene) {

    val stateFactory: () -> FullPagePreviewMuteState = { FullPagePreviewMuteState() }

    val viewFactory: () -> FullPagePreviewMuteActions = {
        FullPagePreviewMuteActions(threshold, predicate)
    }

    override fun createViewFactory(): () -> FullPagePreviewMuteActions = viewFactory

    override fun createStateFactory(): () -> FullPagePreviewMuteState = stateFactory
}
