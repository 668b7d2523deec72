/*
 * Carries the handler that receives a chosen crop ratio and whether it came from a reset.
 */
package app.ui

class CropPanelEvent(val onEvent: (CropRatio, fromOnReset: Boolean) -> Unit)
