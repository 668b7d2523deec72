/*
 * Wraps a bulletin-board contact as a share-list item whose identity and content checks both use
 * full value equality over contact, position and UI state. Because no change payload is offered,
 * any difference in these fields makes it a different item.
 */
package app.ui

import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact

class BulletinBoardPowerItem(
    val bulletinBoardContact: BulletinBoardContact,
    override val position: Int,
    val uiState: ShareItemUIState,
) : ContactItem2 {
    /**
     * Structural equality means a changed position or uiState counts as a different item, not an
     * updated one.
     */
    override fun areItemTheSame(diffItem: DiffItem?): Boolean {
        return diffItem == this
    }

    override fun areContentsTheSame(diffItem: DiffItem?): Boolean {
        return diffItem == this
    }

    /**
     * Null gives no partial-update payload for a change.
     */
    override fun getChangePayload(diffItem: DiffItem?): Any? {
        return null
    }

    override fun getContact(): IMContact {
        return bulletinBoardContact
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BulletinBoardPowerItem) return false

        if (bulletinBoardContact != other.bulletinBoardContact) return false
        if (position != other.position) return false
        if (uiState != other.uiState) return false

        return true
    }

    /**
     * Hashes the same three fields that equals compares, using the multiply-by-31 step, so equal
     * items hash alike.
     */
    override fun hashCode(): Int {
        var result = bulletinBoardContact.hashCode()
        result = 31 * result + position
        result = 31 * result + uiState.hashCode()
        return result
    }

    override fun toString(): String {
        return "BulletinBoardPowerItem(bulletinBoardContact=$bulletinBoardContact, position=$position, uiState=$uiState)"
    }
}
