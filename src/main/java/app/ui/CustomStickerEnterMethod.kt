/*
 * Wraps a string value as an EnterMethod, marked with StrategyMarker.
 */
package app.ui

@StrategyMarker
data class CustomStickerEnterMethod(override val value: String) : EnterMethod
