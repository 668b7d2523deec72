/*
 * Pairs a contact with the start index of the keyword hit in their nickname, -1 when none.
 */
package app.ui

import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser

data class GroupMemberSortData(val user: IMUser, val startIdx: Int)
