/*
 * Declares two insight fetches that both send the type_requests JSON string: v2 as a GET query
 * parameter, v1 as a form-encoded POST field.
 */
package app.ui;

import com.ss.android.ugc.aweme.model.InsightTypeResponse;
import com.ss.android.ugc.aweme.model.InsightTypeResponseV2;

public interface InsightApi {
    /**
     * Exposes the shared PaywallApiConstants instance as an interface constant.
     */
    PaywallApiConstants insightApi = PaywallApiConstants.instance;

    @GetRequest("/aweme/v2/data/insight")
    ApiCall<InsightTypeResponseV2> fetchInsightV2(
            @QueryValue("type_requests") String json
    );

    @PostRequest("/aweme/v1/data/insighs/")
    @FormEncoded
    ApiCall<InsightTypeResponse> fetchInsightV1(
            @FormValue("type_requests") String json
    );
}
