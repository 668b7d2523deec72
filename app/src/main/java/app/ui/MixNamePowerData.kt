/*
 * Immutable value that pairs a flag named btnAble with an optional mixName.
 */
package app.ui

data class MixNamePowerData(
    val btnAble: Boolean,
    val mixName: String?
) {
}
