/*
 * Declares the two suspend-style calls for the search video guide: updating the display frequency
 * and fetching diversion data. Each returns an API response through a continuation.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.api.model.Response;
import com.ss.android.ugc.aweme.ecommerce.search.videoguide.bean.EcSearchFeedVideoGuideFrequencyParams;
import com.ss.android.ugc.aweme.ecommerce.search.videoguide.bean.EcSearchFeedVideoGuideRequestParams;

import kotlin.Unit;

public interface EcSearchVideoGuideRepo extends Operator2 {
    /**
     * Returns either the result or a suspension marker, following Kotlin's continuation-passing
     * convention.
     */
    Object updateFrequency(EcSearchFeedVideoGuideFrequencyParams params,
                           Continuation<? super ApiResponse<Response<Unit>>> continuation);

    Object fetchDiversionData(EcSearchFeedVideoGuideRequestParams params,
                              Continuation<? super ApiResponse<Response<String>>> continuation);
}
