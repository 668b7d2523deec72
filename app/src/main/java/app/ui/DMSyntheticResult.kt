/*
 * Immutable value holding a file path with its width and height.
 */
package app.ui

data class DMSyntheticResult(val filePath: String, val width: Int, val height: Int)
