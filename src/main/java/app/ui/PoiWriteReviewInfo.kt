/*
 * Extra param with an optional collect-info string under its own sourceId.
 */
package app.ui

data class PoiWriteReviewInfo(
  val poiCollectInfo: String? = null,
  override val sourceId: String = "PoiWriteReviewInfo"
) : ExtraParamMarker
