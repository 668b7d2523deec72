/*
 * View state for a top element: type, image URL or resource, size, radius and schema URL.
 */
package app.ui

data class AlveVexTopState(
    var topType: Int = 0,
    var topImageUrl: String? = null,
    var topImageRes: Int = 0,
    var topImageWidth: Int = 0,
    var topImageHeight: Int = 0,
    var topImageRadius: Int = 0,
    val topSchemaUrl: String? = null,
) : ViewState
