/*
 * Holds the parameters for permitting an apply request.
 */
package app.ui

import com.bytedance.android.livesdk.chatroom.model.multiguestv3.BizPermitParams

/**
 * Room id, user id and permit status are required. linkMicId defaults to empty, and layout, biz
 * params and custom default to null.
 */
data class PermitApplyParam(

    @JvmField internal val roomId: Long,
    @JvmField internal val userId: Long,
    @JvmField internal val layoutId: String? = null,

    @JvmField
    internal val linkMicId: String = "",
    @JvmField internal val permitStatus: Int,

    @JvmField internal val bizPermitParams: BizPermitParams? = null,
    @JvmField internal val custom: Map<String, Any?>? = null
)
