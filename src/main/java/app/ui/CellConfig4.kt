/*
 * Bundles cell-scan settings with deferred getters for permission level, user region and priority
 * region, so callers can read current values when needed instead of fixed snapshots.
 */
package app.ui

import android.content.Context

data class CellConfig4(
    val context: Context,
    val enabled: Boolean,
    val regionRequirements: List<RegionRequirement>,
    val requiredPermissionLevel: Int,
    val maxBatchSize: Int,
    val permissionLevelGetter: (() -> Int)?,
    val userRegionGetter: (() -> String)?,
    val priorityRegionGetter: (() -> String)?
) {
    /**
     * Prints every property in declaration order under the label CellConfig; the three getters
     * print as function objects.
     */
    override fun toString(): String =
        "CellConfig(context=$context, enabled=$enabled, regionRequirements=$regionRequirements, " +
            "requiredPermissionLevel=$requiredPermissionLevel, maxBatchSize=$maxBatchSize, " +
            "permissionLevelGetter=$permissionLevelGetter, userRegionGetter=$userRegionGetter, " +
            "priorityRegionGetter=$priorityRegionGetter)"
}
