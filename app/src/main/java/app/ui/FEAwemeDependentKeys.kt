/*
 * Value wrapper around an untyped list of keys, compared by content.
 */
package app.ui

data class FEAwemeDependentKeys(val keys: List<*>)
