/*
 * Repository that forwards both calls unchanged to the shared VideoGuideRepo instance. It passes
 * the caller's continuation along, so suspension and results come from that object.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.api.model.Response;
import com.ss.android.ugc.aweme.ecommerce.search.videoguide.bean.EcSearchFeedVideoGuideFrequencyParams;
import com.ss.android.ugc.aweme.ecommerce.search.videoguide.bean.EcSearchFeedVideoGuideRequestParams;

import kotlin.Unit;

public final class EcSearchVideoGuideRepoImpl implements EcSearchVideoGuideRepo {

    @Override
    public final Object fetchDiversionData(EcSearchFeedVideoGuideRequestParams params,
                                           Continuation<? super ApiResponse<Response<String>>> continuation) {
        // Returns whatever the delegate returns, which may be a suspension marker rather than a
        // response.
        return VideoGuideRepo.INSTANCE.fetchEcSearchDiversionData(params, continuation);
    }

    @Override
    public final Object updateFrequency(EcSearchFeedVideoGuideFrequencyParams params,
                                        Continuation<? super ApiResponse<Response<Unit>>> continuation) {
        return VideoGuideRepo.INSTANCE.updateEcSearchDiversionFrequency(params, continuation);
    }
}
