package app.ui

/**
 * Pairs an event-parameter string with a flag that switches autofill on or off.
 */
data class PipoAutoFillModel(
    val eventParams: String,

    val enableAutoFill: Boolean
)
