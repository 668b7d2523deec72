/*
 * Holds a lazily fetched IPostModeService, which bindModel in PublishPreviewView2 asks about
 * large-title mode.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.service.IPostModeService

class PublishPreviewServiceImpl : EllipsizeState {
    val postModeService by lazy { ServiceManager.get().getService(IPostModeService::class.java) }
}
