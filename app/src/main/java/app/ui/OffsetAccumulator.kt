package app.ui

class OffsetAccumulator(
  val limit: Int,
  val accumulator: suspend (Float) -> Float
) {
  var offset = 0f
  suspend fun accumulate(pixels: Float) {
    // The offset is read only after the accumulator has returned.
    val consumed = accumulator(pixels)
    // offset grows by what the accumulator consumed, not by the requested pixels.
    offset += consumed
  }
}
