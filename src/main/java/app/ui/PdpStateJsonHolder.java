/*
 * Builds two payloads for the product page. The first is a static spotlight request assembled from
 * a SeaPdpViewModel and lane tracking parameters. The second is a JSON snapshot of the loading
 * status and data strings held in this object. The two do not depend on each other, and toJson
 * reads only the instance fields.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.api.SpotlightApi;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.SellerInfo;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel;
import com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams;

import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

public final class PdpStateJsonHolder {
    public static SpotlightApi.SpotlightRequest buildSpotlightRequest(SeaPdpViewModel viewModel, LaneParamsSource laneSource) {
        LaneParams laneParams = LaneParamsProvider.getLaneParams(laneSource, "lib_track_builtin_lane_business");
        String resolveProductId = viewModel.resolveProductId();
        boolean usesPlatformSeller = SkuUtils.usesPlatformSeller(viewModel.productPack);
        ProductPackStruct productPackStruct = viewModel.productPack;
        SellerInfo sellerInfo = productPackStruct == null ? null : productPackStruct.sellerInfo;
        // With no product pack or seller info the seller id is null; otherwise the platform seller
        // id is used when SkuUtils.usesPlatformSeller returns true, and the regular seller id when
        // it returns false.
        String sellerId = sellerInfo == null ? null : usesPlatformSeller ? sellerInfo.platformSellerId : sellerInfo.sellerId;
        List list = Collections.singletonList(new SpotlightApi.ContextProductInfo(resolveProductId, sellerId));
        Object trafficSource = laneParams.get("traffic_source");
        Object trafficSourceList = laneParams.get("traffic_source_list");
        Object enterFrom = laneParams.get("enter_from");
        Object enterFromMerge = laneParams.get("enter_from_merge");
        Object previousPage = laneParams.get("previous_page");
        Object authorId = laneParams.get("author_id");
        Object enterFromInfo = laneParams.get("enter_from_info");
        Object firstSourcePage = laneParams.get("first_source_page");
        // Each lane value is kept only when it has the expected runtime type, so a mismatch
        // becomes null instead of throwing ClassCastException; for example, a traffic_source
        // stored as the string "3" is dropped, because only an Integer passes.
        return new SpotlightApi.SpotlightRequest(list, null,
                trafficSource instanceof Integer ? (Integer) trafficSource : null,
                trafficSourceList instanceof List ? (List) trafficSourceList : null,
                enterFrom instanceof String ? (String) enterFrom : null,
                enterFromMerge instanceof String ? (String) enterFromMerge : null,
                previousPage instanceof String ? (String) previousPage : null,
                authorId instanceof String ? (String) authorId : null,
                firstSourcePage instanceof String ? (String) firstSourcePage : null,
                enterFromInfo instanceof String ? (String) enterFromInfo : null);
    }

    public final JSONObject toJson() {
        try {
            // Both fields are read once into locals, so the snapshot uses one value of the
            // volatile status even if it changes meanwhile. The result has the shape {"data": ...,
            // "pdp_data": {"loading_status": ...}}; a null data leaves out the "data" key, because
            // JSONObject.put with a null value removes the mapping.
            String str = this.loadingStatus;
            String str2 = this.data;
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("loading_status", str);
            JSONObject jSONObject2 = new JSONObject();
            jSONObject2.put("data", str2);
            jSONObject2.put("pdp_data", jSONObject);
            return jSONObject2;
        } catch (Throwable throwable) {
            // Written as a throw so the compiler treats this branch as ending here; sneakyThrow
            // itself always throws.
            throw sneakyThrow(throwable);
        }
    }

    public final SeaPdpViewModel viewModel;

    public String data;
    public volatile String loadingStatus;

    public PdpStateJsonHolder(SeaPdpViewModel viewModel) {
        this.viewModel = viewModel;
        // loadingStatus starts as an empty string, while data stays null until it is assigned.
        this.loadingStatus = "";
    }

    // Rethrows the throwable unchanged without declaring checked exceptions.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
