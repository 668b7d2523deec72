/*
 * Holds page content for a join error type; forceUpdate is its only reassignable property.
 */
package app.ui

data class PageData5(
    val pageType: JoinErrorType = JoinErrorType.UNKNOWN,
    val imageList: MutableList<ImageData2> = mutableListOf(),
    val badge: GeckoImage? = null,
    val productData: ProductData2? = null,
    val buttonColor: String? = null,
    var forceUpdate: Boolean = false
)
