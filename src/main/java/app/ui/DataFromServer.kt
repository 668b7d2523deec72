/*
 * Carries a PcsResponse that cannot be null as an ErrorSource result.
 */
package app.ui

data class DataFromServer(val data: PcsResponse) : ErrorSource()
