/*
 * Holds a callback that supplies an anchor position as a float array.
 */
package app.ui

data class AnchorViewConfig(val getAnchorPosition: () -> FloatArray)
