/*
 * Bundles dialog options; openGiftPanelAfterClose defaults to false and every other field to null.
 */
package app.ui

import com.bytedance.android.live.base.model.user.User

data class SelectionUsersDialogParams(
    val giftEnterFrom: String? = null,
    val anchorGiftId: Long? = null,
    val openGiftPanelAfterClose: Boolean = false,
    val previousUsers: List<User>? = null
)
