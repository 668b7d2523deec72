/*
 * A ParamValue variant holding a list of raw values that must always be given.
 */
package app.ui

data class Other(val rawValues: List<Any>) : ParamValue()
