package app.ui

import com.ss.android.ugc.aweme.compliance.IContentClassificationService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

/**
 * Entry point for obtaining the content classification service.
 */
object ContentClassificationProvider {

    /** Returns the plugged-in service, or a fallback implementation when none is available. */
    @JvmStatic
    fun getService(): IContentClassificationService =
        pluggableSpi(IContentClassificationService::class.java)
            ?: NoOpContentClassificationService()
}
