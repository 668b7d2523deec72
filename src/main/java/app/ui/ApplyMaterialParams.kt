/*
 * Carries the inputs for applying one downloaded mix asset at a given list position.
 */
package app.ui

data class ApplyMaterialParams(
    val previous: Int,
    val position: Int,
    val uiListSize: Int,
    val downloadedAsset: MixAsset,
    val autoApply: Boolean,
    // 需要跳过 nle commit 逻辑
    val skipNleCommit: Boolean = false,
    val needReportEvent: Boolean = true,
    val item: MixEditingMaterialItem? = null
)
