/*
 * Pairs an MGModuleTab with whether its row reacts to clicks, clickable by default.
 */
package app.ui

import webcast.api.feed.MGModuleTab

data class MGModuleTabWrapper constructor(
        val mgModuleTab: MGModuleTab,
        val clickable: Boolean = true,
)
