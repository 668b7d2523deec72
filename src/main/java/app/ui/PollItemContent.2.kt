package app.ui

data class PollItemContent(
    var index: Int,
    var content: String,
    val fixed: Boolean
) {
    /**
     * Starts the option with empty content.
     */
    constructor(index: Int, fixed: Boolean) : this(index, "", fixed)
}
