/*
 * UI state for the interaction module, carrying its items, play tabs, scene and expiry flag; every
 * construction logs its source.
 */
package app.ui

import webcast.api.feed.MGModuleInteraction
import webcast.api.feed.MGModuleTab

data class MultiTopLiveInteractModuleState(
    val interactModuleItems: List<MGModuleInteraction>,
    val playTabs: List<MGModuleTab>,
    val scene: SkylightState,
    val updateRandomChat: ResultHolder<Unit>? = null,
    val isDataExpired: Boolean = false,
    val source: String,
) : ViewState {
    init {
        EntInteractLog.d("legolas_show", "init MultiTopLiveInteractModuleState source=$source")
    }
}
