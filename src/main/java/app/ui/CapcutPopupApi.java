/*
 * Declares a GET call to the campaign popup path that sends the item id and meta product as query
 * parameters.
 */
package app.ui;

import com.ss.android.ugc.aweme.capcutpromotion.CapcutPopupResponse;

public interface CapcutPopupApi {
    ApiHolder2 HOLDER = ApiHolder2.INSTANCE;

    @GetRequest("/tiktok/creator/campaign_proxy/popup")
    ApiCall<CapcutPopupResponse> fetchPopup(
        @QueryParam("item_id") String itemId,
        @QueryParam("meta_product") String metaProduct
    );
}
