package app.ui

import com.ss.android.ugc.aweme.poi.content.poicampaign.MyMomentsVideoListResponse
import com.ss.android.ugc.aweme.poi.content.poicampaign.addlocation.AddLocationVideoViewModel
import kotlin.jvm.internal.AwS361S0200000_2
import kotlin.jvm.internal.AwS564S0100000_2

/**
 * Coroutine: ViewModel lifecycle — initializes the page data.
 *
 * Fetches the first video page, stores its API result on the view model and
 * updates the page state from the second and third parts of the result.
 */
public class AddLocationInitCoroutine(private val model: AddLocationVideoViewModel) : suspend (Any?) -> Unit {
    public override suspend fun invoke(scope: Any?) {
        TraceLogger.begin("AddLocationVideoViewModel@c89f.initFetchData$2")
        // A null cursor requests the first page. The triple holds the API result, the error and
        // the response.
        val result = model.fetchVideoPage(PageCursor2(null))
        val apiResult: ApiResult? = result.first
        val throwable: LoadState7? = result.second
        val data: MyMomentsVideoListResponse? = result.third
        // Stored whatever the outcome, before the state changes.
        model.apiResult = apiResult
        // A non-null error selects the error state, which still carries any returned data;
        // otherwise the data alone is set.
        if (throwable != null) {
            model.setState(AwS361S0200000_2(throwable, data, 249))
        } else {
            model.setState(AwS564S0100000_2(data, 1250))
        }
        TraceLogger.end("AddLocationVideoViewModel@c89f.initFetchData$2")
    }
}
