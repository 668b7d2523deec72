/*
 * UI state for the play tabs, carrying tab switching and expiry flags.
 */
package app.ui

import webcast.api.feed.MGModuleTab

data class MultiTopLivePlayTabState(
    val playTabs: List<MGModuleTab>,
    val scene: SkylightState,
    val switchTabEnable: Boolean = true,
    val isDataExpired: Boolean = false,
) : ViewState
