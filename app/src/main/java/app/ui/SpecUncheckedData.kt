/*
 * Value triple of a spec name, an index and a top value.
 */
package app.ui

data class SpecUncheckedData(val specName: String, val index: Int, val top: Int)
