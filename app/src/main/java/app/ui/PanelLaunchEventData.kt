/*
 * Bundles rectangles keyed by integer with a UI type string.
 */
package app.ui

import android.graphics.Rect

data class PanelLaunchEventData(
    val locationMap: Map<Int, Rect>,
    val uiType: String,
)
