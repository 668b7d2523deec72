/*
 * Same nullable fields as RatingParams, but a distinct, non-equal type.
 */
package app.ui

data class RatingParamsAlt(
    val style : Int?,
    val rating : String?,
    val percentile : Int?,
    val showNA : Boolean?
)
