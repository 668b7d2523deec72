/*
 * Immutable top module payload plus its cache time and a mutable expiry flag.
 */
package app.ui

import webcast.api.feed.TabMGTopLive

data class CachedTopModuleData(
    val topModuleData: TabMGTopLive,
    val timestamp: Long,
    var isExpired: Boolean = false,
)
