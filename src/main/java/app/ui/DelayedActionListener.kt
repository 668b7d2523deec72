/*
 * Reacts to the detail panel closing by passing the end action to owner.animateAlpha for the panel
 * view, then clearing the owner's animating flag; start and tick events are ignored.
 */
package app.ui

import kotlin.jvm.internal.AwS537S0100000_10

class DelayedActionListener(
    val owner: PopupAnimationController,
    endAction: AwS537S0100000_10
) : DetailPanelListener {
    val onEnd: kotlin.jvm.functions.Function0<Unit> = endAction

    override fun onPanelClosed() {
        owner.animateAlpha(owner.panelView, onEnd)
        owner.isAnimating = false
    }

    override fun onStart() {}

    override fun onTick(remainingMillis: Long) {}
}
