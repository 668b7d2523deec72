/*
 * Holds the optional settings for opening the gift dialog; every field defaults to null, except
 * isFromJsb, which defaults to false.
 */
package app.ui

import com.bytedance.android.live.base.model.user.User

data class OpenGiftDialogParams(
    val source: String? = null,
    val anchorGiftId: Long? = null,
    val anchorColorId: Long? = null,
    val isShowAMGPanel: Boolean? = null,
    val isShowSwitchTargetUser: Boolean? = null,
    val toUser: User? = null,
    val toMemberId: Long? = null,
    val isFromJsb: Boolean = false
)
