/*
 * Wraps an optional list of string keys, which is null by default.
 */
package app.ui

data class FEDependentKeys(
    val keys: List<String>? = null,
)
