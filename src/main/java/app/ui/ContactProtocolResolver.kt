/*
 * Picks the first enabled protocol that accepts a contact from a list supplied by the host, and
 * uses it to create or refresh list items. The list is fetched once, lazily, on the first lookup.
 */
package app.ui

import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact
import com.ss.android.ugc.aweme.internalshare.impl.refactor.IContactListProtocol

class ContactProtocolResolver(private val protocolHost: ContactProtocolHost) {

    private val protocols: Lazy<List<IContactListProtocol<ContactItem2>>> = lazy {
        protocolHost.getProtocols()
    }

    val handlers = mutableMapOf<Class<*>, ContactClickHandler<*>>()

    fun resolveItem(
        item: ContactItem2,
        presenter: EmailCustomProtocolHandler,
        contact: IMContact? = null
    ): ContactItem2 {
        // A passed contact takes priority over the item's own contact; with no match, the item
        // comes back unchanged.
        return if (contact != null) {
            findProtocol(contact)?.refreshItem(item, presenter) ?: item
        } else {
            item.getContact()?.let { findProtocol(it)?.refreshItem(item, presenter) } ?: item
        }
    }

    fun createItem(position: Int, contact: IMContact): ContactItem2 {
        val protocol = findProtocol(contact)
            ?: throw IllegalStateException("No protocol found for contact: ${contact::class.java.simpleName}")
        return protocol.createItem(position, contact)
    }

    private fun findProtocol(contact: IMContact): IContactListProtocol<ContactItem2>? {
        return protocols.value.find { it.enable() && it.accepts(contact) }
    }
}
