/*
 * A feed request processor that turns on nearby explore in the request parameters when the POI
 * service, cast to its anchor interface, asks for it.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.poi.anchor.IPoiAnchorService
import com.ss.android.ugc.aweme.poi_api.service.IPoiService

class RequestLsConfigProcessor : FeedHandler<RequestContext> {
    override val tag: String
        get() = "RequestLsConfigProcessor"

    override fun getType() = 1

    override fun process(fillContext: FillContext<RequestContext>) {
        val shouldAddNearby =
            (pluggableSpi(IPoiService::class.java) as IPoiAnchorService?)?.shouldAddNearbyExplore()
        // A null service or a false answer leaves the flag unchanged, so it is never set to false
        // here.
        if (shouldAddNearby == true) {
            fillContext.requestContext.params.nearbyExploreEnabled = true
        }
    }

}
