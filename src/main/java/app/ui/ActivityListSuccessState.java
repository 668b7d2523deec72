/*
 * A state reducer for a successful fetch. It builds a new PGCSubSpaceActivityListVMState whose
 * success field is a fresh OneShot over the response data, and it carries over the existing error
 * field.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

import webcast.api.pgc_sub.PGCSpaceActivityListResponse;

public final class ActivityListSuccessState extends LambdaBase implements Function1 {
    public final ExtraBaseResponse<PGCSpaceActivityListResponse.ResponseData> response;

    public ActivityListSuccessState(ExtraBaseResponse<PGCSpaceActivityListResponse.ResponseData> response) {
        super(1);
        this.response = response;

    }

    @Override
    public final Object invoke(Object obj) {
        PGCSubSpaceActivityListVMState pGCSubSpaceActivityListVMState = (PGCSubSpaceActivityListVMState) obj;
        // If the response data is null, the OneShot holds null and ActivityListResponseHandler
        // skips it. A null response object itself would throw here.
        return new PGCSubSpaceActivityListVMState((OneShot) new OneShot<PGCSpaceActivityListResponse.ResponseData>(this.response.data), (OneShot<Throwable>) pGCSubSpaceActivityListVMState.activityListDataFetchError);

    }
}
