/*
 * Declares the host operations a component can call: find a child by tag, log events, attach
 * components, reach the root layer, and add or remove per-tag layout listeners.
 */
package app.ui

import android.view.View

interface AnoleComponentHost {
    fun getComponentByTag(tag: String): AnoleChildView?
    fun logEvent(time: Long, event: String, source: String, callback: () -> Unit)
    fun attachComponent(event: JsbEvent, listener: CarouselListener)
    fun getRootLayer(): AnoleDisplayInfo?
    fun addLayoutChangeListener(tag: String, listener: View.OnLayoutChangeListener)
    fun removeLayoutChangeListener(tag: String, listener: View.OnLayoutChangeListener)
}
