/*
 * Plain value pair of a spec name and an index.
 */
package app.ui

data class SpecData(val specName: String, val index: Int)
