package app.ui

/**
 * Pairs a video choice with an ad choice.
 */
internal data class Choice(
    val videoChoice: String,
    val adChoice: String,
)
