/*
 * Turns the tile size and tile space from subclasses into cached pixel values for padding, compact
 * height and spacing. Each value is computed once, on its first read.
 */
package app.ui

abstract class BaseSizeAdapter : SizeAdapter {
    abstract fun getTileSize(): Int
    abstract fun getTileSpace(): Int
    /**
     * Start padding, end padding and compact height all derive from getTileSize, so they always
     * hold the same value.
     */
    val paddingStartLazy = lazy { DimensionUtils2.toInt(DpConverter2.dpToPx(getTileSize())) }
    val paddingEndLazy = lazy { DimensionUtils2.toInt(DpConverter2.dpToPx(getTileSize())) }
    val compactHeightLazy = lazy { DimensionUtils2.toInt(DpConverter2.dpToPx(getTileSize())) }
    val tileSpacingLazy = lazy { DimensionUtils2.toInt(DpConverter2.dpToPx(getTileSpace())) }
    final override fun getTileSpacing(): Int {
        return tileSpacingLazy.value
    }

    final override fun getPaddingStart(): Int {
        return paddingStartLazy.value
    }

    final override fun getPaddingEnd(): Int {
        return paddingEndLazy.value
    }

    final override fun getCompactHeight(): Int {
        return compactHeightLazy.value
    }
}
