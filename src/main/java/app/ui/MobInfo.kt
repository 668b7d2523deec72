/*
 * Bundles an entry source, list rank and action callback for views.
 */
package app.ui

data class MobInfo(
    val enterFrom: RemixInfo,
    val stickerListRank: Int,
    val onClick: (GenerateMoreAction) -> Unit,
)
