/*
 * Builds an image-show analytics key whose inner key is the image id, and defines equality,
 * hashing and text form over imageId and samplingRate together.
 */
package app.ui

class ImageShowEventKey(
  val imageId: String,
  val samplingRate: Float
) : AnalyticsEventKey(
  eventName = "aweme_im_image_show",
  innerKey = imageId,
  samplingRate = samplingRate,
  channel = AnalyticsChannel.TEA
) {

  override fun getSampleRate(): Float {
    return samplingRate
  }

  override fun hashCode(): Int {
    // Combines both fields the same way equals compares them, so keys with the same id and rate
    // hash alike; ids "a" and "b" at one rate usually hash apart.
    return imageId.hashCode() * 31 + samplingRate.hashCode()
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is ImageShowEventKey) {
      return false
    }
    return imageId == other.imageId && samplingRate.compareTo(other.samplingRate) == 0
  }

  override fun toString(): String {
    return "ImageShowEventKey(imageId=$imageId, samplingRate=$samplingRate)"
  }
}
