/*
 * Successful outcome of an Open Graph fetch. It holds the page's title, description, URL, image
 * and domain, each possibly null, plus its cache time and a content-checked flag.
 */
package app.ui

internal data class OgMetaSuccess(
    val cacheTime: Long,
    val title: String?,
    val description: String?,
    val url: String?,
    val image: String?,
    val domain: String?,
    val contentChecked: Boolean,
) : OgMetaResult() {
    override fun toString(): String =
        "Success(cacheTime=$cacheTime, title=$title, description=$description, url=$url, image=$image, domain=$domain, contentChecked=$contentChecked)"
}
