/*
 * Holds the applicant, display position and request identifiers for one accept guide.
 */
package app.ui

import com.bytedance.android.live.base.model.user.User

data class AcceptGuideInfo(
    val user: User,
    val displayPosition: Long,
    val triggerType: String?,
    val requestId: String?,
    val linkMicId: String?
)
