/*
 * Declares the two consent network calls, each returning a TaskExecutor9 task: fetching the
 * consent list with query parameters, and creating records from FieldParam fields.
 */
package app.ui;

import com.ss.android.ugc.aweme.pns.consent.core.network.BaseResponse;
import com.ss.android.ugc.aweme.pns.consent.core.network.FetchConsentResponse;

public interface ConsentApi {
    @ApiEndpoint("/consent/api/combine/list/v3")
    TaskExecutor9<FetchConsentResponse> fetchConsentList(@QueryParam("sdk_version") String str, @QueryParam("sdk_name") String str2);

    /**
     * records carries every record serialized as one JSON string, as built by
     * ConsentRecordCreateTask.
     */
    @EmptyMarkerAnnotation8
    @ApiEndpoint("/consent/api/record/create/v2")
    TaskExecutor9<BaseResponse> createConsentRecord(@FieldParam("records") String str, @FieldParam("sdk_version") String str2, @FieldParam("sdk_name") String str3);
}
