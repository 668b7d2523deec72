/*
 * Holds normalized rects, an asset shape and whether shortcuts are shown.
 */
package app.ui

data class AssetTransform(
    val normalizedTransformRectList: List<NormalizedMaterialRect>,
    val shape: AssetShape,
    val showShortcuts: Boolean,
)
