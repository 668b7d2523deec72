/*
 * Wraps an optional Runnable callback for starting audio capture, null by default.
 */
package app.ui

data class StartAudioCaptureActionParams(val callback: Runnable? = null)
