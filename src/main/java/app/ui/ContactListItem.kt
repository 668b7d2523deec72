/*
 * A contact row for a diffing list, carrying its index key, a registered flag and the match
 * config. Row identity follows the contact's phone number, while content equality uses equals and
 * hashCode over all four fields. No change payload is ever produced.
 */
package app.ui

class ContactListItem(
    val key: String,
    val contact: ContactModel2,
    val registered: Boolean,
    val config: ContactMatchConfig
) : DiffItem {
    override fun getChangePayload(newItem: DiffItem): Any? = null

    override fun areItemTheSame(other: DiffItem): Boolean {
        return contact.phoneNumber == (other as? ContactListItem)?.contact?.phoneNumber
    }

    override fun areContentsTheSame(other: DiffItem): Boolean {
        return other == this
    }

    override fun toString(): String = contact.contactName

    /**
     * Combines the same four fields that equals compares, using multiplier 31, so items that are
     * equal also hash alike.
     */
    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + contact.hashCode()
        result = 31 * result + ViewUtils2.booleanHashCode(registered)
        result = 31 * result + config.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContactListItem) return false

        if (key != other.key) return false
        if (contact != other.contact) return false
        if (registered != other.registered) return false
        if (config != other.config) return false

        return true
    }
}
