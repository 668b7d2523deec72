/*
 * Holds the parameters for cancelling an apply request. Ids default to -1 and the optional fields
 * default to null, so callers set only what they have.
 */
package app.ui

import com.bytedance.android.livesdk.chatroom.model.multiguestv3.BizCancelApplyParams

data class CancelApplyParam(
    @JvmField val roomId: Long = -1L,
    @JvmField val userId: Long = -1L,
    @JvmField val reason: String? = null,
    @JvmField val bizCancelApplyParams:BizCancelApplyParams? = null,
    @JvmField val custom: Map<String, Any?>? = null
)
