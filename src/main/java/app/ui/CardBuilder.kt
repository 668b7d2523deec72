/*
 * Takes layout config, an optional click callback, a container and an optional priority, then
 * build() returns a LiveRoomSession.
 */
package app.ui

import android.view.ViewGroup

/** Builder for a [LiveRoomSession]. */
interface CardBuilder {
    fun setConfig(config: CardLayoutParams)
    fun setCallback(callback: ((CardClickCBParams) -> Unit)?)
    fun setContainer(container: ViewGroup)
    fun setPriority(priority: Int?)
    fun build(): LiveRoomSession
}
