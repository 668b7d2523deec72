/*
 * Base for popups in the global scene, holding an optional visibility listener, an event channel,
 * and atomic shown and dismissed flags.
 */
package app.ui

import java.util.concurrent.atomic.AtomicBoolean

abstract class AbstractFlowPopupTask : ScenedPopupBase(GlobalScene), VisibilityTracker {

    override var visibilityListener: ((Boolean) -> Unit)? = null
    override val eventFlow = ChannelFactory3.create(0, null, 7)

    override val shownFlag = AtomicBoolean(false)
    override val dismissedFlag = AtomicBoolean(false)
}
