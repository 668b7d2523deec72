/*
 * Holds an entrance's id, key and cell type as one immutable value.
 */
package app.ui

data class EntranceDataInfo(
    val entranceId: Int,
    val entranceKey: String,
    val cellType: String
)
