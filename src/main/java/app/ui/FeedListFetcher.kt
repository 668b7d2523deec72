/*
 * Fetches one page of the stem feed synchronously and converts it into a FeedItemList. It reads
 * the child-mode flag from the compliance service and passes it into the request. It then blocks
 * on the returned future and parses the response through FeedResponseConverter with the caller's
 * apiParam. When the debug service exists, it logs before the request and filters the parsed items
 * afterwards.
 */
package app.ui

import com.ss.android.ugc.aweme.app.api.proto.ComposePbAndJson
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.FeedItemList
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.service.IFeedDebugService
import com.ss.android.ugc.aweme.stemfeed.repo.StemFeedApi
import java.util.concurrent.ExecutionException

public class FeedListFetcher : FeedRepository5 {
    @Throws(InterruptedException::class, ExecutionException::class)
    public override fun fetchFeedList(apiParam: RecommendApiParam): FeedItemList? {
        val feedDebugService: IFeedDebugService? =
            ServiceManager.get().getService(IFeedDebugService::class.java, false, false)
        feedDebugService?.logFeedDebug()
        // Only an explicit true counts, so a null value is treated as not being in child mode.
        val isChild: Boolean =
            ComplianceServiceProvider.getComplianceBusinessService().getChildMode().getValue() == true
        val response: ComposePbAndJson =
            StemFeedApi.instance.fetchStemFeedList(6, isChild, 1, "").get() as ComposePbAndJson
        val key: String = FeedConstants2.KEY
        val resp: FeedItemList? =
            response.parse { pbResponse -> FeedResponseConverter.toFeedItemList(pbResponse, apiParam) } as FeedItemList?
        if (resp != null) {
            val items: MutableList<Aweme>? = resp.getItems()
            if (items != null) {
                val feedDebugService_: IFeedDebugService? =
                    ServiceManager.get().getService(IFeedDebugService::class.java, false, false)
                if (feedDebugService_ != null) {
                    feedDebugService_.filterFeedDebug(items)
                    resp.setItems(items)
                }
            }
        }
        return resp
    }
}
