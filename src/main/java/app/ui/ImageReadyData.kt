/*
 * Pairs click data with a lazily held ImageLoadingState and implements ImageLoadState2 by
 * delegating its three comparisons to ImageStateUtils, while equals and hashCode compare both
 * properties by value.
 */
package app.ui

class ImageReadyData(
  val onClick: ImageStateData<ClickListener3>,
  val loadingState: CellLazyValue<ImageLoadingState>) : ImageLoadState2 {
    override fun isSameAs(other: ImageLoadState2): Boolean {
        return ImageStateUtils.isSameAs(
            this,
            other
        )
    }

    override fun isSameOverlay(other: ImageLoadState2): Boolean {
        return ImageStateUtils.isSameOverlay(this, other)
    }

    override fun isSameImage(other: ImageLoadState2): Boolean {
        return ImageStateUtils.isSameImage(this, other)
    }

  /**
   * Secondary constructor for callers with no click handling: it builds the click data from Unit
   * and null, leaving only the loading state to supply.
   */
  constructor(loadingState: CellLazyValue<ImageLoadingState>)
      : this(ImageStateData<ClickListener3>(Unit, null), loadingState)

    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if(other !is ImageReadyData) return false

        if (this.onClick != other.onClick) return false
        if (this.loadingState != other.loadingState) return false
        return true
    }

    override fun hashCode(): Int {
        // Combines onClick then loadingState with multiplier 31, the same two properties equals
        // compares.
        var hash: Int = onClick.hashCode()
        ((hash * 31) + loadingState.hashCode()).also { hash = it }
        return hash
    }

    override fun toString(): String {
        var result: String = java.lang.StringBuilder()
            .append("NoImage(onClick=")
            .append(this.onClick)
            .append(", reason=")
            .append(this.loadingState)
            .append(')')
            .toString()
        return result
    }
}
