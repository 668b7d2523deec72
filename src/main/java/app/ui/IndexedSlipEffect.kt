package app.ui

/**
 * Pairs a CarouselTab value with an Int index.
 */
internal data class IndexedSlipEffect(
  val slipEffect: CarouselTab,
  val index: Int,
)
