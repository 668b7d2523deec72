package app.ui

/**
 * @param remainingSec: Remaining seconds for the activity
 * @param EOYHintText: EOY hint
 */
data class EOYHintItem(
    val remainingSec: Long,
    val EOYHintText: String
)
