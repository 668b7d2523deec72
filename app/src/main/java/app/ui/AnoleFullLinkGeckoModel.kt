/*
 * Holds a channel together with the ifGeckoChannelFromSchema string as one immutable value.
 */
package app.ui

data class AnoleFullLinkGeckoModel(
    val channel: String,
    val ifGeckoChannelFromSchema: String
)
