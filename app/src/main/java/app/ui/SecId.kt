/*
 * Wraps one optional string named SecId, null by default.
 */
package app.ui

data class SecId(val SecId:String? = null)
