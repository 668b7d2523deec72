/*
 * Configuration with an optional list of slice settings that is null when none is given.
 */
package app.ui

data class SmartSliceConfig(
        val sliceSettings: List<SmartSliceSetting>? = null
)
