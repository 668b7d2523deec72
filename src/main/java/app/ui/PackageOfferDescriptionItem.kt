/*
 * Describes an offer in a list item with a fixed key. Two items count as the same content only
 * when both provide text and the texts are equal.
 */
package app.ui

class PackageOfferDescriptionItem(
    override val textContent: String,
) : TextContentProvider {

    override val itemKey: String
        get() = "item_package_offer_description"

    override fun isSameContent(other: BaseItem): Boolean {
        if (other is TextContentProvider) {
            return textContent == other.textContent
        }
        return false
    }
}
