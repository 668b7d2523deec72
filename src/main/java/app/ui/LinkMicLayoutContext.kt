package app.ui

/**
 * layoutId may be null; uiPos has no default and must be given.
 */
data class LinkMicLayoutContext(
    val layoutId: String?,
    val uiPos: List<SpotPosition>
)
