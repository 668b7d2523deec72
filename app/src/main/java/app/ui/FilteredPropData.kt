/*
 * Pairs a prop id list string with a prop resource id list string.
 */
package app.ui

data class FilteredPropData(
    val propIdList: String,
    val propResourceIdList: String,
)
