/*
 * Float rectangle with rotation, a payload and a reassignable fixRect.
 */
package app.ui

data class MaterialRect(val width: Float, val height: Float, val centerX: Float, val centerY: Float, val rotate: Float, val shortcutsConfig: FlaggedPayload, var fixRect: FixMaterialRect)
