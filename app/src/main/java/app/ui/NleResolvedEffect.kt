/*
 * Holds an effect id with optional resource, panel, unzip path and extra.
 */
package app.ui

data class NleResolvedEffect(
    val effectId: String,
    val resourceId: String?,
    val panel: String?,
    val unzipPath: String?,
    val extra: String?
)
