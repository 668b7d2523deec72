/*
 * Presents the ShareIconContact "more" entry as a contact list item at a given position, exposed
 * through the IMContact contact property.
 */
package app.ui

import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact

class FakeMoreIMContactPowerItem(
    private val fakeMoreContact: ShareIconContact,
    override val position: Int,
) : ContactItem2 {

    override val contact: IMContact get() = fakeMoreContact
    private val iconStyle: ContactIconStyle = ContactIconStyle.NORMAL
    private val iconState = ShareItemUIState()

    override fun areContentsTheSame(other: DiffItem2): Boolean = other == this

    override fun areItemTheSame(other: DiffItem2): Boolean = other == this

    /**
     * Equality and hashCode cover contact, position and iconStyle but leave iconState out; both
     * diff checks use equals, so any difference in those fields reads as a different item.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FakeMoreIMContactPowerItem) return false
        return fakeMoreContact == other.fakeMoreContact && position == other.position && iconStyle == other.iconStyle
    }

    /**
     * No payload is offered, so a change is never a partial update.
     */
    override fun getChangePayload(other: DiffItem2): Any? = null

    override fun hashCode(): Int {
        var result = fakeMoreContact.hashCode()
        result = 31 * result + position
        result = 31 * result + iconStyle.hashCode()
        return result
    }

    override fun toString(): String =
        "FakeMoreIMContactPowerItem(fakeMoreContact=$fakeMoreContact, position=$position, iconStyle=$iconStyle)"
}
