/*
 * Pairs an nle string with an integer asset type value.
 */
package app.ui

data class NleAssetValue(
        val nle: String,
        val assetType: Int)
