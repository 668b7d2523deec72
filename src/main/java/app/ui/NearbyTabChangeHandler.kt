/*
 * Reacts when the selected top tab changes: value is the newly selected tab and key is compared
 * with Nearby. It records whether Nearby is selected, then stops unless the nearby tab is enabled.
 * When Nearby becomes selected, it redraws the tab arrow and stores a time for a manually chosen
 * region. When key is Nearby, it refreshes a pending arrow and clears PageLoadCache.
 */
package app.ui

import android.graphics.drawable.Drawable

/**
 * Tab change handler for nearby tab.
 * - Sets isNearbySelected flag
 * - Updates arrow icon direction (expand/collapse)
 * - Stores the time of a manually selected region
 * - Clears page cache when leaving Nearby
 */
class NearbyTabChangeHandler(
    private val host: NearbyTabFragmentAbility
) : KeyValueWriter {

    override fun write(key: String, value: String) {
        val selectedTab = value
        // This is set before the enabled check, so the flag stays current even when the feature is
        // off.
        NearbyTabState.isNearbySelected = selectedTab == "Nearby"

        if (!NearbyTabState.isEnabled()) return

        if (selectedTab == "Nearby") {
            val activity = host.getHost()
            if (activity != null) {
                if (NearbyTabState.isNearbySelected && NearbyTabState.canShowArrow()) {
                    val holder = NearbyTabState.findTabHolder(activity)
                    if (holder != null) {
                        // Both branches mark the arrow as pending and draw the icon for the
                        // current state; the state itself does not change.
                        if (holder.isArrowExpanded) {
                            holder.isPendingArrow = true
                            val expanded = holder.expandedArrow.getValue() as Drawable
                            holder.arrowView.setCompoundDrawablesRelative(null, null, expanded, null)
                            holder.isArrowExpanded = true
                        } else {
                            holder.isPendingArrow = true
                            val collapsed = holder.collapsedArrow.getValue() as Drawable
                            holder.arrowView.setCompoundDrawablesRelative(null, null, collapsed, null)
                            holder.isArrowExpanded = false
                        }
                    }
                }
            }

            val regionInfo = RoamingRegionManager.getRegion()
            // Only a manually chosen region stores the time, under a key built for the current
            // user.
            if (regionInfo != null && regionInfo.isManual()) {
                val userKey = NearbyKevaStore.buildUserKey("nearby_manually_selected_region_time")
                NearbyKevaStore.getStore().storeLong(userKey, System.currentTimeMillis())
            }
        }

        if (key == "Nearby") {
            val activity = host.getHost() ?: return
            val holder = NearbyTabState.findTabHolder(activity)
            // The holder is refreshed only when an arrow update is pending.
            if (holder != null && holder.isPendingArrow) {
                NearbyTabState.findTabHolder(activity)?.update()
            }
            // Clear the page cache when leaving Nearby.
            PageLoadCache.cachedScene = null
            PageLoadCache.cachedTab = null
        }
    }
}
