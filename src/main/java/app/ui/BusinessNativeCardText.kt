/*
 * Holds the business card preview text and returns it unchanged as the content.
 */
package app.ui

data class BusinessNativeCardText(
    val data: TextSource
) : BaseContentHolder(data) {
    override fun getContent(): TextSource = data
}
