/*
 * Wraps an aggregation contact as a list item with a position and UI state.
 */
package app.ui

import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact

data class AggregationContactPowerItem(
    val aggregationContact: ContactListContact,
    override val position: Int,
    val uiState: ShareItemUIState = ShareItemUIState()
) : ContactItem2 {
    override fun getContact(): IMContact {
        return aggregationContact
    }

    /**
     * Identity uses whole data-class equality, so any field change counts as a different item.
     */
    override fun areItemTheSame(other: DiffItem2) = other == this

    override fun areContentsTheSame(other: DiffItem2) = other == this

    override fun getChangePayload(other: DiffItem2) = null
}
