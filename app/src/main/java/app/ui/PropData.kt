/*
 * Holds two prop id list strings alongside a nested FilteredPropData with the same two fields.
 */
package app.ui

data class PropData(
    val propIdList: String,
    val propResourceIdList: String,
    val filtered: FilteredPropData,
)
