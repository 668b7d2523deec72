/*
 * Carries confirm and close callbacks; each defaults to doing nothing.
 */
package app.ui

class AIGCGuideState(
    val onConfirm: () -> Unit = {},
    val onClose: () -> Unit = {}
)
