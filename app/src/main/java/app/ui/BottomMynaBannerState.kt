/*
 * Holds a schema string together with a string-keyed map of banner values of any type.
 */
package app.ui

data class BottomMynaBannerState(
    val schema: String,
    val bannerData: Map<String, Any>
)
