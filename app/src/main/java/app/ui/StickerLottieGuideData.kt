/*
 * Immutable ParamMarker holding a hint text, a Lottie asset path and a duration in milliseconds;
 * equal only when all three match, and hashCode folds the same three fields in declaration order.
 */
package app.ui

class StickerLottieGuideData(
  val hint: String,
  val lottieAssetsPath: String,
  val durationInMillis: Long
) : ParamMarker {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is StickerLottieGuideData) return false

    if (hint != other.hint) return false
    if (lottieAssetsPath != other.lottieAssetsPath) return false
    if (durationInMillis != other.durationInMillis) return false

    return true
  }

  override fun hashCode(): Int {
    var result = hint.hashCode()
    result = 31 * result + lottieAssetsPath.hashCode()
    // Long.hashCode folds the high and low 32 bits together, so a duration of 3000 ms contributes
    // 3000.
    result = 31 * result + durationInMillis.hashCode()
    return result
  }

  override fun toString(): String {
    return "StickerLottieGuideData(hint=$hint, lottieAssetsPath=$lottieAssetsPath, durationInMillis=$durationInMillis)"
  }
}
