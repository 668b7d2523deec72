/*
 * View state holding an apply guide's trigger source, request id and optional user.
 */
package app.ui

import com.bytedance.android.live.base.model.user.User

data class ApplyGuideState(
    val triggerSource: String = "", //触发行为
    val multiRequestId: String = "", // 请求id
    val user: User? = null, // 用户model
) : ViewState
