/*
 * Reports whether a region change succeeded, with an error code and an optional summary.
 */
package app.ui

data class PitayaRegionChangeResult(val isSuccess: Boolean, val errorCode: Int, val errorSummary: String?)
