/*
 * Holds one outcome per fetched category: true succeeded, false failed, null not yet reported.
 */
package app.ui

data class RetouchResFetchResult(
    val isFetchAlgModelSuccess: Boolean?,
    val isFetchBeautyListSuccess: Boolean?,
    val isFetchAutoRetouchSuccess: Boolean?,
    val isFetchSecondaryItemSuccess: Boolean?
)
