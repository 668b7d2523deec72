/*
 * Holds four optional rating values; each field may be null.
 */
package app.ui

data class RatingParams(
    val style : Int?,
    val rating : String?,
    val percentile : Int?,
    val showNA : Boolean?
)
