/*
 * Immutable row for a strategy package, matched by packageName in PackageResolver.findPackage.
 */
package app.ui

data class PackageEntity(
    val packageName: String,
    val md5: String,
    val engineType: Int,
    val optionType: Int?,
    val content: String,
)
