/*
 * Bundles the storage keys of a draft's background, cover, config and thumbnail.
 */
package app.ui

data class DraftTosRecord(
    val backgroundTosKey: String,
    val coverTosKey: String,
    val configTosKey: String,
    val thumbnailTosKey: String,
)
