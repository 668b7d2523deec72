/*
 * Pairs an entrance type with an optional selected first-level tag type.
 */
package app.ui

data class OpenPolymerizationOptions(
    val entranceType: EntranceType4,
    val curSelectedFirstLevelTagType: Int?,
)
