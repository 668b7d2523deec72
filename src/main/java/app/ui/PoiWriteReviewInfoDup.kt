/*
 * Has the same fields and default sourceId as PoiWriteReviewInfo, and its toString prints under
 * that name.
 */
package app.ui

data class PoiWriteReviewInfoDup(
  val poiCollectInfo: String? = null,
  override val sourceId: String = "PoiWriteReviewInfo"
) : ExtraParamMarker {
  override fun toString(): String {
    return "PoiWriteReviewInfo(poiCollectInfo=$poiCollectInfo, sourceId=$sourceId)"
  }
}
