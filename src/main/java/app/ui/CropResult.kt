/*
 * Pairs the optional crop data with the chosen crop mode.
 */
package app.ui

data class CropResult(val cropData: CropData2?, val cropMode: Int)
