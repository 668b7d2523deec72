/*
 * Carries a PcsResponse, possibly null, as an ErrorSource result.
 */
package app.ui

data class DataFromCache(val data: PcsResponse?) : ErrorSource()
