/*
 * Represents the fake-upvote contact entry as a list item whose diffing tracks only upvote status
 * and UI state.
 */
package app.ui

import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact

data class FakeUpvoteIMContactPowerItem(
    val fakeUpvoteContact: FakeUpvoteContact,
    override val position: Int,
    val uiState: ShareItemUIState,
    val upvoteStatus: Int
) : ContactItem2 {

    override fun getContact(): IMContact {
        return fakeUpvoteContact
    }

    /**
     * Type alone decides identity; position and contact are ignored.
     */
    override fun areItemTheSame(other: DiffItem2): Boolean {
        return other is FakeUpvoteIMContactPowerItem
    }

    override fun areContentsTheSame(other: DiffItem2): Boolean {
        return other is FakeUpvoteIMContactPowerItem &&
                other.upvoteStatus == this.upvoteStatus &&
                other.uiState == this.uiState
    }

    override fun getChangePayload(other: DiffItem2): Any? {
        if (other !is FakeUpvoteIMContactPowerItem) return null
        // Collects one key per changed field. For example, status 0 versus 1 with an equal uiState
        // gives [payload_key_upvote_status], and no change gives null.
        val diffKey = arrayListOf<String>()
        if (other.upvoteStatus != this.upvoteStatus) diffKey.add("payload_key_upvote_status")
        if (other.uiState != this.uiState) diffKey.add("payload_ui_state")
        return if (diffKey.isNotEmpty()) diffKey else null
    }
}
