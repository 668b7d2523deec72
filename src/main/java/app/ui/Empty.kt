/*
 * A ParamValue variant holding raw values, which default to an empty list.
 */
package app.ui

data class Empty(val rawValues: List<Any> = emptyList()) : ParamValue()
