/*
 * Holds an image's view data, three lists of overlay markers and a click-listener state, and
 * implements ImageLoadState2 by handing each of the three comparisons to ImageStateUtils with
 * itself as the first argument. equals and hashCode cover all five properties, so instances built
 * from equal parts compare equal and hash alike. The isSame checks follow whatever rules
 * ImageStateUtils applies, which may differ from equals.
 */
package app.ui

class ImageLoadingData(
  val imageViewData: IMMediaImageViewData,
  loadingOverlay: List<CtaMarker>,
  successOverlay: List<CtaMarker>,
  failOverlay: List<CtaMarker>,
  val onClickBasedOnImageLoadingState: ClickListenerState) : ImageLoadState2 {
  /**
   * The overlay lists are constructor parameters stored as read-only properties; the references
   * are kept, not copied, so a mutable list passed in can still change under this object.
   */
  val loadingOverlay: List<CtaMarker> = loadingOverlay
  val successOverlay: List<CtaMarker> = successOverlay
  val failOverlay: List<CtaMarker> = failOverlay
    override fun isSameAs(other: ImageLoadState2): Boolean {
        return ImageStateUtils.isSameAs(this, other)
    }
    override fun isSameOverlay(other: ImageLoadState2): Boolean {
        return ImageStateUtils.isSameOverlay(this, other)
    }
    override fun isSameImage(other: ImageLoadState2): Boolean {
        return ImageStateUtils.isSameImage(this, other)
    }
    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if(other !is ImageLoadingData) return false
        if (this.imageViewData != other.imageViewData) return false
        if (this.loadingOverlay != other.loadingOverlay) return false
        if (this.successOverlay != other.successOverlay) return false
        if (this.failOverlay != other.failOverlay) return false
        if (this.onClickBasedOnImageLoadingState != other.onClickBasedOnImageLoadingState) return false
        return true
    }
    override fun hashCode(): Int {
        // Folds the five properties in declaration order with multiplier 31; this set of
        // properties must stay in step with equals so that equal objects give equal hashes.
        var hash: Int = imageViewData.hashCode()
        ((hash * 31) + loadingOverlay.hashCode()).also { hash = it }
        ((hash * 31) + successOverlay.hashCode()).also { hash = it }
        ((hash * 31) + failOverlay.hashCode()).also { hash = it }
        ((hash * 31) + onClickBasedOnImageLoadingState.hashCode()).also { hash = it }
        return hash
    }
    override fun toString(): String {
        var result: String = java.lang.StringBuilder()
            .append("HasImage(imageViewData=")
            .append(this.imageViewData)
            .append(", loadingOverlay=")
            .append(this.loadingOverlay)
            .append(", successOverlay=")
            .append(this.successOverlay)
            .append(", failOverlay=")
            .append(this.failOverlay)
            .append(", onClickBasedOnImageLoadingState=")
            .append(this.onClickBasedOnImageLoadingState)
            .append(')')
            .toString()
        return result
  }
}
