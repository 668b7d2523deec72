/*
 * Holds an optional list of untyped temp files; a null list and an empty list are different
 * states.
 */
package app.ui

data class LSChooseMediaResults(
    val tempFiles: List<Any>? = null,
)
