/*
 * Value holder for a package's name, emote and perk counts, and price group.
 */
package app.ui

data class PackagePrivilegeModel(
    val packageName: String = "",
    val emoteCount: Int = 0,
    val perkCount: Int = 0,
    val priceGroup: Int = 0
)
