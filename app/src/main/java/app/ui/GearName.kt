/*
 * Holds the parts parsed from a gear name; every field defaults to false or an empty string.
 */
package app.ui

data class GearName(
  val isCae: Boolean = false,
  val resolution: String = "",
  val quality: String = "",
  val codecType: String = "",
  val originGearName: String = ""
)
