/*
 * Groups ids, strategy, position, expiry and optional extra parameters and map. Every field has a
 * default, and both ids default to -1.
 */
package app.ui

import com.bytedance.android.livesdk.chatroom.model.multiguestv3.BizApplyParams

data class ApplyParam(
    val roomId: Long = -1L,
    val userId: Long = -1L,
    val strategy: Int = 0,
    val position: Int = 0,
    val expireTimeInSeconds: Long = 0L,
    val bizApplyParams: BizApplyParams? = null,
    val custom: Map<String, Any>? = null
)
