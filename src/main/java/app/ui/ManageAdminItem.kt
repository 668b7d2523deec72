/*
 * Row model for the admin management list whose diff checks match rows by user uid and treat them
 * as unchanged while tag and button status also match.
 */
package app.ui

import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser

data class ManageAdminItem(
    val user: IMUser,
    val tag: ManageAdminTag,
    val buttonStatus: ButtonStatus
) : DiffItem2 {
    override fun areItemTheSame(other: DiffItem2): Boolean {
        if (other !is ManageAdminItem) {
            return false
        }
        return user.uid == other.user.uid
    }

    override fun areContentsTheSame(other: DiffItem2): Boolean {
        if (other !is ManageAdminItem) {
            return false
        }
        // Other IMUser fields are ignored here.
        return user.uid == other.user.uid
                && tag == other.tag
                && buttonStatus == other.buttonStatus
    }

    override fun getChangePayload(other: DiffItem2): Any? = null
}
