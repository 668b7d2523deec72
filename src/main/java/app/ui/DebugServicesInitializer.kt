/*
 * A no-argument callback that resets the template debug service's state and queries whether the
 * tools debug service is open, skipping either step when pluggableSpi yields no service.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.offline.tools.debug.gp.IToolsDebugGpService
import com.ss.android.ugc.aweme.service.ITemplateDebugService
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.MvChoosePhotoScene

class DebugServicesInitializer(scene: MvChoosePhotoScene) : Function0<Unit> {
    override fun invoke() {
        val iTemplateDebugService = pluggableSpi(ITemplateDebugService::class.java)
        iTemplateDebugService?.resetDebugState()
        val openService = pluggableSpi(IToolsDebugGpService::class.java)
        openService?.isOpen()
    }
}
