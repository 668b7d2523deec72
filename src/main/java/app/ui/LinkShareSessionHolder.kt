package app.ui

import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.share.linkshare.model.LinkShareIntentModel

/**
 * Holds the link-share intent model together with a lazily created value.
 */
class LinkShareSessionHolder(
    val linkModel: LinkShareIntentModel
) {
    /**
     * The service is looked up once, on first access, with lazy's default synchronized mode.
     */
    val lazyValue = lazy {
        ServiceManager.get().getService(IExternalService::class.java)
    }
}
