/*
 * Retrofit service for the region change status endpoint; fetchEntranceInfo is a suspend call that
 * returns the entrance info response.
 */
package app.ui;

import com.ss.android.ugc.aweme.changeregion.sdk.data.network.ExistingUserEntranceInfoAPIResponse;

public interface ExistingUserEntranceApi {

    @GET("/tiktok/region/change/status/get/v1")
    Object fetchEntranceInfo(Continuation<? super ExistingUserEntranceInfoAPIResponse> continuation);
}
