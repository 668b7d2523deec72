package app.ui

import com.ss.android.ugc.aweme.comment.safety.api.ICommentSafetyDepService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

/**
 * True when comment filtering is enabled while the safety service's care mode is not,
 * or when the safety service reports [ICommentSafetyDepService.isSafetyBlocked].
 */
object CareModeGate {

    @JvmStatic
    fun isCareModeEnabled(): Boolean {
        // Counts a missing safety service the same as one with care mode off, so the filter
        // setting alone decides.
        val disabled = BulletinSettingsRepository.instance.isCommentFilterEnabled() && run {
            val dep = pluggableSpi(ICommentSafetyDepService::class.java)
            dep == null || !dep.isCommentSafetyEnabled
        }
        // A missing service never counts as blocked.
        val blocked = run {
            val dep = pluggableSpi(ICommentSafetyDepService::class.java)
            dep != null && dep.isSafetyBlocked
        }
        return disabled || blocked
    }
}
