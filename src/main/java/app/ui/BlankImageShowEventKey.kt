/*
 * Builds an image-show analytics key with an empty inner key and an imageId that is always empty,
 * so equality and hashing depend only on samplingRate. For example, two instances built with 0.5f
 * are equal and share one hash.
 */
package app.ui

class BlankImageShowEventKey(
  val samplingRate: Float
) : AnalyticsEventKey(
  eventName = "aweme_im_image_show",
  innerKey = "",
  samplingRate = samplingRate,
  channel = AnalyticsChannel.TEA
) {

  val imageId: String = ""

  override fun getSampleRate(): Float {
    return samplingRate
  }

  override fun hashCode(): Int {
    return imageId.hashCode() * 31 + samplingRate.hashCode()
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is BlankImageShowEventKey) {
      return false
    }
    return imageId == other.imageId && samplingRate.compareTo(other.samplingRate) == 0
  }

  override fun toString(): String {
    return "ImageShowEventKey(imageId=$imageId, samplingRate=$samplingRate)"
  }
}
