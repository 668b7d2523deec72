/*
 * Status named data_load_fail that carries a failure reason code, empty by default.
 */
package app.ui

data class DataLoadFail(
    @JvmField val failedDetailReasonCode: String = ""
) : NamedStatus("data_load_fail")
