/*
 * Yields the external service's anchor service when invoked, or null when no external service
 * resolves.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.services.IExternalService

class AiPlaygroundAnchorServiceProvider : () -> Any? {
    override fun invoke() = pluggableSpi(IExternalService::class.java)?.anchorService()
}
