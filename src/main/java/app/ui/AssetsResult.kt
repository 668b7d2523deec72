/*
 * Bundles loaded assets with an optional layered filtering trace.
 */
package app.ui

public data class AssetsResult(
    val assets: List<AutoPickAsset>,
    val l1Trace: ClusterFilterTrace?
)
