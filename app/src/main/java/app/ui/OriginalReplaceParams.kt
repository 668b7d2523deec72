/*
 * Wraps a single non-null String, the newFile value, as a data class.
 */
package app.ui

data class OriginalReplaceParams(
    val newFile: String
)
