/*
 * Retrofit-style service that declares two POST endpoints under the search commerce path. Each
 * sends its parameters object as the request body and suspends until the wrapped response arrives.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.api.model.Response;
import com.ss.android.ugc.aweme.ecommerce.search.videoguide.bean.EcSearchFeedVideoGuideFrequencyParams;
import com.ss.android.ugc.aweme.ecommerce.search.videoguide.bean.EcSearchFeedVideoGuideRequestParams;

import kotlin.Unit;

public interface EcSearchVideoGuideService {

    /**
     * The response payload is Unit, so callers get only the response wrapper and no data.
     */
    @ApiPostPath("/aweme/v1/search/ttec/frequency/update/")
    Object updateFrequency(@BodyParam EcSearchFeedVideoGuideFrequencyParams ecSearchFeedVideoGuideFrequencyParams, Continuation<? super ApiResponse<Response<Unit>>> continuation);

    /**
     * Diversion data comes back as a raw string for the caller to parse.
     */
    @ApiPostPath("/aweme/v1/search/ttec/diversion/")
    Object fetchDiversionData(@BodyParam EcSearchFeedVideoGuideRequestParams ecSearchFeedVideoGuideRequestParams, Continuation<? super ApiResponse<Response<String>>> continuation);
}
