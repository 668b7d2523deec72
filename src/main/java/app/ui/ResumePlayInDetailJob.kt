/*
 * After a fixed 600 ms pause, binds the shared anole state listener to the feed service's anole
 * controller, if it has one, inside a traced section.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.structure.api.ICommerceService

private suspend fun resumePlayInDetail() = "SearchAdDetailModule@2dda.resumePlayInDetail\$1".let { tag ->
    SectionTracer.beginSection(tag)
    DelayHelper2.delay(600L)
    ServiceManager.get().getService(ICommerceService::class.java).getFeedService().anoleController?.bindListener(AnoleAdEventListenerManager.State)
    SectionTracer.endSection(tag)
}
