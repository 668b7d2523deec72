/*
 * Keeps the audience control switch per account in AudienceControlSettings.keva, under a key
 * ending in the current user id, or "0" when no id is available. syncStatus sends the value to the
 * server first and stores it locally only if that call succeeds, so a failed request leaves the
 * local value unchanged.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.network.model.BaseResponse
import com.ss.android.ugc.tiktok.pns.product.deps.IPNSProductAccountDepService

object AudienceControlRepo : AudienceControlRepo2 {
    override fun isEnabled(): Boolean {
        // Returns false until a value has been stored for this user.
        return AudienceControlSettings.keva.getBoolean(
            "audience_control_status_" + (pluggableSpi(IPNSProductAccountDepService::class.java)?.getCurUserId()
                ?: "0"), false
        )
    }

    override fun setEnabled(enabled: Boolean) {
        AudienceControlSettings.keva.storeBoolean(
            "audience_control_status_" + (pluggableSpi(IPNSProductAccountDepService::class.java)?.getCurUserId()
                ?: "0"), enabled
        )
    }

    override suspend fun syncStatus(enabled: Boolean): Result<BaseResponse> =
        runCatching {
            UserSetSettingsApiHolder.setUserSetting(
                "enable_audience_control", if (enabled) 1 else 0
            )
        }
            .onSuccess {
                setEnabled(enabled)
            }
}
