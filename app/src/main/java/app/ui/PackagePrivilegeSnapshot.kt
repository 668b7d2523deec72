/*
 * Holds the same four fields as PackagePrivilegeModel, and its toString prints them under that
 * model's name, so both types log identically.
 */
package app.ui

data class PackagePrivilegeSnapshot(
    val packageName: String = "",
    val emoteCount: Int = 0,
    val perkCount: Int = 0,
    val priceGroup: Int = 0
) {
    // Printed under the shared model name
    override fun toString(): String =
        "PackagePrivilegeModel(packageName=$packageName, emoteCount=$emoteCount, perkCount=$perkCount, priceGroup=$priceGroup)"
}
