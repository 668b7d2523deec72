/*
 * Contract for receiving an action block that implementers decide how to run.
 */
package app.ui

interface StickerAction5 {
    fun onAction(action: () -> Unit)
}
