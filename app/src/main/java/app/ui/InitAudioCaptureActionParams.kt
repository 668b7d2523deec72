/*
 * Holds a single mode string, which defaults to "record" when omitted.
 */
package app.ui

data class InitAudioCaptureActionParams (
    val mode: String = "record"
)
