/*
 * Wrapper around an optional BizJoinDirectParams value that defaults to null.
 */
package app.ui

import com.bytedance.android.livesdk.chatroom.model.multiguestv3.BizJoinDirectParams

data class DirectJoinParam(
    val bizJoinDirectParams: BizJoinDirectParams? = null
)
