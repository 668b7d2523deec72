/*
 * Immutable pairing of a business ID with a config ID.
 */
package app.ui

 data class LinkMicMediaConfig(
    val businessId: String,
    val configId: String
)
