/*
 * Declares two suspend endpoints. One fetches a GetLandingShopTabResponse from the landing get
 * path; the other sends update props, a timestamp string and bring_back_info to the update path
 * and returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.ug.landing.GetLandingShopTabResponse;

import kotlin.Unit;

public interface LandingShopTabApi {
   @ApiPath("/api/v1/shop_tab/landing/get")
   Object fetchLanding(SuspendContinuation<? super GetLandingShopTabResponse> continuation);

   @ApiPath("/api/v1/shop_tab/landing/update")
   Object updateLanding(@ApiParam("update_props") int updateProps, @ApiParam("current_timestamp") String currentTimestamp, @ApiParam("bring_back_info") String bringBackInfo, SuspendContinuation<? super Unit> continuation);
}
