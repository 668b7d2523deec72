/*
 * Broadcasts link-mic layout events to every registered callback in a ConcurrentLinkedQueue, so
 * callbacks can be added or removed while an event is being sent. The dispatcher registers its own
 * LinkMicSettingsHolder as the first listener and also exposes it as the controller.
 * onLayoutApplied stores the layout extra in that holder before forwarding the event. A single
 * shared instance is available through lazyInstance.
 */
package app.ui

import java.util.concurrent.ConcurrentLinkedQueue
import alrelin.linkmic.common.LayoutState
import alrelin.linkmic.common.MultiGuestLayoutExtra
import alrelin.linkmic.common.SpotInfo

/**
 * Fans out layout events to all registered [LinkMicLayoutCallback] listeners
 * and exposes the layout action and the settings holder.
 */
class LayoutEventDispatcher : LinkMicLayoutCallback, InteractActionProvider {

    override val action: MultiGuestLinkLayoutController = MultiGuestLinkLayoutController()

    /**
     * Returns the same object as settingsHolder, so controller and listener share state.
     */
    override val controller: ControllerHandle get() = settingsHolder

    val settingsHolder = LinkMicSettingsHolder()

    val listeners: ConcurrentLinkedQueue<LinkMicLayoutCallback> = ConcurrentLinkedQueue()

    /**
     * This has to come after settingsHolder and listeners are initialized. If it ran earlier,
     * addListener would see null fields.
     */
    init {
        addListener(settingsHolder)
    }

    override fun createLayoutParams(): LinkMicLayoutParams = LinkMicLayoutParams()

    override fun onSeiPositionsUpdated(fullLayoutSeiDetailList: List<MultiGuestSpotView>) {
        listeners.forEach { it.onSeiPositionsUpdated(fullLayoutSeiDetailList) }
    }

    override fun onLayoutChanged(renderResult: ExternalLinkMicLayoutRenderResult) {
        listeners.forEach { it.onLayoutChanged(renderResult) }
    }

    override fun onLayoutApplied(
        layoutMode: LayoutState,
        guestInfoList: List<SpotInfo>,
        layoutExtra: MultiGuestLayoutExtra
    ) {
        // The holder is updated before the fan-out, so listeners that read it during this event
        // see the new extra.
        settingsHolder.layoutExtra = layoutExtra
        listeners.forEach { it.onLayoutApplied(layoutMode, guestInfoList, layoutExtra) }
    }

    override fun onGuestUpdated(userId: String) {
        listeners.forEach { it.onGuestUpdated(userId) }
    }

    override fun onGuestRemoved(userId: String) {
        listeners.forEach { it.onGuestRemoved(userId) }
    }

    override fun onGuestMuted(identity: String) {
        listeners.forEach { it.onGuestMuted(identity) }
    }

    override fun onSpeakerChanged(identity: String) {
        listeners.forEach { it.onSpeakerChanged(identity) }
    }

    // --- Listener Management ---

    override fun addListener(callback: LinkMicLayoutCallback) {
        // Prevents duplicate registration, so one callback gets each event only once.
        if (!listeners.contains(callback)) {
            listeners.add(callback)
        }
    }

    override fun removeListener(callback: LinkMicLayoutCallback) {
        // Removing a callback that was never added does nothing.
        listeners.remove(callback)
    }

    override fun onSpotChanged(spotIndex: Int, identity: String) {
        listeners.forEach { it.onSpotChanged(spotIndex, identity) }
    }

    companion object {
        /**
         * Created on first access, and every caller of this property gets the same dispatcher.
         */
        val lazyInstance: Lazy<LayoutEventDispatcher> = lazy { LayoutEventDispatcher() }
    }
}
