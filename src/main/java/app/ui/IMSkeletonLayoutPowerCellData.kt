/*
 * Bundles top and bottom padding providers with a content gesture config.
 */
package app.ui

data class IMSkeletonLayoutPowerCellData(
    val paddingTop: PaddingProvider,
    val paddingBottom: PaddingProvider,
    val contentGestureConfig: ContentGestureConfig
)
