/*
 * A privilege list item holding offer description text; it matches any text provider with equal
 * text.
 */
package app.ui

class OfferDescriptionItem(
    override val textContent: String
) : TextContentProvider {

    private val type: String = "item_package_offer_description"

    override fun isSameContent(other: PrivilegeItem): Boolean =
        other is TextContentProvider && textContent == other.textContent

    override fun getType(): String = type
}
