/*
 * Pairs an integer type with an invite code response body that may be null.
 */
package app.ui

import com.bytedance.touchpoint.api.model.InviteCodeResponse

data class InviteCodeResult(
    val type: Int,
    val body: InviteCodeResponse?
)
