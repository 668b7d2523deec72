/*
 * Forwards every AudienceControlRepo2 call to one delegate, chosen once when the object
 * initialises: the repo from the plugged IContentClassificationDepService, or from
 * ContentClassificationDepServiceImpl when none is plugged.
 */
package app.ui

import com.ss.android.ugc.aweme.compliance.IContentClassificationDepService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.network.model.BaseResponse

object ContentClassificationRepo : AudienceControlRepo2 {

    val delegate: AudienceControlRepo2 =
        (pluggableSpi(IContentClassificationDepService::class.java)
            ?: ContentClassificationDepServiceImpl()).getRepo()

    override fun setEnabled(enabled: Boolean) {
        delegate.setEnabled(enabled)
    }

    override fun isEnabled(): Boolean {
        return delegate.isEnabled()
    }

    override suspend fun syncStatus(enabled: Boolean): Result<BaseResponse> {
        return delegate.syncStatus(enabled)
    }
}
