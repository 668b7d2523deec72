/*
 * Model data holding one optional info string, which is null by default.
 */
package app.ui

data class DefaultData(val info: String? = null) : ModelData()
